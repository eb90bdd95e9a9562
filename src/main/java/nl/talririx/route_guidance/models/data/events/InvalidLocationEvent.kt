/*
 * Gson-mapped event body that holds a free-text comment and an integer reason, both required at
 * construction.
 */
package nl.talririx.route_guidance.models.data.events

import com.google.gson.annotations.SerializedName

class InvalidLocationEvent(
    @SerializedName("comment") val comment: String,
    @SerializedName("reason") val reason: Int) {
}
