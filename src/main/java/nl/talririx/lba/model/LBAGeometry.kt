package nl.talririx.lba.model

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.PolyUtil
import nl.talririx.fmcore.data.model.geohash.GeoHash

/** A place of an LBA: a point with a radius, or a polygon. [lba] is set once its LBA is known. */
interface LBAGeometry {
    val id: Int
    var lba: LBA
}

/** A polygon of an LBA, with the geohash cells it covers (null: no pre-filter). */
data class LBAPolygon(
    override val id: Int,
    val points: List<LatLng>,
    val geoHashes: List<GeoHash>? = null,
) : LBAGeometry {

    override lateinit var lba: LBA

    fun isLocationInside(location: Location): Boolean =
        PolyUtil.containsLocation(LatLng(location.latitude, location.longitude), points, true)

    /** Equality is by id only, like points. */
    override fun equals(other: Any?) = other is LBAPolygon && other.id == id

    override fun hashCode(): Int = id
}

/**
 * One entered place of an LBA: when it was entered and left (formatted times). Sent to the LBA
 * check server without the LBA itself.
 */
class PassedLBA(
    @Transient val lba: LBA,
    @SerializedName("lba_id") val lbaId: Int,
    @SerializedName("geometry_id") val geometryId: Int,
    @SerializedName("entered_at") val enteredAt: String,
    @SerializedName("exited_at") var exitedAt: String? = null,
)
