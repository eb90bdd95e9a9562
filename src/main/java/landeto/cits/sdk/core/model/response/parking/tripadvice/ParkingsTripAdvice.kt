/*
 * Builds one parking suggestion from a JSON object. The nested parking.parkingInfo object is
 * turned back into text and read by Gson into a Parking, with any GeoJSON-typed value inside it
 * going through parseGeoJson. An optional reason string becomes a ParkingReason, and an optional
 * reroute object becomes a FeatureCollection. The no-argument constructor gives a placeholder with
 * reason UNKNOWN and no reroute.
 */
package landeto.cits.sdk.core.model.response.parking.tripadvice

import landeto.cits.sdk.core.model.response.parking.submodel.v2.Parking
import landeto.cits.sdk.core.model.response.parking.submodel.v2.ParkingReason
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import geojson.parseGeoJson
import org.json.JSONObject
import java.lang.reflect.Type

class ParkingsTripAdvice {

    companion object {

        // GeoJSON values are parsed from their raw JSON text
        private val gson: Gson
            get() = GsonBuilder()
                .registerTypeHierarchyAdapter(GeoJSONObject::class.java, object :
                    JsonDeserializer<GeoJSONObject> {
                    override fun deserialize(
                        json: JsonElement?,
                        typeOfT: Type?,
                        context: JsonDeserializationContext?
                    ): GeoJSONObject? =
                        json.toString().parseGeoJson()
                })
                .create()
    }

    val parking: Parking
    val reason: ParkingReason
    val reroute: FeatureCollection?

    constructor() {
        parking = Parking()
        reason = ParkingReason.UNKNOWN
        reroute = null
    }

    constructor(jsonObject: JSONObject) {
        // If either "parking" or "parkingInfo" is missing, getJSONObject throws JSONException, so
        // this advice cannot be built.
        parking = gson.fromJson(jsonObject.getJSONObject("parking").getJSONObject("parkingInfo").toString(), Parking::class.java)
        // A present reason is mapped through ParkingReason.fromValue, and an absent one gives
        // UNKNOWN.
        reason = if (jsonObject.has("reason")) ParkingReason.fromValue(jsonObject.getString("reason")) else ParkingReason.UNKNOWN
        // Without a "reroute" key the value stays null, so callers must check it.
        reroute = if (jsonObject.has("reroute")) FeatureCollection(jsonObject.getJSONObject("reroute")) else null
    }
}
