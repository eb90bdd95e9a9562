/*
 * Holds a mutable code and text that Gson sets from the "code" and "text" keys; toString prints
 * both.
 */
package nl.talririx.parking.domain.model

import com.google.gson.annotations.SerializedName

class Status {
    @SerializedName("code")
    var code = 0

    @SerializedName("text")
    var text: String = ""

    override fun toString(): String {
        return "Status(code=$code, text='$text')"
    }
}
