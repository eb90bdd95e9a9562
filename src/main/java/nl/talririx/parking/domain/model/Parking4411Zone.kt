package nl.talririx.parking.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng

/**
 * A parking zone: its outer boundary, the holes cut out of it, and the database ids of the
 * Parking4411Locations (ticket machines) that belong to it.
 */
@Entity
data class Parking4411Zone(
    @PrimaryKey val databaseId: String,
    val id: String,
    val countryId: Int,
    val partner_code: String,
    val partner_id: String,
    val partner_name: String?,
    val dayticket_only: Boolean,
    val partner_zone_code: String,
    val geometry_outer: List<LatLng>,
    val geometry_inner: List<List<LatLng>>,
    val parking4411DatabaseLocationIds: List<String>,
)
