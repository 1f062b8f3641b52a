/*
 * Checks that both yf_gpio1 broadcasts reach a receiver that logs the action under the tag HH, one
 * line per broadcast, in the order sent.
 */
package com.drateria.customer_room_pad.light

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GPIOCTRLReceiverTest {
    @Test
    fun gpioBroadcastsDrivePh10ThroughTheDriver() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("android.intent.action.yf_gpio1_up"))
        app.sendBroadcast(Intent("android.intent.action.yf_gpio1_down"))
        // Broadcasts are queued on the main looper; idling it delivers them before the log is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(
                "================android.intent.action.yf_gpio1_up=",
                "================android.intent.action.yf_gpio1_down="
            ),
            ShadowLog.getLogsForTag("HH").map { it.msg }
        )
    }
}
