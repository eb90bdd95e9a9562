/*
 * Builds a map trace, a list of points plus an optional minimum distance, from a JSON object that
 * holds an encoded polyline.
 */
package nl.talririx.fmcore.models.data.traces

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import app.log2.AppLog
import org.json.JSONException
import org.json.JSONObject

class ReportTrace(val path: List<LatLng>, val minDistanceToReport: Int?) {
    /**
     * Any failure reading or decoding key "c" is caught and logged, and gives an empty path. Only
     * key "d" can throw: it is null when absent and throws when it is not an integer.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this(
            try { PolyUtil.decode(jsonObject.getString("c")) }
            catch(ex: java.lang.Exception) { AppLog.logException("Exception while decoding report trace: $ex", ex); ArrayList() },
            if (jsonObject.has("d")) jsonObject.getInt("d") else null
    ) {
    }

    override fun toString(): String {
        return "Path: " + path.map { it.toString() } + ", minDistance: " + minDistanceToReport
    }
}
