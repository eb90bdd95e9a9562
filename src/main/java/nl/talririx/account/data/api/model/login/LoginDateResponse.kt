package nl.talririx.account.data.api.model.login

import com.google.gson.annotations.SerializedName

/**
 * Data class for holding a date value, represented by a type identifier and an ISO-formatted string.
 *
 * @property type The type identifier for this date value, which may be null.
 * @property iso The date value in ISO format, which may be null.
 */
data class LoginDateResponse(
    @SerializedName("__type")
    val type: String?,

    @SerializedName("iso")
    val iso: String?
)
