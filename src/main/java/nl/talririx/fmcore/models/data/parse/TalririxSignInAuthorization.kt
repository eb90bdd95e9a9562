package nl.talririx.fmcore.models.data.parse

import com.google.gson.annotations.SerializedName

/**
 * Nested under the JSON key "talririx"; Gson omits the key when null.
 */
data class TalririxSignInAuthorization(
	@SerializedName("talririx")
	val talririxAuthorizationCode: TalririxAuthorizationCode? = null,
)
