/*
 * Tracks event bus subscriptions in a synchronized set so they can be cancelled singly, all
 * together, or all except some kept ones. Every method is synchronized, and removing or clearing
 * unsubscribes before dropping entries.
 */
package app.eventbus

import java.util.Collections
import javax.inject.Inject

class SubscriptionManager @Inject constructor() {

    val subscriptions = Collections.synchronizedSet(hashSetOf<EventBusLifecycleOwner>())

    @Synchronized
    fun add(subscription: EventBusLifecycleOwner) {
        subscriptions.add(subscription)
    }

    @Synchronized
    fun remove(subscription: EventBusLifecycleOwner?) {
        subscription?.apply {
            unsubscribe()
            subscriptions.remove(this)
        }
    }

    @Synchronized
    fun clear() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    @Synchronized
    fun clearExcept(vararg exceptions: EventBusLifecycleOwner) {
        subscriptions.filter { it !in exceptions }.forEach { it.unsubscribe() }
        // With no exceptions, every subscription is cancelled and the set is emptied; otherwise
        // only the kept ones remain.
        if (exceptions.isEmpty()) subscriptions.clear()
        else subscriptions.retainAll(exceptions.toList())
    }

}
