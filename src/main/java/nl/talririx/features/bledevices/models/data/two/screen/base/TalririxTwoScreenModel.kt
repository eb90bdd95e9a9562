/*
 * Base for the screen states of a TalririxTwo device. Each subclass names the screen it wants and
 * reacts to button presses. It reaches its owner through the parent for redraws. Subscriptions
 * opened while active go into one shared manager, which onStop clears before calling
 * didBecomeInactive.
 */
package nl.talririx.features.bledevices.models.data.two.screen.base

import android.content.Context

import androidx.annotation.CallSuper

import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen

import app.eventbus.SubscriptionManager

abstract class TalririxTwoScreenModel(
    val context: Context,
    val screenModelParent: TalririxTwoScreenModelParent
) {
    val subscriptionManager = SubscriptionManager()

    /** The screen this state wants shown, or null when it has none. */
    abstract val screen: TalririxTwoScreen?

    abstract val name: String

    abstract fun didBecomeActive()

    abstract fun didBecomeInactive()

    abstract fun buttonPressed(buttonEvent: TalririxDeviceButtonEvent)

    fun requestScreenRefresh() {
        screenModelParent.requestScreenRefresh()
    }

    @CallSuper
    open fun onStart() {
    }

    @CallSuper
    open fun onStop() {
        subscriptionManager.clear()
        didBecomeInactive()
    }
}
