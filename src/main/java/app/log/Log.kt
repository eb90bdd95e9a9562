/*
 * Forwards info-level messages, with their tag, unchanged to android.util.Log.i.
 */
package app.log

class Log {
    companion object {
        fun i(tag: String, message: String) {
            android.util.Log.i(tag, message)
        }
    }
}
