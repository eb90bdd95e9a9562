package nl.talririx.account.data.api.model.login

import com.google.gson.annotations.SerializedName

/**
 * Data class for holding the state of the two privacy options within the user's account.
 *
 * @property termsOctober16th2019 Whether the terms of October 16th, 2019, are accepted.
 * @property policyOctober16th2019 Whether the policies of October 16th, 2019, are accepted.
 */
data class LoginAcceptedPrivacyResponse(

    @SerializedName("terms-16-10-2019")
    val termsOctober16th2019: Boolean,

    @SerializedName("policy-16-10-2019")
    val policyOctober16th2019: Boolean,

    )
