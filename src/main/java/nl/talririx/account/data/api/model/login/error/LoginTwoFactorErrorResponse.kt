/*
 * Login error that also carries a phone string; Gson reads it from the "error" and "phone" keys.
 */
package nl.talririx.account.data.api.model.login.error

import com.google.gson.annotations.SerializedName

data class LoginTwoFactorErrorResponse(
    @SerializedName("error") override val error: String?,
    @SerializedName("phone") val phone: String
) : LoginErrorResponse()
