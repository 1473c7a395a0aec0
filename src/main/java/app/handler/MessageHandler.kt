/*
 * Bound to the main looper, so onMessage runs on the UI thread whatever thread sends the message,
 * and the message's contents are ignored.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/** Runs [onMessage] on the main thread for each message it handles. */
class MessageHandler(private val onMessage: () -> Unit) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        onMessage()
    }
}
