/*
 * Base for long-running services that also act as a LifecycleOwner. start and stop are
 * synchronized and wrap the subclass hooks so that their exceptions are only logged. They also
 * update isStarted and move the lifecycle between STARTED and CREATED. Event-bus subscriptions
 * added through addSubscription are kept in a SubscriptionManager and cleared on every stop.
 */
package app.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.coroutines.launchInScope
import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers

abstract class BaseBackgroundService : LifecycleOwner {

    abstract val name: String

    private val lifecycleRegistry = LifecycleRegistry(this)

    var isStarted = false
        private set
    val subscriptionManager = SubscriptionManager()

    abstract fun onStart()
    abstract fun onStop()

    /**
     * isStarted becomes true and the lifecycle moves to STARTED even when onStart threw; the start
     * message is logged only when onStart succeeds.
     */
    @Synchronized fun start() {
        try {
            onStart()

            val message = "starting service $name"
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        } catch (e: Exception) {
            val message = "[%s] didn't start when needed! $e".format(name)
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }

        isStarted = true
        // The state change goes through the main dispatcher because LifecycleRegistry must be
        // updated on the main thread.
        launchInScope(Dispatchers.Main) {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    @Synchronized fun stop() {
        val message = "stopping service $name"
        AppLog.logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        try {
            onStop()
        } catch (e: Exception) {
            val message = "[%s] didn't stop when needed! $e".format(name)
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }

        // Subscriptions are cleared after onStop, even if onStop threw, so a later start begins
        // with none.
        unsubscribeToAll()
        isStarted = false
        launchInScope(Dispatchers.Main) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * Clears every tracked subscription except the ones passed in.
     */
    open fun unsubscribeToAllExcept(vararg subscriptions: EventBusLifecycleOwner) {
        subscriptionManager.clearExcept(*subscriptions)
    }

    open fun unsubscribeToAll() {
        subscriptionManager.clear()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Returns its argument so a subscription can be registered and kept in one expression.
     */
    open fun addSubscription(subscription: EventBusLifecycleOwner) : EventBusLifecycleOwner {
        subscriptionManager.add(subscription)
        return subscription
    }

    open fun removeSubscription(subscription: EventBusLifecycleOwner) {
        subscriptionManager.remove(subscription)
    }

}
