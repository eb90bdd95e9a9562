/*
 * Wraps an event handler so that a set skip flag suppresses exactly one event and is then cleared.
 * If the handler throws, the error is logged with the bus name and the subscription is cancelled.
 */
package app.eventbus

import app.log2.AppLog
import kotlin.jvm.internal.Ref

class GuardedHandler<E>(
    private val skipFlag: Ref.BooleanRef,
    private val handler: (E) -> Unit,
    private val bus: EventBus<E>,
    private val subscription: EventBusLifecycleOwner
): (E) -> Unit {
    override fun invoke(event: E) {
        try {
            if (!skipFlag.element) handler(event)
            skipFlag.element = false
        } catch (e: Exception) {
            AppLog.logError("[EventBus] Exception occurred on eventbus ${bus.busName}: $e")
            subscription.unsubscribe()
        }
    }

}
