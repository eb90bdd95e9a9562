/*
 * Resolves a road name for a coordinate. It first takes the road from
 * `RoadInfoExtendedAsyncFetch`. If that is null, it uses the first non-empty thoroughfare among up
 * to three Geocoder addresses. Otherwise it falls back to the given string resource.
 */
package app.location3

import android.content.Context
import android.location.Geocoder
import android.text.TextUtils
import app.roadinfo2.RoadInfoExtendedAsyncFetch
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun getRoadName(context: Context, latLng: LatLng, unknownRoadStringRes: Int): String {
    val roadInfoExtended = withContext(Dispatchers.IO) {
        // The empty callback is passed because the result is taken from `fetchRoadInfo`'s return
        // value.
        RoadInfoExtendedAsyncFetch(
            context = context, location = latLng.toLocation(), callback = {}
        ).fetchRoadInfo()
    }

    val roadInfo = roadInfoExtended.road
    if (roadInfo == null) {
        val geocoder = Geocoder(context)
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        var streetName: String? = null

        try {
            // Geocoder lookup blocks, so it runs on the IO dispatcher. An IOException leaves
            // `streetName` null, which leads to the fallback string.
            val addresses = withContext(Dispatchers.IO) { geocoder.getFromLocation(latitude, longitude, 3) }
            for (address in addresses ?: emptyList()) {
                if (!TextUtils.isEmpty(address.thoroughfare)) {
                    streetName = address.thoroughfare
                    break
                }
            }
        } catch (e: IOException) {
            // Ignore exception
        }
        if (streetName == null) {
            streetName = context.getString(unknownRoadStringRes)
        }
        return streetName
    }

    return roadInfo
}
