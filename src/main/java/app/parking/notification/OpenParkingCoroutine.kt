package app.parking.notification

import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ResettableStateValue
import nl.talririx.parking.domain.navigation.ParkingEntrySource

internal class OpenParkingCoroutine {

    /**
     * Suspends until the shared channel takes the event, so it must run inside a coroutine.
     */
    suspend fun run() {
        // Asks the main screen to open parking as if from a hint, with no destination.
        ResettableStateValue.INSTANCE.send(
            MainViewModel.Event.OpenParking(
                source = ParkingEntrySource.FromHint,
                destination = null,
            )
        )
    }
}
