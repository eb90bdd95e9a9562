package nl.talririx.lba.model

import com.google.gson.annotations.SerializedName

/** How an LBA is presented: as text with a link, or only monitored (counted, never advertised). */
enum class LBADisplayType {
    @SerializedName("text") TEXT,
    @SerializedName("monitoring") MONITORING,
}

/** When the user is told about a passed LBA. */
enum class LBANotificationType {
    @SerializedName("end_of_trip") END_OF_TRIP,
    @SerializedName("none") NONE,
}

/** The images an LBA has; [typeValue] is the image kind the image server takes. */
enum class LBAImageType(val typeValue: String) {
    PIN("pin"),
    LOGO("logo"),
}
