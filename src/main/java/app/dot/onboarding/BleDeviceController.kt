package app.dot.onboarding

import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager
import javax.inject.Inject

/**
 * What a device firmware update started from the device settings keeps open: the device bus
 * subscriptions made while it runs. Resetting the update session releases them.
 */
class BleDeviceController @Inject constructor() {
    val disposables = SubscriptionManager()
    var deviceEventsDisposable: EventBusLifecycleOwner? = null
    val updateSession = UpdateSession()

    /** The update session, under the names the update sheet's steps use for it. */
    val controller: UpdateSession get() = updateSession
    val dfuClient: UpdateSession get() = updateSession
    @JvmField
    val updater: UpdateSession = updateSession

    inner class UpdateSession {
        fun reset() {
            disposables.clear()
            deviceEventsDisposable = null
        }

        fun clearCache() = reset()

        fun release() = reset()
    }
}
