package app.profile

import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ResettableStateValue
import nl.talririx.parking.domain.navigation.ParkingEntrySource

class ParkingEntrySender : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the events channel accepts the event, which has the Default source and no
        // destination.
        ResettableStateValue.INSTANCE.send(
            MainViewModel.Event.OpenParking(
                source = ParkingEntrySource.Default,
                destination = null,
            ),
        )
    }

}
