/*
 * Gson model with one string per environment key plus a matching set of API keys; fields start as
 * empty strings when their keys are absent.
 */
package nl.talririx.fmcore.models.data

import com.google.gson.annotations.SerializedName

class Gmp {

    @SerializedName("staging")
    var staging: String = ""

    @SerializedName("bm_acceptance")
    var bmAcceptance: String = ""

    @SerializedName("acceptance")
    var acceptance: String = ""

    @SerializedName("production")
    var production: String = ""

    @SerializedName("apikeys")
    var apiKeys: GmpApiKeys = GmpApiKeys()

}
