/*
 * Represents a parking location that Room stores by databaseId and that Android can pass between
 * components as a Parcelable. Identity rests on databaseId alone: equals, hashCode and contains
 * compare only that field, so copies with different coordinates or codes still count as equal.
 * geoHash defaults to a five-character hash of lat and lng, computed once at construction.
 * writeToParcel and createFromParcel must keep the same field order and encodings.
 */
package nl.talririx.parking.domain.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import app.location3.GeoUtils
import nl.talririx.fmcore.data.model.geohash.GeoHash

/**
 * Parking4411 location data object.
 */
@Entity
data class Parking4411Location(
    @PrimaryKey val databaseId: String,
    val type: String?,
    val id: String,
    val countryId: Int,
    val code: String,
    val b2c_code: String,
    val partner_code: String?,
    val partner_id: String?,
    val partner_name: String?,
    val street_name: String?,
    val description: String?,
    var lat: Double,
    var lng: Double,
    var geoHash: String = GeoHash.withCharacterPrecision(lat, lng, 5).toBase32(),
    val rate_info: String?,
    val distance: Float?,
    val zone_code: String?,
    val dayticket_only: Boolean = false
): Parcelable {
    /**
     * Uses the same databaseId comparison as equals.
     */
    fun contains(parking4411Location: Parking4411Location): Boolean {
        return this.databaseId == parking4411Location.databaseId
    }

    /**
     * Builds a new Location on every access, so changes to lat or lng are reflected.
     */
    val location: Location
        get() = GeoUtils.createLocation(lat, lng)

    fun toLatLng() = LatLng(lat, lng)

    /**
     * Overrides the data-class equality; because lat and lng are mutable, leaving them out keeps
     * equality and hashCode stable for items held in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Parking4411Location)?.databaseId == this.databaseId
    }

    override fun hashCode(): Int = databaseId.hashCode()

    override fun toString(): String {
        return "Parking4411Location(databaseId=$databaseId, type=$type, id=$id, countryId=$countryId, code=$code, b2c_code=$b2c_code, partner_code=$partner_code, partner_id=$partner_id, partner_name=$partner_name, street_name=$street_name, description=$description, lat=$lat, lng=$lng, geoHash=$geoHash, rate_info=$rate_info, distance=$distance, zone_code=$zone_code, dayticket_only=$dayticket_only)"
    }

    val title: String
        get() = this.b2c_code

    override fun describeContents(): Int = 0

    /**
     * Each value written here is read back in the same position by createFromParcel, so a new
     * field must be added at the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(databaseId)
        dest.writeString(this.type)
        dest.writeString(this.id)
        dest.writeInt(this.countryId)
        dest.writeString(this.code)
        dest.writeString(this.b2c_code)
        dest.writeString(this.partner_code)
        dest.writeString(this.partner_id)
        dest.writeString(this.partner_name)
        dest.writeString(this.street_name)
        dest.writeString(this.description)
        dest.writeDouble(this.lat)
        dest.writeDouble(this.lng)
        dest.writeString(this.geoHash)
        dest.writeString(this.rate_info)

        // A nullable float is written as a flag int followed by the value: distance 12.5f writes 1
        // then 12.5, while null writes only 0.
        val distance = this.distance
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(distance)
        }

        dest.writeString(this.zone_code)
        // Written as 1 or 0 and read back as readInt() != 0.
        dest.writeInt(
            if (dayticket_only) 1 else 0
        )
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Parking4411Location> {
        override fun createFromParcel(parcel: Parcel): Parking4411Location {
            // Arguments follow the write order; the !! reads throw if the parcel holds null for
            // those fields, and geoHash is passed in so it is not recomputed.
            return Parking4411Location(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Parking4411Location?> {
            return arrayOfNulls(size)
        }
    }
}
