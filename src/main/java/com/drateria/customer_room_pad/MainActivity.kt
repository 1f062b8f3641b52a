/*
 * Hosts the Flutter UI and registers the native method channel once the engine is configured.
 */
package com.drateria.customer_room_pad

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity: FlutterActivity(){
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        FlutterChannel.methodChannel(this,flutterEngine)
    }

}
