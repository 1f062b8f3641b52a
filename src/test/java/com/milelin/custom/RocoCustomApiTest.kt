/*
 * Checks the broadcasts that RocoCustomApi sends for reboot, the status bar and the power times,
 * and how getDaysTotal packs a day array into bits. Robolectric gives each test a fresh
 * application, so sentBroadcasts starts empty in each test.
 */
package com.milelin.custom

import com.drateria.customer_room_pad.sentBroadcasts
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RocoCustomApiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = RocoCustomApi(app)

    @Test
    fun rebootAndStatusBarSendTheirActions() {
        api.Reboot()
        api.SetStatusBar(true)
        api.SetStatusBar(false)
        assertEquals(
            listOf("com.action.reboot", "com.milelin.showStatusBar", "com.milelin.hideStatusBar"),
            sentBroadcasts().map { it.action }
        )
    }

    @Test
    fun powerOnAndOffTimesCarryTheirExtras() {
        api.SetPowerOnTime(7, 30, intArrayOf(1, 1, 0), true, app)
        api.SetPowerOffTime(22, 15, intArrayOf(0, 0, 1), false, app)
        // The first two broadcasts sent are the power-on and power-off ones, in call order.
        val (on, off) = sentBroadcasts()
        assertEquals("com.milelin.setPowerOn", on.action)
        assertEquals(7, on.getIntExtra("hours", -1))
        assertEquals(30, on.getIntExtra("minutes", -1))
        assertEquals(true, on.getBooleanExtra("enable", false))
        assertArrayEquals(intArrayOf(1, 1, 0), on.getIntArrayExtra("repeat"))
        assertEquals("com.milelin.setPowerOff", off.action)
        assertEquals(22, off.getIntExtra("hours", -1))
        assertEquals(false, off.getBooleanExtra("enable", true))
    }

    @Test
    fun daysTotalSetsTheBitOfEachDayThatIsOne() {
        // Index i sets bit i only when its value is 1: [1, 0, 1, 1] sets bits 0, 2 and 3, giving
        // 13.
        assertEquals(0b1101, api.getDaysTotal(intArrayOf(1, 0, 1, 1)))
        // Values other than 1, such as 2 or -1, leave their bit clear.
        assertEquals(0b10, api.getDaysTotal(intArrayOf(2, 1, -1)))
        assertEquals(0, api.getDaysTotal(intArrayOf()))
    }
}
