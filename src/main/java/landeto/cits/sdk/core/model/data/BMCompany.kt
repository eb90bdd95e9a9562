/*
 * BMCompany and its nested ContactInfo and ConnectionOption turn themselves into a flat sequence
 * of values in an Android Parcel and are rebuilt from it by their Creator classes. Each
 * writeToParcel and the matching createFromParcel must handle fields in the same order. Nested
 * objects are written inline rather than as tagged parcelables. The options list is preceded by
 * its length so the reader knows how many records follow.
 */
package landeto.cits.sdk.core.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a company, its contact information and the options to connect to it.
 */
data class BMCompany(
    // Identifies the company
    val companyId: String,

    // Indicates whether the user is connected with the company.
    val connected: Boolean,

    // The company display name
    val name: String,

    // The company picture
    val picture: String,

    val contactInfo: ContactInfo,

    // Describes the options to connect to this company
    val connectionOptions: List<ConnectionOption>
): Parcelable {
    /**
     * Zero means none of these objects carry special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyId)
        // A Boolean is stored as an Int, 1 or 0, and read back as true for any nonzero value.
        dest.writeInt(if (connected) 1 else 0)
        dest.writeString(name)
        dest.writeString(picture)
        // ContactInfo's fields go straight into this parcel with no type marker, so the reader
        // must call ContactInfo.CREATOR at exactly this position.
        contactInfo.writeToParcel(dest, flags)
        // The count comes first; for example, two options are written as 2, type, required, type,
        // required.
        dest.writeInt(connectionOptions.size)
        for (connectionOption in connectionOptions) {
            connectionOption.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BMCompany> = Creator()
    }

    class Creator : Parcelable.Creator<BMCompany> {
        override fun createFromParcel(parcel: Parcel): BMCompany {
            // Reads mirror writeToParcel step by step; the !! throws if a null string is read, as
            // happens when the parcel was written with a different layout.
            val companyId = parcel.readString()!!
            val isConnected = parcel.readInt() != 0
            val name = parcel.readString()!!
            val picture = parcel.readString()!!
            val contactInfo = ContactInfo.CREATOR.createFromParcel(parcel)
            val connectionOptionsSize = parcel.readInt()
            // The list's capacity is set to the count read just before it, so adding the options
            // never resizes it.
            val connectionOptions = ArrayList<ConnectionOption>(connectionOptionsSize)
            for (x in 0 until connectionOptionsSize) {
                connectionOptions.add(ConnectionOption.CREATOR.createFromParcel(parcel))
            }
            return BMCompany(companyId, isConnected, name, picture, contactInfo, connectionOptions)
        }

        override fun newArray(size: Int): Array<BMCompany?> = arrayOfNulls(size)
    }

    data class ContactInfo(
        // Phone number
        val telephone: String,

        // Appartment number, street name, etc
        val address: String,

        // City name
        val city: String,

        val postalCode: String
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(telephone)
            dest.writeString(address)
            dest.writeString(city)
            dest.writeString(postalCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactInfo> = Creator()
        }

        class Creator : Parcelable.Creator<ContactInfo> {
            override fun createFromParcel(parcel: Parcel): ContactInfo {
                // Arguments are evaluated left to right, so the four reads match the write order:
                // telephone, address, city, postalCode.
                return ContactInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ContactInfo?> = arrayOfNulls(size)
        }
    }

    data class ConnectionOption(
        // The kind of connection
        val type: String,
        // Whether this connection option is required
        val required: Boolean
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeInt(if (required) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConnectionOption> = Creator()
        }

        class Creator : Parcelable.Creator<ConnectionOption> {
            override fun createFromParcel(parcel: Parcel): ConnectionOption {
                // The type string is read before the required flag, matching the order in
                // writeToParcel.
                return ConnectionOption(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ConnectionOption?> = arrayOfNulls(size)
        }
    }
}
