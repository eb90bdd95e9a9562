/*
 * Base for background tasks that are also lifecycle owners. start and stop move the lifecycle
 * between STARTED and CREATED on the main thread, then call the subclass hooks. Event bus
 * subscriptions are tracked in one manager so they can be cleared together. The timer methods
 * default to no timer.
 */
package tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseTask : LifecycleOwner {

    private val mSubscriptionManager = SubscriptionManager()

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    abstract fun onStart()
    abstract fun onStop()

    open fun addSubscription(subscription: EventBusLifecycleOwner): EventBusLifecycleOwner {
        mSubscriptionManager.add(subscription)
        return subscription
    }

    open fun removeSubscription(subscription: EventBusLifecycleOwner) {
        mSubscriptionManager.remove(subscription)
    }

    /**
     * Equality compares class-name hashes, so any two instances of the same subclass count as
     * equal and act as a single entry in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? BaseTask)?.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    /**
     * The state is changed before onStart runs, so lifecycle observers already see STARTED when
     * the hook executes.
     */
    suspend fun start() {
        withContext(Dispatchers.Main){
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
            onStart()
        }
    }

    suspend fun stop() {
        withContext(Dispatchers.Main) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
            onStop()
        }
    }

    /**
     * Returns -1 together with a null getTimerTask for tasks that have no timer.
     */
    open fun getTimerInterval(): Long {
        return -1
    }

    open fun getTimerTask(): TimerTask? {
        return null
    }

    open fun unsubscribeToAll() {
        mSubscriptionManager.clear()
    }

    open fun unsubscribeToAllExcept(vararg subscriptions: EventBusLifecycleOwner) {
        mSubscriptionManager.clearExcept(*subscriptions)
    }
}
