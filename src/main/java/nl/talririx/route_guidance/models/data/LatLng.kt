/*
 * Coordinate value compared on all three fields; altitude defaults to zero and stays mutable.
 */
package nl.talririx.route_guidance.models.data

data class LatLng(val latitude: Double, val longitude: Double, var altitude: Double = 0.0)
