/*
 * Holds a vehicle profile for Gson, where each annotated property reads and writes a JSON key that
 * names its unit rather than the property's own name.
 */
package nl.talririx.fmcore.data.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * The units come only from those keys: weight is in grams, width and length in centimeters, and
 * odometerValue in kilometers.
 */
data class ParseVehicleProfile(
    val id: String,
    val type: Int,
    @SerializedName(value = "weightInGrams")
    val weight: Float?,
    @SerializedName(value = "widthInCentimeters")
    val width: Float?,
    @SerializedName(value = "lengthInCentimeters")
    val length: Float?,
    val licensePlate: String?,
    val licensePlateCountry: String?,
    @SerializedName(value = "mileageInKilometer")
    val odometerValue: Int?,
    val mileageReimbursementRate: Float?,
    val make: String?,
    val model: String?,
    val kind: String?,
    val emissionClass: String?,
    val fuel: String?,
    val truckType: String?,
    val axles: Int?,
    val euroClass: Int?,
    val hasTrailer: Boolean?
)
