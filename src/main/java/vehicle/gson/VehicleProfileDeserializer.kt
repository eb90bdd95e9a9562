/*
 * Turns a JSON array of older-format vehicle profiles into typed profile objects, one per element
 * and in array order. Each element's vehicleType picks the motorcycle, truck or car builder, and a
 * missing vehicleType counts as a motorcycle. Keys present in the JSON are read with fixed
 * fallbacks. Fields the older form never held are filled with constants, so each result is a
 * complete profile. The list is returned as Any and can mix all three profile classes.
 */
package vehicle.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleType
import nl.talririx.fmcore.data.model.vehicle.VehicleType

class VehicleProfileDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Any {

        val vehicleProfiles: MutableList<Any> = mutableListOf()
        // The input must be a JSON array. A null input fails at the !! below, and any other
        // element type makes asJsonArray throw IllegalStateException.
        val jsonArr = json?.asJsonArray

        for (jsonProfile in jsonArr!!) {
            // Every entry must be a JSON object, otherwise asJsonObject throws and the whole parse
            // fails.
            val jsonObject = jsonProfile.asJsonObject
            val vehicleType = if (jsonObject.has("vehicleType")) {
                VehicleType.valueOfString(jsonObject.get("vehicleType").asString)
            } else {
                VehicleType.MOTORCYCLE
            }

            // Only MOTORCYCLE and TRUCK have their own branches. Any other parsed type, not only a
            // car, becomes a CarVehicleProfile that keeps that parsed vehicleType.
            when (vehicleType) {
                VehicleType.MOTORCYCLE -> {
                    // Gson's get returns null only for an absent key, which then takes the
                    // fallback after ?:, so a missing weight gives 0.0F. A key present with a JSON
                    // null value yields JsonNull, whose asFloat or asInt throws. lastEdit is
                    // stamped at parse time, so reading the same JSON again gives new times.
                    val vp = MotorcycleVehicleProfile.fromOlderForm(
                        id = (jsonObject.get("id")?.asInt) ?: 0,
                        vehicleType = vehicleType,
                        isDefault = (jsonObject.get("isDefault")?.asBoolean) ?: true,
                        weight = (jsonObject.get("weight")?.asFloat) ?: 0.0F,
                        height = (jsonObject.get("height")?.asFloat) ?: 0.0F,
                        width = (jsonObject.get("width")?.asFloat) ?: 0.0F,
                        length = (jsonObject.get("length")?.asFloat) ?: 0.0F,
                        visible  = (jsonObject.get("visible")?.asBoolean) ?: true,
                        hasArrowBoard = false,
                        licensePlate = "",
                        brand = "",
                        model = "",
                        engineCapacity = 0,
                        horsePower = 0.0,
                        uploadedToCloud = false,
                        lastEdit = Date(),
                        description = "",
                        tags = "",
                        speedLimiterFactor = 0.23F
                    )
                    vehicleProfiles.add(vp)
                }
                VehicleType.TRUCK -> {
                    // Trucks differ from the other branches in setting hasArrowBoard true and in
                    // reading axles, euroClass (6 if absent), truckVehicleType and hasTrailer. The
                    // type name goes through TruckVehicleType.valueOf and falls back to
                    // BOX_TRUCK's string form when the key is absent.
                    val vp = TruckVehicleProfile.fromOlderForm(
                        id = (jsonObject.get("id")?.asInt) ?: 0,
                        vehicleType = vehicleType,
                        isDefault = (jsonObject.get("isDefault")?.asBoolean) ?: true,
                        weight = (jsonObject.get("weight")?.asFloat) ?: 0.0F,
                        height = (jsonObject.get("height")?.asFloat) ?: 0.0F,
                        width = (jsonObject.get("width")?.asFloat) ?: 0.0F,
                        length = (jsonObject.get("length")?.asFloat) ?: 0.0F,
                        visible  = (jsonObject.get("visible")?.asBoolean) ?: true,
                        hasArrowBoard = true,
                        licensePlate = "",
                        brand = "",
                        model = "",
                        engineCapacity = 0,
                        horsePower = 0.0,
                        uploadedToCloud = false,
                        lastEdit = Date(),
                        description = "",
                        tags = "",
                        speedLimiterFactor = 0.23F,
                        numberOfAxles = (jsonObject.get("axles")?.asInt) ?: 0,
                        euroCategorie = (jsonObject.get("euroClass")?.asInt) ?: 6,
                        truckVehicleType = TruckVehicleType.valueOf(
                            (jsonObject.get("truckVehicleType"))?.asString
                                ?: TruckVehicleType.BOX_TRUCK.toString()
                        ),
                        hasTrailer = (jsonObject.get("hasTrailer")?.asBoolean) ?: false
                    )
                    vehicleProfiles.add(vp)
                }
                else -> {
                    // Cars also read hasTrailer (false if absent) and trailerWeight, which is
                    // parsed as an Int with 0 as its fallback.
                    val vp = CarVehicleProfile.fromOlderForm(
                        id = (jsonObject.get("id")?.asInt) ?: 0,
                        vehicleType = vehicleType,
                        isDefault = (jsonObject.get("isDefault")?.asBoolean) ?: true,
                        weight = (jsonObject.get("weight")?.asFloat) ?: 0.0F,
                        height = (jsonObject.get("height")?.asFloat) ?: 0.0F,
                        width = (jsonObject.get("width")?.asFloat) ?: 0.0F,
                        length = (jsonObject.get("length")?.asFloat) ?: 0.0F,
                        visible  = (jsonObject.get("visible")?.asBoolean) ?: true,
                        hasArrowBoard = false,
                        licensePlate = "",
                        brand = "",
                        model = "",
                        engineCapacity = 0,
                        horsePower = 0.0,
                        uploadedToCloud = false,
                        lastEdit = Date(),
                        description = "",
                        tags = "",
                        speedLimiterFactor = 0.23F,
                        hasTrailer = (jsonObject.get("hasTrailer")?.asBoolean) ?: false,
                        trailerWeight = (jsonObject.get("trailerWeight")?.asInt) ?: 0
                    )
                    vehicleProfiles.add(vp)
                }
            }
        }
        return vehicleProfiles
    }
}
