/*
 * Handles completion of the saveTripData cloud function. A save counts as successful only when the
 * result is a HashMap whose "success" entry equals true. In that case it logs to the default
 * logger and Crashlytics and reports RESULT_OK. Otherwise it reports ERROR_OTHER, passes the
 * exception to ParseErrorHandler with the service as context, and logs the raw result.
 */
package statistics2

import app.log2.AppLog
import app.service.hooks.AccountLoginHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.FunctionCallback
import com.parse.ParseException
import nl.talririx.fmcore.models.enums.AccountActionResult
import nl.talririx.services.base.TalririxBaseService

/**
 * This class is used as a callback for Parse, and will be called when the 'saveTripData' cloud code function is completed
 */
class TripSaveCallback(private val callback: AccountLoginHandler, private val service: TalririxBaseService) : FunctionCallback<Any>
{
    override fun done(result: Any?, e: ParseException?)
    {
        // A null or non-map result becomes null through the safe cast, which sends control to the
        // failure branch.
        @Suppress("UNCHECKED_CAST")
        val hashMap = result as? HashMap<String, Any>

        // The check uses equals against true, so a string "true" or any other value counts as
        // failure.
        if (hashMap != null && hashMap["success"] == true)
        {
            var str = "[TripStatistics] Successfully saved trip data."
            AppLog.getDefaultLogger()?.info(str)
            try
            {
                // An IllegalStateException from Crashlytics is caught, so the RESULT_OK below is
                // still delivered.
                FirebaseCrashlytics.getInstance().log(str)
            }
            catch (e: IllegalStateException)
            {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            callback.onResult(AccountActionResult.RESULT_OK)
        }
        else
        {
            // The result is reported before the error is logged. When e is null because the
            // success flag was missing or false, ParseErrorHandler only logs that the exception is
            // null.
            callback.onResult(AccountActionResult.ERROR_OTHER)
            ParseErrorHandler.logParseError(service, e, "saveTripData")

            var m = "[TripStatistics] Error while saving trip data: $result"
            AppLog.getDefaultLogger()?.info(m)
            try {
                FirebaseCrashlytics.getInstance().log(m)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
    }
}
