/*
 * Immutable record of one past parking session, with its plate, location names and three
 * preformatted cost strings, that Android components can pass to each other as a Parcelable.
 * writeToParcel and the CREATOR companion must handle the same fields in the same order, and the
 * date travels as a Serializable.
 */
package nl.talririx.parking.domain.model.session

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class NorsavexHistoryItem(
    val id: String,
    val date: Date,
    val licensePlateNumber: String,
    val licensePlateCountry: Int,
    val highwayName: String,
    val locationName: String,
    val sessionCost: String,
    val transactionCost: String,
    val totalCost: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format, so reordering or adding a field needs the identical
     * change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeSerializable(date)
        writeString(licensePlateNumber)
        writeInt(licensePlateCountry)
        writeString(highwayName)
        writeString(locationName)
        writeString(sessionCost)
        writeString(transactionCost)
        writeString(totalCost)
    }

    companion object CREATOR : Parcelable.Creator<NorsavexHistoryItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            NorsavexHistoryItem(
                id = readString()!!,
                date = readSerializable()!! as Date,
                licensePlateNumber = readString()!!,
                licensePlateCountry = readInt(),
                highwayName = readString()!!,
                locationName = readString()!!,
                sessionCost = readString()!!,
                transactionCost = readString()!!,
                totalCost = readString()!!,
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<NorsavexHistoryItem?>(size)
    }
}
