package app.profile

import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ResettableStateValue
import nl.talririx.parking.domain.navigation.ParkingEntrySource

class ParkingEntrySender : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the events channel accepts the event, which has the Default origin and no
        // data.
        ResettableStateValue.events.send(
            MainViewModel.Event.Default(
                origin = ParkingEntrySource.Default,
                data = null,
            ),
        )
    }

}
