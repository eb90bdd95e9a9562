/*
 * Holds one saved address as a Room row in the destinations table and as a Parcelable that can be
 * passed between Android components. The coordinates live in two nullable columns, which
 * getLocation and setLocation turn into a Location and back. The integer group code drives the
 * home, work, favorite and contact checks through DestinationGroup. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them, including the null-flag prefixes
 * from ParcelUtils. The companion builds a new Destination from an android Address and joins its
 * lines into locationName.
 */
package nl.talririx.fmcore.models.data.destinations

import android.location.Address
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import nl.talririx.fmcore.data.enums.DestinationGroup
import app.progress.ParcelUtils

/**
 * <h1>Destination</h1>
 * <p>Container class for an address.</p>
 */
@Suppress("unused")
@Entity(tableName = "destinations")
class Destination() : Parcelable {

    /**
     * Stays zero until Room assigns an id on insert, because autoGenerate treats zero as unset.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name="destinationID")
    var destinationID: Long = 0

    /**
     * Builds a [Location] from the stored coordinates, or returns null unless both are set.
     */
    fun getLocation(): Location? {
        // Copied to locals so the null checks smart-cast to Double, which the mutable properties
        // themselves cannot do.
        val latitude = destinationLatitude
        val longitude = destinationLongitude
        if (latitude == null || longitude == null) {
            return null
        }
        // The provider string is empty and only latitude and longitude are set, so other Location
        // fields keep their defaults.
        return Location("").apply {
            setLatitude(latitude)
            setLongitude(longitude)
        }
    }

    /**
     * Overwrites both coordinates; any altitude, accuracy or time in the given Location is not
     * kept.
     */
    fun setLocation(location: Location) {
        destinationLatitude = location.latitude
        destinationLongitude = location.longitude
    }

    // Labels
    @ColumnInfo(name="locationName")
    var locationName = ""


    /**
     * Uses name unless it is null or blank, otherwise locationName; for example, name "  " with
     * locationName "Main St 1" gives "Main St 1".
     */
    val destinationTitle: String
        get() = name?.ifBlank { locationName }
            ?: locationName

    /**
     * Null means no coordinate is stored, and then getLocation returns null.
     */
    @ColumnInfo(name = "destinationLatitude")
    var destinationLatitude: Double? = null

    @ColumnInfo(name = "estinationLongitude")
    var destinationLongitude: Double? = null

    /**
     * Integer code compared against DestinationGroup databaseEnum values by the is... properties
     * below.
     */
    @ColumnInfo(name = "destinationGroupEnum")
    var destinationGroupEnum = 0

    /**
     * Defaults to the creation time in epoch milliseconds; the parcel constructor overwrites it
     * with the sent value.
     */
    @ColumnInfo(name = "timeMillisec")
    var timeMillisec = System.currentTimeMillis()

    @ColumnInfo(name = "searchString")
    var searchString = ""

    @ColumnInfo(name = "name")
    var name: String? = null

    /**
     * Fields marked Ignore are not stored by Room, but they are still written to and read from the
     * parcel.
     */
    @Ignore
    var street: String? = ""

    @Ignore
    var housenumber: String? = ""

    @Ignore
    @get:JvmName("getLocationText")
    var location: String? = ""

    @Ignore
    var postcode: String = ""

    @Ignore
    var countryCode: String = ""

    @ColumnInfo(name = "details")
    var details: String = ""

    /**
     * Reconstruct from serialized form.
     * @param parcel
     */
    constructor(parcel: Parcel) : this() {
        // Reads follow writeToParcel's order field by field, and a mismatch would shift every
        // later value.
        destinationID = ParcelUtils.readLong(parcel)
        // A null string falls back to empty for non-null properties, while name, street,
        // housenumber and location may stay null.
        locationName = ParcelUtils.readString(parcel) ?: ""
        destinationLatitude = ParcelUtils.readDouble(parcel)
        destinationLongitude = ParcelUtils.readDouble(parcel)
        destinationGroupEnum = ParcelUtils.readInteger(parcel)
        timeMillisec = ParcelUtils.readLong(parcel)
        searchString = ParcelUtils.readString(parcel) ?: ""
        name = ParcelUtils.readString(parcel)
        street = ParcelUtils.readString(parcel)
        housenumber = ParcelUtils.readString(parcel)
        location = ParcelUtils.readString(parcel)
        postcode = ParcelUtils.readString(parcel) ?: ""
        countryCode = ParcelUtils.readString(parcel) ?: ""
        details = ParcelUtils.readString(parcel) ?: ""
    }

