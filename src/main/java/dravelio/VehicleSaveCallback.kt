/*
 * Reports the outcome of the "saveVehicles" cloud call made by saveVehicle. The save counts as
 * successful only when the result is a map whose "success" entry equals Boolean true. Anything
 * else takes the error path: a Parse error, a non-map result, a missing key, or a value such as
 * the string "true".
 */
package dravelio

import android.content.Context
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.FunctionCallback
import com.parse.ParseException
import statistics2.ParseErrorHandler

/**
 * Callback that handles the result of saving the vehicle data in the cloud
 */
class VehicleSaveCallback(private val context: Context) : FunctionCallback<Any> {
    override fun done(result: Any?, error: ParseException?) {
        // The safe cast yields null for a non-map result instead of throwing, which sends it to
        // the error path.
        val responseMap = result as? HashMap<*, *>
        val success = responseMap?.get("success")
        if (success == true) {
            AppLog.getDefaultLogger()?.info("[VehicleProfiles] Successfully saved vehicle data.")
            try {
                FirebaseCrashlytics.getInstance().log("[VehicleProfiles] Successfully saved vehicle data.")
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
        } else {
            // This branch also runs when Parse reported no error but the success flag was not
            // true. The raw result is logged next so that reply can still be seen.
            ParseErrorHandler.logParseError(context, error, "saveVehicles")
            val message = "[VehicleProfiles] Error while saving vehicle data: $result"
            AppLog.getDefaultLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
        }
    }
}
