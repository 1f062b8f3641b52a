/*
 * Checks the GPIO writes that setLightState makes and the message it returns, counting only the
 * writes made inside each writesOf block.
 */
package com.drateria.customer_room_pad.utils

import com.drateria.customer_room_pad.gpioWrites
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The controller is one for the process: each test starts from all lights off. */
@RunWith(RobolectricTestRunner::class)
class LightControllerTest {
    /**
     * JUnit makes a new instance for each test, so this reset runs before every test.
     */
    private val controller = LightController.getInstance(RuntimeEnvironment.getApplication()).apply { turnOffAllLight() }

    private fun writesOf(action: () -> Unit): List<String> {
        val before = gpioWrites().size
        action()
        return gpioWrites().drop(before)
    }

    @Test
    fun theSameStatusAgainWritesNoPin() {
        controller.setLightState("4")
        assertEquals(emptyList<String>(), writesOf { assertEquals("灯光已经是红色，无需改变", controller.setLightState("4")) })
    }

    @Test
    fun anUnknownStatusChangesNothing() {
        controller.setLightState("1")
        assertEquals(emptyList<String>(), writesOf { assertEquals("错误: 无效的状态 9", controller.setLightState("9")) })
        // Setting 1 again writes nothing, which shows that status 9 left the stored status at 1.
        assertEquals(emptyList<String>(), writesOf { controller.setLightState("1") })
    }

    @Test
    fun aNewStatusFirstSwitchesOffTheLastColours() {
        controller.setLightState("2")
        // From status 2, pins 70 and 69 are lowered before 68 is raised for status 1.
        assertEquals(listOf("70=0", "69=0", "68=1"), writesOf { assertEquals("灯光已设置为绿色", controller.setLightState("1")) })
    }
}
