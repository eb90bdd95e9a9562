package app.account2

import accountactions.FlagListener
import app.log2.AppLog
import com.parse.LogInCallback
import com.parse.ParseException
import com.parse.ParseUser

/**
 * Takes over the session of a newly registered user. [callback] gets (0, true) once the user is
 * signed in and its push token is registered, or the Parse error code and false.
 */
class LoginCallback(
    private val manager: AccountManager,
    private val callback: FlagListener,
) : LogInCallback {
    override fun done(user: ParseUser?, e: ParseException?) {
        if (e == null && user != null) {
            manager.updateUser(user)
            manager.updateDeviceLinks(null)
            manager.registerPushToken { callback.onChanged(0, true) }
        } else {
            AppLog.logException("[AccountManagerFM] ParseUser become error: $e", e)
            callback.onChanged(e?.code ?: 201, false)
        }
    }
}
