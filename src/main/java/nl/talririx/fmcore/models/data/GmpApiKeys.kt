/*
 * Gson model with one API key per environment, read from the same four keys as Gmp; each one
 * defaults to an empty string.
 */
package nl.talririx.fmcore.models.data

import com.google.gson.annotations.SerializedName

class GmpApiKeys {

    @SerializedName("staging")
    var staging: String  = ""

    @SerializedName("bm_acceptance")
    var bmAcceptance: String = ""

    @SerializedName("acceptance")
    var acceptance: String = ""

    @SerializedName("production")
    var production: String = ""
}
