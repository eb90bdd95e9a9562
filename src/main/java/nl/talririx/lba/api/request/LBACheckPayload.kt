/*
 * Gson request body that sends the passed LBA points as "ids" and the advertisement id as "appid".
 */
package nl.talririx.lba.api.request

import com.google.gson.annotations.SerializedName

import nl.talririx.lba.model.PassedLBA

data class LBACheckPayload(
    @SerializedName("ids") val passedLBAPoints: List<PassedLBA>,
    @SerializedName("appid") val advertisementId: String
)
