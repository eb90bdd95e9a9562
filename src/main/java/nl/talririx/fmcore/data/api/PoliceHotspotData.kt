/*
 * Immutable record in which the nullable fields default to null, so only id, road, la, lo, cc, geo
 * and count must be supplied.
 */
package nl.talririx.fmcore.data.api

data class PoliceHotspotData(
    val id: String,
    val road: String,
    val hmp: Double? = null,
    val la: Double,
    val lo: Double,
    val r: String? = null,
    val b1: Double? = null,
    val b2: Double? = null,
    val c: String? = null,
    val cc: String,
    val geo: String,
    val count: Int,
)
