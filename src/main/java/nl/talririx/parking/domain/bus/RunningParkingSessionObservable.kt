package nl.talririx.parking.domain.bus

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.session.SessionRepository
import app.core.coroutines.launchOn

class RunningParkingSessionObservable
    @Inject
    constructor(
        private val sessionRepository: SessionRepository,
    ) {
        // Replaced wholesale by refresh and send; flow() and state follow the current source,
        // so collectors that started earlier switch to it.
        private val _value = MutableStateFlow<Flow<Parking4411Session?>>(flowOf(null))

        // Forwards the current source flow and cancels its context once the collector goes away.
        private val state: Flow<Parking4411Session?> =
            callbackFlow<Parking4411Session?> {
                _value.flatMapLatest { it }.collect { value ->
                    send(value)
                }

                val job = this.coroutineContext
                // Not reached: the current source is followed until the collector goes away.
                awaitClose {
                    job.cancel()
                }
            }

        fun flow(): Flow<Parking4411Session?> = _value.flatMapLatest { it }.distinctUntilChanged()

        suspend fun refresh() {
            _value.value =
                sessionRepository.observeRunningSessions().map {
                    // Keeps only the first running session; an empty list yields null.
                    it.firstOrNull()
                }
        }

        // Returns the launched job so callers can wait until null is set.
        fun reset(): Job =
            launchOn(Dispatchers.Main) {
                send(null)
            }

        suspend fun send(value: Parking4411Session?) {
            _value.value = flowOf(value)
        }

        fun stateFlow(
            scope: CoroutineScope,
            started: SharingStarted,
            initialValue: Parking4411Session?,
        ): StateFlow<Parking4411Session?> = state.stateIn(scope, started, initialValue)
    }
