package navigation

import android.content.Context
import android.provider.Settings

/** True when the system navigation is the gesture mode (Settings.Secure navigation_mode 2). */
fun usesGestureNavigation(context: Context): Boolean =
    Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2
