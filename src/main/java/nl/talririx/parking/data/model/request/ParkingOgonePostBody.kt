package nl.talririx.parking.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The card form posted to Ogone's alias gateway, with the fields the 4411 alias request prepared.
 */
data class ParkingOgonePostBody(
    @SerializedName("PSPID") val pspId: String,
    @SerializedName("ACCEPTURL") val acceptUrl: String,
    @SerializedName("EXCEPTIONURL") val exceptionUrl: String,
    @SerializedName("SHASIGN") val shaSign: String,
    @SerializedName("ALIAS") val alias: String,
    @SerializedName("CARDNO") val cardNumber: String,
    @SerializedName("CN") val cardHolderName: String,
    @SerializedName("CVC") val cardVMenc: String,
    @SerializedName("ED") val cardVMmm: String,
)
