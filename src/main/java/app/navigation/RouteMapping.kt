/*
 * Converts parsed directions routes into app route objects, and separately maps digest algorithm
 * names to BouncyCastle identifiers and those identifiers to Digest instances. buildRoutes wraps
 * each DirectionsRoute and fills it from the request. It decodes the geometry at precision 6, then
 * replaces the native route with a copy carrying new RouteOptions built from the first and last
 * decoded points. The digest functions share no state with the route code. Passing the output of
 * digestAlgorithmId to createDigest gives the matching digest for each of the five supported
 * names.
 */
package app.navigation

import app.analytics.getUserSettings
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import data.routes.fm.TalririxRoute
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA1Digest
import org.bouncycastle.crypto.digests.SHA224Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHA384Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.MapLibreNavigationRoute
import org.maplibre.geojson.Point
import org.maplibre.geojson.utils.PolylineUtils
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import org.maplibre.navigation.android.navigation.v5.models.RouteOptions
import app.core.coroutines.MapPointConverter
import java.util.UUID

object RouteMapping {

    /**
     * Used as the route index when the route reports no routeIndex.
     */
    const val DEFAULT_INDEX = 0

    const val DEFAULT_OFFSET = 0

    /**
     * Builds one TalririxRoute per DirectionsRoute, in response order; an empty list gives an
     * empty result. Start and end names and coordinates come from the request, not from the route
     * geometry.
     */
    fun buildRoutes(
        routes: List<DirectionsRoute>,
        context: Context,
        inputCRR: CalculateRouteRequest,
        uuid: String?
    ): ArrayList<TalririxRoute> {
        // Presized to the input count, since exactly one entry is added per route.
        val result = ArrayList<TalririxRoute>(routes.size)

        routes.forEach { r ->
            val mLR = MapLibreNavigationRoute(r)

            // A blank route id falls back to the response uuid
            mLR.id = uuid.let { uuid ->
                mLR.id.takeUnless { it.isBlank() } ?: uuid ?: ""
            }

            mLR.index = r.routeIndex()?.toInt() ?: DEFAULT_INDEX

            mLR.startAddress = inputCRR.locationFromName
            mLR.endAddress = inputCRR.locationToName
            // LatLng takes latitude first, whereas the request strings in MapLibreRouteCall put
            // longitude first.
            mLR.startLocation = LatLng(inputCRR.latitudeFrom, inputCRR.longitudeFrom)
            mLR.endLocation = LatLng(inputCRR.latitudeTo, inputCRR.longitudeTo)

            // Filter waypoints
            mLR.wayPoints =
                inputCRR.wayPoints?.filter { !it.passThrough }
                    ?.toList()

            // Precision 6 matches the "polyline6" geometry format. A route without geometry leaves
            // gpsPath as it was.
            r.geometry()?.let { encodedPolyline ->
                val decoded = PolylineUtils.decode(encodedPolyline, 6)
                mLR.gpsPath = MapPointConverter.toLatLngList(decoded).toList()
            }

            // A null routeName becomes an empty string.
            result += TalririxRoute(context, mLR).apply {
                destinationId = inputCRR.destinationItemId
                routeName = inputCRR.routeName.orEmpty()
            }

            // Each rebuilt route gets its own random requestUuid, which is separate from the
            // response uuid used for the id above.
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
                            // An empty gpsPath gives no coordinates. A one-point path adds the
                            // same point twice, once as first and once as last.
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
                    .language(getUserSettings().code)
                    .user("mapbox")
                    .roundaboutExits(true)
                    .build()
            )?.build()

            // If toBuilder returned null, nativeRoute is set to null.
            mLR.nativeRoute = newDirectionsRoute
        }
        return result
    }

    /**
     * Matching is exact and case-sensitive, so "sha-256" throws. Only SHA-1 gets explicit DERNull
     * parameters; the SHA-2 identifiers are built without parameters.
     */
    fun digestAlgorithmId(hashAlgId: String): AlgorithmIdentifier {
        return when (hashAlgId) {
            "SHA-1" -> AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1, DERNull.INSTANCE)
            "SHA-224" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224)
            "SHA-256" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)
            "SHA-384" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384)
            "SHA-512" -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512)
            else -> throw IllegalArgumentException("unrecognised digest algorithm: $hashAlgId")
        }
    }

    /**
     * Only the algorithm OID is compared, and any parameters in the identifier are ignored. For
     * example, the identifier that digestAlgorithmId returns for "SHA-256" maps back to
     * SHA256Digest.
     */
    fun createDigest(digestID: AlgorithmIdentifier): Digest =
        with(digestID.algorithm) {
            // Inside with, equals is called on the OID itself, and each branch is checked in order
            // until one matches.
            when {
                equals(X509ObjectIdentifiers.id_SHA1) -> SHA1Digest()
                equals(NISTObjectIdentifiers.id_sha224) -> SHA224Digest()
                equals(NISTObjectIdentifiers.id_sha256) -> SHA256Digest()
                equals(NISTObjectIdentifiers.id_sha384) -> SHA384Digest()
                equals(NISTObjectIdentifiers.id_sha512) -> SHA512Digest()
                else -> throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $this")
            }
        }
}
