package advertising

import android.content.Context
import app.prefs.PrefKey
import javax.inject.Inject

/** The general-advertisement setting of the ads settings screen, kept in the app's preferences. */
class AppComponent @Inject constructor() {

    fun isAdvertisementEnabled(context: Context): Boolean = advertisementEnabled.getBoolean(context)

    fun setAdvertisementEnabled(context: Context, enabled: Boolean) {
        advertisementEnabled.putBoolean(context, enabled)
    }

    private companion object {
        val advertisementEnabled = PrefKey("pref_general_advertisement_enabled", true)
    }
}
