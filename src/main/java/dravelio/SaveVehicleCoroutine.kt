/*
 * Uploads all locally stored vehicle profiles to the cloud. saveVehicle loads every profile from
 * the repository and converts each into a ParseVehicleProfile. Along the way it scales sizes and
 * turns blank or non-positive values into null. It wraps the list, round-trips it through Gson
 * into a map, logs it, and calls the "saveVehicles" cloud function in the background.
 * VehicleSaveCallback then handles the reply, so this function returns once the call is queued,
 * not when the server answers.
 */
package dravelio

import android.content.Context
import app.core.coroutines.getVehicleClassCode
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.talvera.repository.VehicleProfileRepository
import com.google.gson.Gson
import com.parse.ParseCloud
import java.lang.reflect.Type
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.vehicle.ParseVehicleData
import nl.talririx.fmcore.data.model.vehicle.ParseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleType

suspend fun saveVehicle(vehicleRepository: VehicleProfileRepository, context: Context) {
    val currentVehicleData = vehicleRepository.loadAllProfiles()
    val profiles: MutableList<ParseVehicleProfile> = mutableListOf()
    currentVehicleData.forEach {
        val uid = it.id.toString()
        val classCode = it.getVehicleClassCode()
        // Weight is multiplied by 1000, and width and length by 100. For example, weight 7.5
        // becomes 7500 and width 2.55 becomes 255.
        val weight = it.weight * 1000
        val width = it.width * 100
        val length = it.length * 100
        // ifBlank maps empty or whitespace-only text to null. The same rule applies to make,
        // model, emission class and fuel type.
        val licensePlate = it.licensePlate.ifBlank { null }
        val licensePlateCountry = UserCountries.getValues(it.licensePlateCountry).countryCode
        // toInt truncates, so 12345.9 becomes 12345. A reading of 0 or below is sent as null
        // rather than as a number.
        val odometerValue = it.odometerValue.toInt().takeIf { it > 0 }
        val costPerKm = it.costPerKm.takeIf { it > 0 }
        val make = it.make.ifBlank { null }
        val model = it.model.ifBlank { null }
        // Always null; no profile field feeds it.
        val extraDescription = null
        val emissionClass = it.emissionClass.ifBlank { null }
        val fuelType = it.fuelType.ifBlank { null }
        // Only truck profiles carry a tractor type; every other profile kind sends null.
        // ARTICULATED_LORRY is sent as "combination", and any truck type not listed becomes
        // "other".
        val truckTypeOfTractor: String? = when (it) {
            is TruckVehicleProfile -> when (it.truckVehicleType) {
                TruckVehicleType.BOX_TRUCK -> "boxTruck"
                TruckVehicleType.TRUCK_WITH_TRAILER -> "truckWithTrailer"
                TruckVehicleType.ARTICULATED_LORRY -> "combination"
                TruckVehicleType.LHV -> "LHV"
                else -> "other"
            }
            else -> null
        }
        // Axles and euro class are likewise sent only for truck profiles and are null for the
        // rest.
        val numberOfAxles: Int? = when (it) {
            is TruckVehicleProfile -> it.axles
            else -> null
        }
        val euroClass: Int? = when (it) {
            is TruckVehicleProfile -> it.euroClass
            else -> null
        }
        val trailerEnabled: Boolean? = it.isTrailerEnabled

        profiles.add(
            ParseVehicleProfile(
                uid,
                classCode,
                weight,
                width,
                length,
                licensePlate,
                licensePlateCountry,
                odometerValue,
                costPerKm,
                make,
                model,
                extraDescription,
                emissionClass,
                fuelType,
                truckTypeOfTractor,
                numberOfAxles,
                euroClass,
                trailerEnabled
            )
        )
    }

    val parseVehicleData = ParseVehicleData(profiles)
    val json = Gson().toJson(parseVehicleData)
    // The JSON round trip turns the data class into a plain map for ParseCloud. By default Gson
    // drops null fields, so fields set to null above are absent from the map. Gson also reads
    // numbers back as Double, so 3 axles arrive as 3.0.
    val parseData: HashMap<String, Any> = Gson().fromJson(json, HashMap::class.java as Type)
    val message = "[VehicleProfile] Save vehicle data, sending it now: $parseData"
    AppLog.getDefaultLogger()?.info(message)
    try {
        // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
        // initialised; catching it keeps a logging failure from stopping the upload.
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
        AppLog.logError("Exception logging to firebase crashlytics", e)
    }

    // The reply, success or failure, is handled only by VehicleSaveCallback; nothing here waits
    // for it.
    ParseCloud.callFunctionInBackground("saveVehicles", parseData, VehicleSaveCallback(context))
}
