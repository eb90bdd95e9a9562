package nl.talririx.fmcore.data.api.util

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A report's path as the report tables store it (the polylineJson columns): a JSON array of points.
 */
object PolylineJson {
    private val gson = Gson()
    private val pathType = TypeToken.getParameterized(List::class.java, LatLng::class.java).type

    fun toJson(path: List<LatLng>): String = gson.toJson(path, pathType)

    /** A blank or null column gives an empty path. */
    fun fromJson(json: String?): List<LatLng> =
        if (json.isNullOrBlank()) emptyList() else gson.fromJson<List<LatLng>>(json, pathType) ?: emptyList()
}
