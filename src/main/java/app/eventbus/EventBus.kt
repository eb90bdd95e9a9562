package app.eventbus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.coroutines.launchOn
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class EventBus<E>(
    val busName: String,
    private val replay: Int
) {

    private val liveData = MutableLiveData<E>()

    /**
     * extraBufferCapacity of 3 lets up to three events wait for slow collectors before emit
     * suspends; one event is replayed only when replay is 0.
     */
    private val events = MutableSharedFlow<E>(replay = if (replay == 0) 1 else 0, extraBufferCapacity = 3)
    val eventFlow = events.asSharedFlow()


    /**
     * Send an event onto this [EventBus]
     */
    fun send(event: E) {
        // postValue may be called from any thread, but values posted before the main thread runs
        // are merged and only the last is delivered.
        liveData.postValue(event)
        // Emission runs in a fresh Main scope that no owner cancels, so send never suspends its
        // caller.
        CoroutineScope(Dispatchers.Main).launch {
            events.emit(event)
        }
    }

    /** Whether anything observes this bus now. */
    fun hasObservers(): Boolean = liveData.hasObservers()

    /**
     * Same as [send].
     */
    fun post(event: E) = send(event)

    /**
     * Subscribe a callback function to this [EventBus]
     * @return A unique [EventBusLifecycleOwner] instance that can be used to cancel the subscription
     */
    fun subscribe(target: (E) -> Unit): EventBusLifecycleOwner {
        val subscription = EventBusLifecycleOwner()
        // With replay mode 1, the value already held by the LiveData is skipped once
        var skipReplay = replay == 1 && liveData.value != null
        // LiveData.observe must be called on the main thread; the current value is delivered right
        // after it.
        launchOn(Dispatchers.Main) {
            liveData.observe(
                subscription,
                GuardedHandler(Ref.BooleanRef().apply { element = skipReplay }, target, this@EventBus, subscription)
                    .toObserver()
            )
        }
        return subscription
    }

    /** For Java views that subscribe with a method reference to a void method. */
    fun subscribe(target: java.util.function.Consumer<E>): EventBusLifecycleOwner = subscribe { event: E -> target.accept(event) }

    private fun Function1<E, Unit>.toObserver() = FunctionObserver(this)

    private class FunctionObserver<T>(private val delegate: Function1<T, Unit>) :
        Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = delegate

        // Wrappers of the same function compare equal, so observer lookup and removal match by the
        // wrapped function.
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return delegate == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            return delegate.hashCode()
        }

        override fun onChanged(t: T) {
            delegate.invoke(t)
        }
    }
}
