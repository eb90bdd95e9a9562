/*
 * Wraps an authorization code serialized under the JSON key authorizationCode.
 */
package nl.talririx.fmcore.models.data.parse

import com.google.gson.annotations.SerializedName

data class TalririxAuthorizationCode(
	@SerializedName("authorizationCode") val authCode: String,
)
