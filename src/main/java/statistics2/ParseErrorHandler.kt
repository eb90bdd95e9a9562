package statistics2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.analytics.configurationManager
import app.analytics.trackEvent
import app.config2.ReportCache
import app.log2.AppLog
import com.parse.ParseException
import nl.talririx.fmcore.models.eventbuses.AccountBus

/**
 * Class used for logging ParseExceptions of the statistics cloud functions.
 *
 * @see [ParseException], [AppLog]
 */
object ParseErrorHandler
{
    /**
     * Logs a ParseException of a statistics related Parse call. An invalid session (code 209) logs the current user out.
     *
     * @param context Context used for tracking, the account session and the logout notification.
     * @param e Exception to handle.
     * @param functionName The function that called this log method (usually the cloud function).
     */
    @JvmStatic
    fun logParseError(context: Context, e: ParseException?, functionName: String?)
    {
        val account = configurationManager.getAccountSession(context)

        // Code 209 is handled as an invalid session. Logout only happens while a user account is
        // present.
        if (e != null && e.code == 209 && account.userAccount != null)
        {
            trackEvent(context, "Parse_Logout_User", emptyMap())

            account.logOut()

            // Send local notification
            if (ReportCache.isEnabled)
            {
                val notificationManager = NotificationManagerCompat.from(context)
                notificationManager.notify(213432, configurationManager.buildNotification(context))
            }
            else
            {
                AccountBus.INSTANCE.busUserLoggedOut.post(AccountBus.LogOutEvent.FORCED)
            }
        }

        // A null exception or one with no message is logged and returns before any tracking.
        if(e?.message == null)
        {
            AppLog.logException("[PARSE ERROR] [$functionName] ParseException is null.", e)
            return
        }

        // Message "9004" is logged but not tracked as a Parse_Error event.
        if (e.message == "9004")
        {
            AppLog.logException("[PARSE ERROR] [$functionName] ${e.message}", e)
            return
        }

        trackEvent(context, "Parse_Error", mapOf(
            Pair("Error code", e.code.toString()),
            Pair("Error message", e.message.toString())
        ))

        // Messages 9000 to 9003 get readable text and any other message is logged unchanged. For
        // example, "9002" logs "User not found".
        val errorsMap = HashMap<String, String>()
        errorsMap["9000"] = "System error"
        errorsMap["9001"] = "Invalid parameters"
        errorsMap["9002"] = "User not found"
        errorsMap["9003"] = "Device not found"

        val errorText = errorsMap[e.message] ?: e.message

        AppLog.logException("[$functionName] Error code: ${e.code}, Error message: $errorText, Cause: ${e.cause}", e)
    }
}
