/*
 * Gson-mapped event body that pairs an integer reason_code with its reason_description text, both
 * required at construction.
 */
package nl.talririx.route_guidance.models.data.events

import com.google.gson.annotations.SerializedName

class RerouteTriggerEvent(
    @SerializedName("reason_code") val reasonCode: Int,
    @SerializedName("reason_description") val reasonDescription: String
) {
}
