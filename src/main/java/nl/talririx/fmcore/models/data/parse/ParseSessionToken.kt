/*
 * Gson-mapped holder for a session token that defaults to empty.
 */
package nl.talririx.fmcore.models.data.parse

import com.google.gson.annotations.SerializedName

class ParseSessionToken {
	@SerializedName("sessionToken")
	var sessionToken: String = ""
}
