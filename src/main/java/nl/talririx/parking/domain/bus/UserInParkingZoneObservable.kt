/*
 * Keeps a Boolean state that starts as false, through StateObservable; reset sends false again
 * from a coroutine on the main dispatcher.
 */
package nl.talririx.parking.domain.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.constants.StateObservable

object UserInParkingZoneObservable : StateObservable<Boolean>() {
    override val initialValue: Boolean = false

    /**
     * With SupervisorJob, a failed reset does not cancel this scope, so later resets can still
     * launch.
     */
    private val resetScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun reset() {
        resetScope.launch {
            send(initialValue)
        }
    }
}
