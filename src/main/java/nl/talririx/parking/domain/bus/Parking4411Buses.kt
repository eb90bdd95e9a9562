package nl.talririx.parking.domain.bus

import app.eventbus.EventBus

// The bus of Parking4411BusKt as the property Kotlin callers import.

val bus4411Update: EventBus<Parking4411Update>
    get() = Parking4411BusKt.getBus4411Update()
