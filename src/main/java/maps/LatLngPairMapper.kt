package maps

import com.google.android.gms.maps.model.LatLng
import kotlin.Pair as Pair2

/**
 * Mapper to convert a [LatLng] into a [Pair2] containing the original [LatLng]
 * and a [DoubleArray] holding its longitude followed by its latitude.
 */
class LatLngPairMapper : (LatLng) -> Pair2<LatLng, DoubleArray> {
    override fun invoke(latLng: LatLng): Pair2<LatLng, DoubleArray> {
        // Order is longitude then latitude; a consumer reading index 0 as latitude gets swapped
        // coordinates.
        val array = doubleArrayOf(
            latLng.longitude,
            latLng.latitude
        )
        return Pair2(latLng, array)
    }
}
