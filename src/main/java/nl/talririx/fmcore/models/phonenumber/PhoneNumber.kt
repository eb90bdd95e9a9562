/*
 * Gson-mapped phone number whose subclasses pass an already prepared string upward.
 */
package nl.talririx.fmcore.models.phonenumber

import com.google.gson.annotations.SerializedName

open class PhoneNumber(phoneNumber: String) {
    @SerializedName("number")
    var phoneNumber: String = phoneNumber
    /**
     * Private, never reassigned, so always MOBILE.
     */
    @SerializedName("numberTypeEnum")
    private val numberType: String = "MOBILE"
}
