/*
 * Vehicle plate and optional country, mapped from JSON by Gson and passed between components as a
 * Parcelable.
 */
package nl.talririx.parking.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Parking4411LicensePlateVehicleDto(
    @SerializedName("license_plate") val licensePlate:String,
    val country :String?
    ): Parcelable
