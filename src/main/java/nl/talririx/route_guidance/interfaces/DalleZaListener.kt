/*
 * A guidance session reports through these callbacks, one for each kind of report: ETA updates,
 * invalid-location and reroute-trigger events, socket status changes, and notification text paired
 * with its EventTypes value.
 */
package nl.talririx.route_guidance.interfaces

import nl.talririx.route_guidance.models.data.ETA
import nl.talririx.route_guidance.models.data.WebSocketEvent
import nl.talririx.route_guidance.models.data.events.InvalidLocationEvent
import nl.talririx.route_guidance.models.data.events.RerouteTriggerEvent
import nl.talririx.route_guidance.models.enums.EventTypes

/**
 * What a guidance session reports to the app.
 */
interface DalleZaListener {
    fun onETAChanged(eta: ETA)
    fun onInvalidLocation(invalidLocationEvent: InvalidLocationEvent)
    fun onNotificationReceived(event: String, eventType: EventTypes)
    fun onRerouteTrigger(rerouteTriggerEvent: RerouteTriggerEvent)
    fun onWebSocketStatusChanged(webSocketEvent: WebSocketEvent)
}
