/*
 * Parses "lat,lon" text into a Location, or returns null unless the split gives exactly two parts.
 */
package nl.talririx.lba.extension

import android.location.Location

fun String.parseCoordinates(separator: String = ","): Location? {
    val coordinates = split(separator)
    if (coordinates.size != 2) return null // We only accept single lat/lon
    return Location("").apply {
        latitude = coordinates[0].toDouble()
        longitude = coordinates[1].toDouble()
    }
}
