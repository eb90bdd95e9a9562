package nl.talririx.parking.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Embedded by Room; a null startDate loads back as null norsavex.
 */
@Parcelize
data class Parking4411LicensePlateNorsavexDto(
    @SerializedName("start_date") val startDate: Date?
) :Parcelable
