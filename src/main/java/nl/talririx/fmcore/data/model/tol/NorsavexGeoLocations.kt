/*
 * Converts a location into a new toll report, carrying over its position, road, country and
 * bearing.
 */
package nl.talririx.fmcore.data.model.tol

import java.util.UUID
import app.location3.createLocation
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.TollReport

fun NorsavexGeoLocation.toBaseReport(): TollReport {
    return TollReport().also {
        // A fresh random id on every call, so repeated conversions of one location give distinct
        // reports.
        it.id = UUID.randomUUID().toString()
        it.location = createLocation(
            this.latitude,
            this.longitude
        )
        // Rebuilt from the coordinates at five characters, the same precision as the location's
        // default `geoHash`.
        it.geoHash = GeoHash.withCharacterPrecision(
            this.latitude,
            this.longitude,
            5
        )
        it.country = this.country
        it.road = this.road
        it.bearing = this.bearing.toFloat()
    }
}
