/*
 * Handles the result of a Parse user fetch for an AccountManager. On success the manager takes
 * Parse's current user. On error 209 with a signed-in user, it logs a session_expired event, logs
 * out and then notifies. After that, it logs the error. Whatever the outcome, it then updates the
 * CitsServiceImpl registration and tells the listener.
 */
package app.account2

import androidx.core.app.NotificationManagerCompat
import account.callbacks.AccountListener
import app.analytics2.AnalyticsLogger
import app.callbacks2.CitsServiceImpl
import app.core.coroutines.isNotNullOrEmpty
import app.log2.AppLog
import app.config2.ReportCache
import app.settings5.createLoggedOutNotification
import app.analytics.getConfigurationManager
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseUser
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.eventbuses.AccountBus

internal class LoginFetchCallback(
    private val manager: AccountManager,
    private val callback: AccountListener
) : GetCallback<ParseUser?> {
    override fun done(newUser: ParseUser?, e: ParseException?) {
        val context = manager.context
        if (e == null) {
            manager.updateUser(ParseUser.getCurrentUser())
        } else {
            // Other error codes skip the logout and go straight to the logging below.
            if (e.code == 209) {
                // With no user set, code 209 causes no event, logout or notice.
                if (AccountManager.getInstance(context).user != null) {
                    val it = AccountManager.getInstance(context)
                    val eMailAdres = it.user?.email
                    // An email is sent as an event parameter; without one, a plain event goes
                    // through the configuration manager.
                    if (!eMailAdres.isNullOrEmpty()) {
                        context.let {
                            // Log the event
                            AnalyticsLogger.logEventWithParams(
                                it,
                                "session_expired",
                                StringParam("Email", eMailAdres)
                            )
                        }
                    } else {
                        context.let {
                            getConfigurationManager().logEvent("session_expired", emptyMap())
                        }
                    }
                    it.logOut()
                    // When ReportCache.isEnabled is set, a system notification is shown; otherwise
                    // busUserLoggedOut listeners receive a FORCED logout event.
                    if (ReportCache.isEnabled) {
                        NotificationManagerCompat.from(context)
                            .notify(454562367, createLoggedOutNotification(context))
                    } else {
                        AccountBus.INSTANCE.busUserLoggedOut.post(AccountBus.LogOutEvent.FORCED)
                    }
                }
            }
            // A null message or "9004" is only logged. Any other message also goes to analytics,
            // and codes 9000 to 9003 get a readable text.
            if (e.message == null) AppLog.logException(
                "[PARSE ERROR] [fetchInBackground] ParseException is null.",
                e
            ) else if (e.message == "9004") AppLog.logException(
                "[PARSE ERROR] [fetchInBackground] " + e.message,
                e
            ) else {
                context.let {
                    // Log the event
                    AnalyticsLogger.logEventWithParams(
                        it, "Parse_Error",
                        StringParam("Error code", e.code.toString()),
                        StringParam("Error message", e.message.toString())
                    )
                }
                // Get error message
                var msgString: kotlin.String? = when (e.message) {
                    "9000" -> "System error"
                    "9001" -> "Invalid parameters"
                    "9002" -> "User not found"
                    "9003" -> "Device not found"
                    else -> e.message
                }
                val msgCode: kotlin.Int? = e.code
                val msgCause = e.cause
                // For example, message "9002" is logged as "User not found" next to its code and
                // cause.
                AppLog.logException(
                    java.lang.String.format(
                        "[fetchInBackground] Error code: %s, Error message: %s, Cause: %s",
                        msgCode,
                        msgString,
                        msgCause
                    ), e
                )
            }
        }
        // Runs after success and after every error, and after any logout above.
        CitsServiceImpl.getInstance(context).updateRegistration()
        // Reports true only when there was no error, and passes manager.user as it stands after
        // any update or logout.
        callback.accountChanged(e == null, manager.user)
    }
}
