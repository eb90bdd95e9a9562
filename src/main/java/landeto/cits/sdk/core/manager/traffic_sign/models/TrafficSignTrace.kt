/*
 * Parses one trace JSON object into a decoded LatLng path and an optional minimum distance. The
 * path key is required: get returns null for a missing key, and asString then fails.
 */
package landeto.cits.sdk.core.manager.traffic_sign.models

import landeto.cits.sdk.core.manager.traffic_sign.utils.BMPolyUtil
import landeto.cits.sdk.core.model.data.LatLng
import com.google.gson.JsonObject

class TrafficSignTrace(traceInfo: JsonObject) {
    val path: List<LatLng> = BMPolyUtil.decode(traceInfo.get(PATH_PARAM).asString)
    val minDistance: Int? = traceInfo.takeIf { it.has(MIN_DISTANCE_PARAM) }?.get(MIN_DISTANCE_PARAM)?.asInt

    companion object {
        private const val MIN_DISTANCE_PARAM = ""
        private const val PATH_PARAM = ""
    }
}
