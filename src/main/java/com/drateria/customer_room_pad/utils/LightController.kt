/*
 * Drives a three-colour door light by writing GPIO states through RocoCustomApi. Each status code
 * maps to a set of colours. The controller remembers the current code and its colours, so a change
 * first switches off what it lit and then lights the new set. One shared instance exists, built
 * from the first context passed in.
 */
package com.drateria.customer_room_pad.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.milelin.custom.RocoCustomApi

class LightController private constructor() {
    private var currentState: String? = null

    /**
     * Colour name to GPIO identifier passed to SetGPIOState; colours missing here are skipped.
     */
    private val gpioConfig: Map<String, String> = mapOf("green" to "68", "blue" to "69", "red" to "70")

    private val stateColorMap: Map<String, Set<String>> = mapOf(
        "1" to setOf("green"),
        "2" to setOf("red", "blue"),
        "3" to setOf("green", "red"),
        "4" to setOf("red"),
        "5" to setOf("blue"),
        "6" to setOf("blue", "green"),
        "7" to setOf("blue", "green"),
        "8" to setOf("blue", "green")
    )

    private val stateNameMap: Map<String, String> = mapOf(
        "1" to "绿色",
        "2" to "紫色",
        "3" to "黄色",
        "4" to "红色",
        "5" to "蓝色",
        "6" to "青色",
        "7" to "青色",
        "8" to "青色"
    )

    private var currentColors: Set<String> = emptySet()
    /**
     * Stays null under the private no-argument constructor, and then every GPIO write is skipped.
     */
    private var rcaApi: RocoCustomApi? = null

    constructor(context: Context) : this() {
        this.rcaApi = RocoCustomApi(context)
    }

    fun setLightState(state: String): String {
        if (!stateColorMap.containsKey(state)) {
            return "错误: 无效的状态 " + state
        }

        // A repeated code returns with no GPIO writes; after turnOffAll the code is null, so any
        // valid code lights again.
        if (state == currentState) {
            return "灯光已经是" + stateNameMap[state] + "，无需改变"
        }

        // Going from code 1 to code 3 turns green off and then back on with red, because old
        // colours are cleared before the new ones are set.
        val newColors: Set<String> = stateColorMap[state] ?: emptySet()

        // 关闭当前灯光
        turnOffLights(currentColors)

        // 开启新灯光
        turnOnLights(newColors)

        currentState = state
        currentColors = newColors

        return "灯光已设置为" + stateNameMap[state]
    }

    fun turnOffAll() {
        turnOffLights(currentColors)
        currentState = null
        currentColors = emptySet()
    }

    fun turnOffAllLight() {
        turnOffAll()
        // Writes 0 to every configured GPIO, which also covers lights lit outside the tracked
        // state.
        for ((_, value) in gpioConfig) {
            rcaApi?.SetGPIOState(value, "0")
        }
    }

    private fun turnOnLights(colors: Set<String>) {
        for (color in colors) {
            val gpio = gpioConfig[color]
            if (gpio != null) {
                rcaApi?.SetGPIOState(gpio, "1")
            }
        }
    }

    private fun turnOffLights(colors: Set<String>) {
        for (color in colors) {
            val gpio = gpioConfig[color]
            if (gpio != null) {
                rcaApi?.SetGPIOState(gpio, "0")
                LogUtils.i("close the doorLight => =====关闭==" + color)
            }
        }
    }

    companion object {
        private var instance: LightController? = null

        /**
         * Later calls return the first instance and ignore their context.
         */
        fun getInstance(context: Context): LightController {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = LightController(context)
                    }
                }
            }
            return instance!!
        }
    }
}
