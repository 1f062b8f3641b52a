package com.drateria.customer_room_pad

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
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

/** The host's part: App is made from the manifest, MainActivity started, the Wi-Fi given DHCP info. */
fun startPad(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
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
