/*
 * Runs one of two no-argument bodies chosen by classId. Any value other than 0 builds a sample
 * PoliceHotspot with fixed road, bearing and location data. It then hands the hotspot, two corner
 * points and the view model's application context to TestManager.policeHotspotTest.
 */
package androidx.compose.material.ripple

import app.location3.GeoUtils
import app.reports.actions.TestMeisterViewModel
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.managers.test.TestManager
import java.util.UUID

class b(
    private val captured: Any,
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return AndroidRippleNode.a(captured as AndroidRippleNode)
            else -> {
                val viewModel = captured as TestMeisterViewModel
                val hotspot = PoliceHotspot()
                // The id is the first five characters of a random UUID string, so it differs
                // between calls but can repeat across them.
                hotspot.setId(
                    UUID.randomUUID().toString().substring(0, 5)
                )
                hotspot.setLocation(GeoUtils.createLocation(51.84733, 5.11475))
                hotspot.setRoad("A15")
                hotspot.setHmp(107.3f)
                hotspot.setDirectionText("Dordt - Dordt")
                hotspot.setCity("Dordt")
                hotspot.setBearing1(75.0f)
                hotspot.setBearing2(255.0f)
                hotspot.setCountry(0)
                // The geohash is computed from the location set above, so setLocation must run
                // before this line; precision 5 yields a five-character hash.
                hotspot.setGeoHash(
                    GeoHash.withCharacterPrecision(
                        hotspot.getLocation().getLatitude(),
                        hotspot.getLocation().getLongitude(),
                        5
                    )
                )
                hotspot.setCount(0)
                TestManager.policeHotspotTest(
                    viewModel.application.getApplicationContext(),
                    LatLng(51.844702, 5.102372),
                    LatLng(51.847913, 5.119987),
                    hotspot
                )
            }
        }

        return Unit
    }
}
