package app.notification4

import kotlinx.coroutines.CoroutineScope

/**
 * Lane closed alerts share the single warningAlertEnabled setting.
 */
fun citsLaneClosedAlertEnabled(service: AppNotificationService): suspend CoroutineScope.() -> Boolean = {
    service.settings.warningAlertEnabled.get()
}
