/*
 * Lazily creates one shared event bus for road-closure incidents, each event flagged as added or
 * not.
 */
package nl.talririx.fmcore.models.eventbuses

import app.eventbus.EventBus
import nl.talririx.fmcore.data.model.reports.Incident

object RoadClosureValidationBus {
    /**
     * Built on first access, then the same instance is returned.
     */
    val busRoadClosureValidation: EventBus<Event> by lazy { createBusRoadClosureValidation() }

    data class Event(val roadClosure: Incident, val isAdded: Boolean)

    private fun createBusRoadClosureValidation(): EventBus<Event> {
        return EventBus(
            "BusRoadClosureValidation",
            0
        )
    }
}
