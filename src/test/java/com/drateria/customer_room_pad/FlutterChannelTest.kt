/*
 * Drives MainActivity's method_channel the way the Dart side would, through startPad and call.
 * Each test checks the handler's reply and what the call leaves behind: broadcasts, started
 * activities, stored preferences or GPIO writes. Setting the manufacturer to mid through
 * ShadowBuild switches on the pad-only paths, so tests set it before the calls that should take
 * them.
 */
package com.drateria.customer_room_pad

import android.content.Context
import android.content.Intent
import com.drateria.customer_room_pad.utils.MMKVUtil
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FlutterChannelTest {
    @Test
    fun deviceInformationRepliesWithTheDeviceInfo() {
        // The reply is a JSON string, not a map, so it is parsed before its fields are read.
        val json = JsonParser().parse(startPad().call("device_information").value as String).asJsonObject
        assertEquals("roomPad", json["deviceType"].asString)
        assertEquals("2.0.43", json["version"].asString)
        assertEquals(14L, json["deviceFromType"].asLong)
        // startPad gives the Wi-Fi a DHCP address of 0x0100007F, whose bytes, read low byte first,
        // are 127.0.0.1.
        assertEquals("127.0.0.1", json["ip"].asString)
    }

    @Test
    fun installApkHandsTheFileToTheSystemInstaller() {
        val pad = startPad()
        val apk = File(pad.cacheDir, "update.apk").apply { writeText("apk") }
        assertTrue(pad.call("install_apk", apk.path).replied)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/vnd.android.package-archive", started.type)
        // The APK is shared through a content URI of the file provider that startPad creates, not
        // as a plain file path.
        assertEquals("com.drateria.customer_room.utilcode.fileprovider", started.data!!.authority)
    }

    @Test
    fun showBottomBarSwitchesTheNavigationBarOnThePadOnly() {
        val pad = startPad()
        // Before the manufacturer is set to mid, the call is still answered, but nothing is
        // broadcast.
        assertTrue(pad.call("show_bottom_bar", true).replied)
        assertTrue(sentBroadcasts().isEmpty())
        ShadowBuild.setManufacturer("mid")
        pad.call("show_bottom_bar", true)
        pad.call("show_bottom_bar", false)
        assertEquals(listOf("com.milelin.showNavigationBar", "com.milelin.hideNavigationBar"), sentBroadcasts().map { it.action })
    }

    @Test
    fun timerOnAndOffAreStoredInTheCustomerRoomFile() {
        val pad = startPad()
        val file = pad.getSharedPreferences("customerRoom", Context.MODE_PRIVATE)
        // An empty time gives false and stores nothing; a time gives true.
        assertEquals(false, pad.call("timer_on", "").value)
        assertFalse(MMKVUtil.contains("timer_on"))
        assertEquals(true, pad.call("timer_on", "08:00").value)
        assertEquals(true, pad.call("timer_off", "22:00").value)
        assertEquals("08:00", file.getString("timer_on", null))
        assertEquals("22:00", file.getString("timer_off", null))

        // deleteKeyOrAll with a key removes only that key; without one it clears the whole file.
        MMKVUtil.deleteKeyOrAll("timer_on")
        assertFalse(MMKVUtil.contains("timer_on"))
        assertTrue(MMKVUtil.contains("timer_off"))
        MMKVUtil.deleteKeyOrAll()
        assertNull(file.getString("timer_off", null))
    }

    @Test
    fun doorLightSwitchesTheGpioPins() {
        ShadowBuild.setManufacturer("mid")
        val pad = startPad()
        assertTrue(pad.call("resetDoorLight", mapOf("status" to "1")).replied)
        // takeLast(4) looks only at the end, so pin writes made earlier in the run don't count;
        // all three pins are written low before 68 goes high.
        assertEquals(listOf("68=0", "69=0", "70=0", "68=1"), gpioWrites().takeLast(4))
        val before = gpioWrites().size
        assertTrue(pad.call("setLight", mapOf("status" to "5")).replied)
        // Going from status 1 to 5 lowers only pin 68, the one that was set, and raises 69.
        assertEquals(listOf("68=0", "69=1"), gpioWrites().drop(before))
    }

    @Test
    fun anUnknownMethodIsNotImplemented() {
        assertTrue(startPad().call("reboot_pad").notImplemented)
    }
}
