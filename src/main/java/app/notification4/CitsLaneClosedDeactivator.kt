/*
 * Marks the current lane-closed report inactive 7.5 seconds after launch, hiding its overlay.
 */
package app.notification4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun citsLaneClosedDeactivator(service: AppNotificationService): suspend CoroutineScope.() -> Unit = {
    delay(7500L)

    service.laneClosed?.let {
        service.deactivateReport(it)
    }
}
