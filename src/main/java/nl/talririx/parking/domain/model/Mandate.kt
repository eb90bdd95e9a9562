/*
 * Gson maps the JSON fields "mandate" and "redirect_url" into these two mutable strings.
 */
package nl.talririx.parking.domain.model

import com.google.gson.annotations.SerializedName

class Mandate {
    @SerializedName("mandate")
    var mandate: String = ""

    @SerializedName("redirect_url")
    var url: String = ""
}
