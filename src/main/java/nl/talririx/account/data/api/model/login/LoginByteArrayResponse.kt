package nl.talririx.account.data.api.model.login

import com.google.gson.annotations.SerializedName

/**
 * Data class for holding byte array data, represented by a type identifier and a base64-encoded string.
 *
 * @property type The type identifier for this byte array.
 * @property base64 The base64-encoded string representation of the byte array data.
 */
data class LoginByteArrayResponse(
    @SerializedName("__type")
    val type: String,

    @SerializedName("base64")
    val base64: String
)
