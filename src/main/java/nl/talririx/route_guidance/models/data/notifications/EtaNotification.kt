/*
 * Notification whose type is always ETA_EVENT. The other base fields pass through unchanged, and
 * the ETAEvent is serialized under the event key.
 */
package nl.talririx.route_guidance.models.data.notifications

import com.google.gson.annotations.SerializedName

import nl.talririx.route_guidance.models.data.events.ETAEvent
import nl.talririx.route_guidance.models.enums.EventTypes

class EtaNotification(partId: Int, transferId: Int, timestampForValidityCheck: String, @SerializedName("event") val event: ETAEvent) : BaseNotification(partId, transferId, EventTypes.ETA_EVENT, timestampForValidityCheck) {

}
