package component

import android.content.Context
import app.settings5.AppPreferences
import javax.inject.Inject

/** The overlay setting of the overlay settings screen, kept in the app's preferences. */
class AppComponent @Inject constructor() {
    fun isOverlayEnabled(context: Context): Boolean = AppPreferences.getBooleanPref(context, AppPreferences.OVERLAY_ENABLED)
}
