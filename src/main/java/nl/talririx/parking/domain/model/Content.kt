/*
 * Holds a Gson-parsed response: an ok flag, a status text and an access token, each read from its
 * JSON key.
 */
package nl.talririx.parking.domain.model

import com.google.gson.annotations.SerializedName

class Content {
    @SerializedName("ok")
    var ok = false

    @SerializedName("status")
    var status = ""

    @SerializedName("access_token")
    var accessToken = ""

    override fun toString(): String =
        "Content(ok=$ok, status='$status', accessToken='$accessToken"
}
