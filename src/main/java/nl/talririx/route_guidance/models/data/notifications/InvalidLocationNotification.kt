/*
 * Notification whose type is always INVALID_LOCATION_STATE_EVENT. Part, transfer and timestamp
 * values pass straight to the base, and the InvalidLocationEvent is serialized under event.
 */
package nl.talririx.route_guidance.models.data.notifications

import com.google.gson.annotations.SerializedName

import nl.talririx.route_guidance.models.data.events.InvalidLocationEvent
import nl.talririx.route_guidance.models.enums.EventTypes

class InvalidLocationNotification(partId: Int, transferId: Int, timestampForValidityCheck: String, @SerializedName("event") val event: InvalidLocationEvent) : BaseNotification(partId, transferId, EventTypes.INVALID_LOCATION_STATE_EVENT, timestampForValidityCheck) {

}
