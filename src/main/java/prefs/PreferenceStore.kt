package prefs

import android.content.Context
import app.prefs.PrefKey

/** Stores of the login screen's values, kept in the default shared preferences. */
object PreferenceStore {
    val loginStore = LoginStore()

    class LoginStore {
        private val lastUserName = PrefKey<String>("last_user_name", "")

        /** The user name (e-mail address) of the account that signed out last; empty forgets it. */
        fun setLastUserName(context: Context, userName: String) {
            lastUserName.putString2(context, userName)
        }

        fun getLastUserName(context: Context): String = lastUserName.getString(context).orEmpty()
    }
}
