package landeto.cits.sdk.core.model.response.generalObjects

import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSON
import com.cocoahero.android.geojson.GeoJSONObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A C-ITS event as the back end sends it: its "type", "info", "when", and the "what" (alertC,
 * traffic properties, source vehicle) and "where" (geoJSON, free texts) parts the event kinds
 * share. Each part stays at its default when its key is absent (no geoJSON: an empty
 * FeatureCollection).
 */
open class BaseEvent {
    var type: String = ""
    var info: Info = Info()
    var `when`: When? = null
    var alertC: AlertC = AlertC(JSONObject().put("codes", JSONArray()))
    var trafficProperties: TrafficProperties = TrafficProperties(JSONObject())
    lateinit var sourceVehicleWhat: SourceVehicle
    var freeTextsWhat: List<FreeTextWhat>? = null
    var freeTextsWhere: List<FreeTextWhere>? = null
    var geoJSON: GeoJSONObject = FeatureCollection()

    /** The direction of travel the event applies to, in degrees from north. */
    var heading: Double = 0.0

    constructor()

    @Throws(JSONException::class)
    constructor(root: JSONObject) {
        type = root.optString("type")
        root.optJSONObject("info")?.let { info = Info(it) }
        root.optJSONObject("when")?.let { `when` = When(it) }
        root.optJSONObject("what")?.let { what ->
            what.optJSONObject("alertC")?.let { alertC = AlertC(it) }
            what.optJSONObject("trafficProperties")?.let { trafficProperties = TrafficProperties(it) }
            what.optJSONObject("sourceVehicle")?.let { json ->
                SourceVehicle.getServiceVehicleWhat(json)?.let { sourceVehicleWhat = it }
            }
            what.optJSONArray("freeText")?.let { texts ->
                freeTextsWhat = (0 until texts.length()).map { FreeTextWhat(texts.getJSONObject(it)) }
            }
        }
        root.optJSONObject("where")?.let { where ->
            where.optJSONObject("geoJSON")?.let { geoJSON = GeoJSON.parse(it) }
            heading = where.optDouble("heading", 0.0)
            where.optJSONArray("freeText")?.let { texts ->
                freeTextsWhere = (0 until texts.length()).map { FreeTextWhere(texts.getJSONObject(it)) }
            }
        }
    }

    override fun toString(): String = "$type [${info.eventID} v${info.version}]"
}
