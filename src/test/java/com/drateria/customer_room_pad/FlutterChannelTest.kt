package com.drateria.customer_room_pad

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlutterChannelTest {
    @Test
    fun deviceInformationRepliesWithTheDeviceInfo() {
        val json = JsonParser().parse(startPad().call("device_information").value as String).asJsonObject
        assertEquals("roomPad", json["deviceType"].asString)
        assertEquals("2.0.43", json["version"].asString)
        assertEquals(14L, json["deviceFromType"].asLong)
        assertEquals("127.0.0.1", json["ip"].asString)
    }
}
