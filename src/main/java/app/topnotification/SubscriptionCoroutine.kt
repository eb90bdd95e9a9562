/*
 * Mirrors permissionGranted into the manager's locationPermissionFlow, inverted so that true means
 * the permission is missing; collect suspends the calling coroutine for as long as that flow keeps
 * emitting.
 */
package app.topnotification

import app.constants.permissionGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionCoroutine(private val manager: TopNotificationManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = permissionGranted
        flow.collect(PermissionCollector<Any?>(manager))
    }

    private class PermissionCollector<T>(private val manager: TopNotificationManager) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            manager.locationPermissionFlow.value = !(value as Boolean)
        }
    }
}
