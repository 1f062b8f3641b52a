package com.drateria.customer_room_pad

import android.content.Context
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.UtilsFileProvider
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the handler answered to one call: a value, not implemented, or nothing at all. */
class Reply : MethodChannel.Result {
    var replied = false
    var value: Any? = null
    var notImplemented = false

    override fun success(result: Any?) {
        replied = true
        value = result
    }

    override fun notImplemented() {
        replied = true
        notImplemented = true
    }
}

/**
 * The host's part: App is made from the manifest, its file provider created (Robolectric leaves
 * that to the test), MainActivity started, and the Wi-Fi given DHCP info.
 */
fun startPad(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(UtilsFileProvider::class.java)
    val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007F })
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The Dart side's call on method_channel, through the engine's messenger. */
fun MainActivity.call(method: String, arguments: Any? = null): Reply {
    val reply = Reply()
    flutterEngine.dartExecutor.binaryMessenger.send("method_channel", MethodCall(method, arguments), reply)
    return reply
}

/** The broadcasts that the app sent so far. */
fun sentBroadcasts(): List<Intent> = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents

/** The GPIO writes sent so far as `pin=state`, from the com.gpio_control broadcasts. */
fun gpioWrites(): List<String> = sentBroadcasts().filter { it.action == "com.gpio_control" }
    .map { "${it.getStringExtra("iot_gpio")}=${it.getStringExtra("iot_gpioState")}" }
