/*
 * Runs the pad app as an interactive session: each line read from standard input either calls the
 * channel with a JSON argument parsed by Gson, or sends a broadcast as the system would. After
 * each line the main looper is drained. Then each broadcast the app sent and each activity it
 * started since the last line is printed, so a script sees the effects of every line in order. A
 * call that throws prints the exception instead of ending the run.
 */
package com.drateria.customer_room_pad

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * The start: the host's part for the pad app under Robolectric, driven from standard input. Each line
 * is `<method> [<argument as JSON>]`, a call on method_channel from the Dart side, or
 * `broadcast <action>`, the pad's system sending that broadcast. Run through JUnitCore (README).
 */
@RunWith(RobolectricTestRunner::class)
class PadStart {
    @Test
    fun run() {
        ShadowBuild.setManufacturer("mid")
        val pad = startPad()
        val app = RuntimeEnvironment.getApplication()
        val sent = sentBroadcasts()
        var seen = 0
        for (line in generateSequence(::readLine)) {
            val words = line.trim().split(Regex("\\s+"), 2)
            if (words[0].isEmpty()) continue
            if (words[0] == "broadcast") {
                val action = words.getOrElse(1) { "" }
                app.sendBroadcast(Intent(action))
                // Moves past the broadcast just sent, so only the app's own broadcasts are printed
                // below.
                seen = sent.size
                println("pad> sent broadcast $action")
            } else {
                // Gson turns a JSON object into a map and a JSON number into a Double, so
                // `setLight {"status":"5"}` is needed to pass the string 5.
                val argument = words.getOrNull(1)?.let { Gson().fromJson(it, Any::class.java) }
                val text = try {
                    val reply = pad.call(words[0], argument)
                    when {
                        reply.notImplemented -> "not implemented"
                        reply.replied -> "success ${reply.value}"
                        else -> "no reply"
                    }
                } catch (e: Exception) {
                    "exception ${e.javaClass.name}: ${e.message}"
                }
                println("pad> reply: $text")
            }
            shadowOf(Looper.getMainLooper()).idle()
            while (seen < sent.size) {
                val intent = sent[seen++]
                println("pad> app sent broadcast ${intent.action} ${intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: "{}"}")
            }
            while (true) {
                val started = shadowOf(app).nextStartedActivity ?: break
                println("pad> app started activity ${started.action} ${started.data} ${started.type}")
            }
        }
    }
}
