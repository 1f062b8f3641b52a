/*
 * Checks how getDeviceSerialNumber chooses between the serial cached under device_serial_number
 * and the Build serial. A usable cached value is returned as is. The cached values unknown and
 * A123456B are replaced by the Build serial, which is then cached in their place.
 */
package com.drateria.customer_room_pad.utils

import com.blankj.utilcode.util.SPStaticUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class KdsUtilsTest {
    @Test
    fun aCachedSerialIsReused() {
        SPStaticUtils.put("device_serial_number", "PAD-0042")
        ShadowBuild.setSerial("SN-7788")
        assertEquals("PAD-0042", KdsUtils.getDeviceSerialNumber())
    }

    @Test
    fun anUnknownOrConsecutiveCachedSerialIsReplacedAndCached() {
        ShadowBuild.setSerial("SN-7788")
        for (cached in listOf("unknown", "A123456B")) {
            SPStaticUtils.put("device_serial_number", cached)
            assertEquals("SN-7788", KdsUtils.getDeviceSerialNumber())
            assertEquals("SN-7788", SPStaticUtils.getString("device_serial_number"))
        }
    }
}
