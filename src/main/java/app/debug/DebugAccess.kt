package app.debug

import android.content.Context
import app.url.AppUrlProvider

/**
 * Who may reach the debug tools (the audio test dialog, the test back ends): users who turned on the
 * app's debug mode.
 */
object DebugAccess {
    fun isTestUser(context: Context): Boolean = AppUrlProvider.isDebug(context)
}

fun Context.isDebug(): Boolean = DebugAccess.isTestUser(this)
