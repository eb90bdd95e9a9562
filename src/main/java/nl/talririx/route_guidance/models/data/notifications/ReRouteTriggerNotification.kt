/*
 * Notification whose type is always REROUTE_TRIGGER. The remaining base fields pass through, and
 * the RerouteTriggerEvent is serialized under the event key.
 */
package nl.talririx.route_guidance.models.data.notifications

import com.google.gson.annotations.SerializedName

import nl.talririx.route_guidance.models.data.events.RerouteTriggerEvent
import nl.talririx.route_guidance.models.enums.EventTypes

class ReRouteTriggerNotification(partId: Int, transferId: Int, timestampForValidityCheck: String, @SerializedName("event") val event: RerouteTriggerEvent
) : BaseNotification(partId, transferId, EventTypes.REROUTE_TRIGGER, timestampForValidityCheck)
