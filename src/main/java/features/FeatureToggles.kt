package features

import app.prefs.PrefKey

/** Switches kept in the default shared preferences. */
object FeatureToggles {
    /** When on, signing out does not remember the account's e-mail address as the last user name. */
    val forgetUserName = PrefKey("forget_user_name", false)
}
