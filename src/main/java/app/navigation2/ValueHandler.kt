/*
 * Wraps untyped functions as ValueHandler: one negates an Int, and the other only casts its
 * argument to TripHistoryDeviceType and returns Unit.
 */
package app.navigation2

import nl.talririx.features.talvera.model.TripHistoryDeviceType

class ValueHandler(private val action: (Any?) -> Any?) {
    operator fun invoke(value: Any?) = action(value)
}

fun createValueHandler() =
    ValueHandler { -(it as Int) }

fun createDeviceTypeHandler() =
    ValueHandler {
        it as TripHistoryDeviceType
        Unit
    }
