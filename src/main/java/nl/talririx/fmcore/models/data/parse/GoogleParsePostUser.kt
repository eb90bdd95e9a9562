/*
 * Gson-mapped request body carrying an identity token, an optional country code and per-key
 * privacy acceptance flags.
 */
package nl.talririx.fmcore.models.data.parse

import com.google.gson.annotations.SerializedName

class GoogleParsePostUser {
	@SerializedName("identityToken")
	var identityToken: String = ""

	@SerializedName("country_code")
	var countryCode: String? = null

	@SerializedName("accepted_privacy")
	var acceptedPrivacy: MutableMap<String, Boolean>? = null
}
