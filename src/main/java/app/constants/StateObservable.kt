/*
 * StateObservable keeps one latest value in a MutableStateFlow and exposes it three ways: as a
 * plain flow, as a channel-backed flow, and as a StateFlow tied to a caller's scope. Subclasses
 * supply the starting value and a reset. send overwrites the current value, so slow collectors see
 * only the newest.
 */
package app.constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.stateIn

abstract class StateObservable<T>() {
    abstract val initialValue:T
    abstract fun reset(): Any
    private val _value: MutableStateFlow<T> = MutableStateFlow(initialValue)
    val value: Flow<T> = _value
    open suspend fun send(value: T) {
        _value.value= value
    }
    /**
     * Relays each stored value into the producer channel, and awaitClose keeps the channel open
     * until the collector cancels.
     */
    val state: Flow<T> = channelFlow {
        value.collect(StateValueEmitter(this))

        awaitClose { } }

    open fun stateFlow(scope: CoroutineScope, started: SharingStarted, initialValue:T) =
        state.stateIn(scope = scope, started = started, initialValue = initialValue)

    class StateValueEmitter<T>(private val valueCollector: SendChannel<T>):FlowCollector<T> {

        override suspend fun emit(value: T) {
            valueCollector.send(value)
        }

}
}
