/*
 * Gson-mapped warning whose type uppercases the raw string into EarlyWarningType, throwing when no
 * constant matches.
 */
package nl.talririx.fmcore.models.data.parse

import com.google.gson.annotations.SerializedName

data class ParseEarlyWarning(val id: String, @SerializedName("type") val typeString: String) {
	val type: EarlyWarningType
		get() = EarlyWarningType.valueOf(typeString.uppercase())
}
