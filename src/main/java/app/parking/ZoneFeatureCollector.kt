/*
 * Adapter passed to filterFeatures: it casts its arguments to a location and an optional selected
 * location and returns matchesFeature's result.
 */
package app.parking

import nl.talririx.parking.domain.model.Parking4411Location
import org.maplibre.geojson.Feature

internal class ZoneFeatureCollector(private val overlay: ParkingPinOverlay) :

    Function3<Any?, Any?, Any?, Any> {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {

        val location = param1 as Parking4411Location

        val selected = param2 as Parking4411Location?

        param3 as ArrayList<*>

        // matchesFeature gets a new empty list on each call, while param3 is only type-checked.
        val results = ArrayList<Feature>()

        return overlay.matchesFeature(location, selected, results)
    }

}
