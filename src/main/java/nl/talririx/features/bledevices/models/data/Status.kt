/*
 * Gson model holding a status string read from the JSON field status.
 */
package nl.talririx.features.bledevices.models.data

import com.google.gson.annotations.SerializedName

class Status {
    @SerializedName("status") var status: String = ""
}
