/*
 * Describes a circular LBA area around a coordinate, with a radius in meters, an optional bearing
 * and a visibility flag; lba must be set before it is read.
 */
package nl.talririx.lba.model

import android.location.Location

data class LBAPoint(
    override val id: Int,
    val latitude: Double,
    val longitude: Double,
    val radiusInMeters: Int,
    val bearing: Int? = null,
    val isVisible: Boolean = true
) : LBAGeometry {

    override lateinit var lba: LBA

    val location: Location by lazy {
        Location("").apply {
            latitude = this@LBAPoint.latitude
            longitude = this@LBAPoint.longitude
        }
    }

    /**
     * Equality and hash depend only on id, so two points with the same id but different
     * coordinates are equal.
     */
    override fun equals(other: Any?) = other is LBAPoint && other.hashCode() == hashCode()

    override fun hashCode(): Int {
        return id
    }
}
