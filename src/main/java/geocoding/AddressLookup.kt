package geocoding

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/**
 * Builds a coroutine body that looks up the address at [location] and hands the first result, or
 * null when there is none, to [onResult].
 */
@Suppress("DEPRECATION")
fun addressLookup(
    context: Context,
    location: Location,
    onResult: (Address?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    onResult(
        try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
    )
}
