/*
 * Receives the reply of the vehicle fetch cloud function. It converts the returned map into a
 * ParseVehicleData through a Gson round trip, logs the profiles, and passes them to the optional
 * callback. On a Parse error it reports through ParseErrorHandler and never calls the callback.
 */
package dravelio

import android.content.Context
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.ParseException
import nl.talririx.fmcore.data.model.vehicle.ParseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.ParseVehicleData
import statistics2.ParseErrorHandler

class VehicleFetchCallback(private val context: Context, private val callback: ((List<ParseVehicleProfile>) -> Unit)?) : FunctionCallback<Any> {
    override fun done(result: Any?, error: ParseException?) {
        val responseMap = result as HashMap<*, *>?
        if (error == null) {
            try {
                // This is the reverse of the map conversion in saveVehicle: map to JSON, then JSON
                // to ParseVehicleData.
                val responseData = Gson().toJson(responseMap)
                val parsedData = Gson().fromJson<ParseVehicleData>(responseData, ParseVehicleData::class.java)
                val message = "[VehicleProfiles] Successfully fetched trip data ${parsedData.profiles}"
                AppLog.getDefaultLogger()?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }

                // With a null callback the profiles are only logged. Anything thrown here,
                // including from the callback itself, is caught below and logged as a parsing
                // exception.
                callback?.let { cb -> cb.invoke(parsedData.profiles) }
            } catch (e: Exception) {
                AppLog.logException("[VehicleProfiles] Exception while parsing vehicle data: $e", e)
            }

        } else {
            ParseErrorHandler.logParseError(context, error, "fetchVehicles")
        }
    }
}
