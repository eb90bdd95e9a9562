/*
 * Sign-in body that places the authorization wrapper under the JSON key _auth_data.
 */
package nl.talririx.fmcore.models.data.parse

import com.google.gson.annotations.SerializedName

data class TalririxSignInRequest(
	@SerializedName("_auth_data")
	var talririxCode: TalririxSignInAuthorization? = null,
)