    fun destinationGroupName(): String {
        // Returns the constant name of the group that getDestinationGroup maps the stored code to.
        return DestinationGroup.getDestinationGroup(destinationGroupEnum).name
    }

    val isHomeDestination: Boolean
        get() = destinationGroupEnum == DestinationGroup.HOME.databaseEnum

    val isWorkDestination: Boolean
        get() = destinationGroupEnum == DestinationGroup.WORK.databaseEnum

    val isFavorite: Boolean
        get() = destinationGroupEnum == DestinationGroup.FAVORITES.databaseEnum

    val isContactDestination: Boolean
        get() = destinationGroupEnum == DestinationGroup.CONTACTS.databaseEnum

    val isHomeOrWorkDestination: Boolean
        get() = isHomeDestination || isWorkDestination

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The long follows only when writeNullFlag returns true, so the parcel holds a flag and
        // then maybe the value, which readLong must consume the same way.
        if (ParcelUtils.writeNullFlag(destinationID, dest)) {
            dest.writeLong(destinationID)
        }
        ParcelUtils.writeString(locationName, dest)
        ParcelUtils.writeDouble(dest, destinationLatitude)
        ParcelUtils.writeDouble(dest, destinationLongitude)
        if (ParcelUtils.writeNullFlag(destinationGroupEnum, dest)) {
            dest.writeInt(destinationGroupEnum)
        }
        if (ParcelUtils.writeNullFlag(timeMillisec, dest)) {
            dest.writeLong(timeMillisec)
        }
        ParcelUtils.writeString(searchString, dest)
        ParcelUtils.writeString(name, dest)
        ParcelUtils.writeString(street, dest)
        ParcelUtils.writeString(housenumber, dest)
        ParcelUtils.writeString(location, dest)
        ParcelUtils.writeString(postcode, dest)
        ParcelUtils.writeString(countryCode, dest)
        ParcelUtils.writeString(details, dest)
    }

    /**
     * Named CREATOR so that Android's Parcelable handling finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Destination> {
        override fun createFromParcel(parcel: Parcel): Destination {
            return Destination(parcel)
        }

        override fun newArray(size: Int): Array<Destination?> {
            return arrayOfNulls(size)
        }

        /**
         * Only locationName and the coordinates are filled in; the group code stays 0 and the
         * other strings keep their defaults.
         */
        fun getDestinationFromAddress(address: Address): Destination {
            return Destination().apply {
                this.locationName = CREATOR.descriptionFromAddress(address)
                this.destinationLatitude = address.latitude
                this.destinationLongitude = address.longitude
            }
        }

        /**
         * Joins the address lines with ", ", leaving out the postal code.
         * @param address
         */
        private fun descriptionFromAddress(address: Address): String {
            // A value of -1 means the Address has no lines, and then an empty string is returned.
            val maxAddressLineIndex = address.maxAddressLineIndex
            if (maxAddressLineIndex >= 0) {
                var addressString = ""
                var i = 0
                while (true) {
                    var addressLine = address.getAddressLine(i)
                    // Strips the postal code from any line containing it, case-sensitively, and
                    // then trims; for example, lines "Main St 1" and "1234 AB City" with postal
                    // code "1234 AB" give "Main St 1, City".
                    if (!TextUtils.isEmpty(address.postalCode) && addressLine!!.contains(
                            address.postalCode,
                            false
                        )
                    ) {
                        addressLine = addressLine.replace(address.postalCode, "")
                        addressLine = addressLine.trim { it <= ' ' }
                    }
                    addressString += addressLine
                    // The separator goes only between lines and never after the last one.
                    if (i != maxAddressLineIndex) {
                        addressString += ", "
                    }
                    if (i == maxAddressLineIndex) {
                        break
                    }
                    i++
                }
                return addressString
            }
            return ""
        }
    }
}
