package app.navigation

import analytics.getUserSettings
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import f40.k1_2
import j50.a0_2
import j50.v
import j50.x
import model.CalculatedRoute
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.MapLibreNavigationRoute
import org.maplibre.geojson.Point
import org.maplibre.geojson.utils.PolylineUtils
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import org.maplibre.navigation.android.navigation.v5.models.RouteOptions
import app.core.coroutines.MapPointConverter
import java.util.UUID

object RouteMapping {

    const val DEFAULT_INDEX = 0

    const val DEFAULT_OFFSET = 0

    /**
     * Builds one CalculatedRoute per DirectionsRoute, in response order; an empty list gives an
     * empty result. Start and end names and coordinates come from the request, not from the route
     * geometry.
     */
    fun buildRoutes(
        routes: List<DirectionsRoute>,
        context: Context,
        inputCRR: CalculateRouteRequest,
        uuid: String?
    ): ArrayList<CalculatedRoute> {
        val result = ArrayList<CalculatedRoute>(routes.size)

        routes.forEach { r ->
            val mLR = MapLibreNavigationRoute(r)

            // A blank route id falls back to the response uuid
            mLR.id = uuid.let { uuid ->
                mLR.id.takeUnless { it.isBlank() } ?: uuid ?: ""
            }

            // Routes without a routeIndex all fall back to 0, so indices are not guaranteed
            // unique.
            mLR.index = r.routeIndex()?.toInt() ?: DEFAULT_INDEX

            mLR.startAddress = inputCRR.locationFromName
            mLR.endAddress = inputCRR.locationToName
            mLR.startLocation = LatLng(inputCRR.latitudeFrom, inputCRR.longitudeFrom)
            mLR.endLocation = LatLng(inputCRR.latitudeTo, inputCRR.longitudeTo)

            // Filter waypoints
            mLR.wayPoints =
                inputCRR.wayPoints?.filter { !it.passThrough }
                    ?.toList()

            // Precision 6 must match the "polyline6" geometry requested; decoding with 5 would
            // scale every coordinate by ten. Without geometry, gpsPath is left as
            // MapLibreNavigationRoute set it.
            r.geometry()?.let { encodedPolyline ->
                val decoded = PolylineUtils.decode(encodedPolyline, 6)
                mLR.gpsPath = MapPointConverter.toLatLngList(decoded).toList()
            }

            result += CalculatedRoute(context, mLR).apply {
                destinationId = inputCRR.destinationItemId
                routeName = inputCRR.routeName
            }

            // Rebuilds the options so the native route carries its own origin and destination,
            // taken from the decoded path. If toBuilder() returns null, nativeRoute becomes null.
            val newDirectionsRoute = r.toBuilder()?.routeOptions(
                RouteOptions.builder()
                    .bannerInstructions(true)
                    .voiceInstructions(true)
                    .geometries("polyline6")
                    .alternatives(true)
                    .voiceUnits("metric")
                    .requestUuid(UUID.randomUUID().toString())
                    .steps(true)
                    .accessToken("")
                    .coordinates(
                        emptyList<Point>().toMutableList().apply {
                            // An empty path gives no coordinates; a one-point path adds the same
                            // point twice, as origin and destination.
                            mLR.gpsPath.firstOrNull()?.let {
                                add(
                                    Point.fromLngLat(
                                        it.longitude,
                                        it.latitude
                                    )
                                )
                            }
                            mLR.gpsPath.lastOrNull()?.let {
                                add(
                                    Point.fromLngLat(
                                        it.longitude,
                                        it.latitude
                                    )
                                )
                            }
                        }
                    )
                    .profile("driving")
                    .baseUrl("")
                    .language(getUserSettings().getLanguage())
                    .user("mapbox")
                    .roundaboutExits(true)
                    .build()
            )?.build()

            mLR.nativeRoute = newDirectionsRoute
        }
        return result
    }

    /**
     * Only these five names are accepted, and any other string throws. Only SHA-1 gets a second
     * constructor argument.
     */
    fun digestAlgorithmId(hashAlgId: String): f50.b {
        return when (hashAlgId) {
            "SHA-1" -> f50.b(w40.b.f, k1_2.b)
            "SHA-224" -> f50.b(s40.b.d)
            "SHA-256" -> f50.b(s40.b.a)
            "SHA-384" -> f50.b(s40.b.b)
            "SHA-512" -> f50.b(s40.b.c)
            else -> throw IllegalArgumentException("unrecognised digest algorithm: $hashAlgId")
        }
    }

    /**
     * Reverses digestAlgorithmId by matching digestID.a against the same constants. Any other
     * identifier throws, with the receiver in the message.
     */
    fun createDigest(digestID: f50.b): org.bouncycastle.crypto.o_2 =
        with(digestID.a) {
            when {
                n(w40.b.f) -> v()
                n(s40.b.d) -> j50.w()
                n(s40.b.a) -> x()
                n(s40.b.b) -> j50.y()
                n(s40.b.c) -> a0_2()
                else -> throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $this")
            }
        }
}
