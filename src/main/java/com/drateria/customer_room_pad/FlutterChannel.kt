/*
 * Connects the Flutter side to Android through one method channel and dispatches each call by
 * method name to handlers for device info, APK install, the navigation bar, timer storage and the
 * door light. Each branch reads call.arguments, does its work and answers through result, and
 * unknown names get notImplemented. Navigation-bar and light actions run only when
 * Build.MANUFACTURER equals "mid". Both light branches use the shared LightController instance, so
 * its remembered state carries over from one call to the next.
 */
package com.drateria.customer_room_pad

import android.content.Context
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.milelin.custom.RocoCustomApi
import com.drateria.customer_room_pad.utils.KdsUtils
import com.drateria.customer_room_pad.utils.LightController
import com.drateria.customer_room_pad.utils.MMKVUtil
import com.drateria.kds.model.DeviceInfo
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

object FlutterChannel {
    /**
     * Channel name the Dart side must use; the constants below are method names on it, and the two
     * timer names also serve as MMKV keys.
     */
    private const val METHOD_CHANNEL = "method_channel"
    private const val METHOD_CHANNEL_DEVICE = "device_information"
    private const val METHOD_CHANNEL_INSTALL_APK = "install_apk"
    private const val METHOD_CHANNEL_SHOW_BOTTOM_BAR = "show_bottom_bar"
    private const val METHOD_CHANNEL_TIMER_ON = "timer_on"

    private const val METHOD_CHANNEL_TIMER_OFF = "timer_off"

    fun methodChannel(context: Context, flutterEngine: FlutterEngine) {
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            METHOD_CHANNEL
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                METHOD_CHANNEL_DEVICE -> {
                    // 获取设备信息
                    result.success(GsonUtils.toJson(getDeviceInfo()))
                    println("METHOD_CHANNEL_DEVICE => ${call.arguments}")
                }
                METHOD_CHANNEL_INSTALL_APK -> {
                    //安装软件
                    LogUtils.i("METHOD_CHANNEL_INSTALL_APK => ${call.arguments}")
                    // The argument must be a String and is passed to AppUtils.installApp as the
                    // package file path.
                    AppUtils.installApp(call.arguments as String)
                    result.success(null)
                }
                METHOD_CHANNEL_SHOW_BOTTOM_BAR -> {
                    //显示与隐藏底部导航
                    LogUtils.i("METHOD_CHANNEL_SHOW_BOTTOM_BAR => ${call.arguments}")
                    // The argument must be a Boolean; on other manufacturers nothing happens but
                    // the call still succeeds.
                    showBottomNavBar(context, call.arguments as Boolean)
                    result.success(null)
                }
                METHOD_CHANNEL_TIMER_ON -> {
                    //定时开关
                    if(call.arguments.toString().isNotEmpty()){
                        result.success(true)
                        MMKVUtil.mmkv.encode(METHOD_CHANNEL_TIMER_ON, call.arguments.toString())
                        println("METHOD_CHANNEL_TIMER_ON => ${call.arguments}")
                    }else{
                        result.success(false)
                    }

                }
                METHOD_CHANNEL_TIMER_OFF -> {
                    //定时开关
                    MMKVUtil.mmkv.encode(METHOD_CHANNEL_TIMER_OFF, call.arguments.toString())
                    println("METHOD_CHANNEL_TIMER_OFF => ${call.arguments}")
                    result.success(true)

                }
                "setLight" -> {
                    //设置消息灯的开闭
                    LogUtils.i("setLight => ${call.arguments}")
                    // Reads "status" from a map argument; a missing key gives null, and the light
                    // is left unchanged.
                    setDoorLight(context,call.argument("status"))
                    result.success(null)
                }
                "resetDoorLight" -> {
                    LogUtils.i("setLight => ${call.arguments}")
                    // Switching everything off first clears the controller's remembered code, so a
                    // status equal to the previous one is applied again instead of being skipped.
                    resetDoorLight(context,call.argument("status"))
                    result.success(null)
                }

                else -> {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Arguments are positional in DeviceInfo constructor order; the serial number may be a cached
     * or generated value from KdsUtils.
     */
    private fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            "roomPad",
            DeviceUtils.getUniqueDeviceId(true),
            DeviceUtils.getManufacturer(),
            DeviceUtils.getModel(),
            KdsUtils.getDeviceSerialNumber(),
            AppUtils.getAppVersionName(),
            KdsUtils.getMacAddress(),
            KdsUtils.getWifiMacAddress(),
            NetworkUtils.getIpAddressByWifi(),
            14L
        )
    }

    /**
     * 显示或隐藏底部导航按钮
     */
    private fun showBottomNavBar( context: Context,isOpen: Boolean) {
        Log.e("====制造商=====", Build.MANUFACTURER)
        if (Build.MANUFACTURER == "mid") {
            RocoCustomApi(context).SetNavigationBar(isOpen)
        }
    }

    private fun setDoorLight(context: Context,status : String?){
        if (Build.MANUFACTURER == "mid") {
            val lightController = LightController.getInstance(context)
            status?.let {
                // setLightState runs while the log message is built, so the light changes here;
                // its returned text is only logged.
                LogUtils.i("open the doorLight => ====当前状态=${it}==颜色==${lightController.setLightState(it)}")
            }
        }
    }

    private fun resetDoorLight(context: Context,status : String?){
        if (Build.MANUFACTURER == "mid") {
            val lightController = LightController.getInstance(context)
            lightController.turnOffAllLight()
            status?.let {
                LogUtils.i("open the doorLight => ====当前状态=${it}==颜色==${lightController.setLightState(it)}")
            }
        }
    }

}
