package app.notification4

import kotlinx.coroutines.CoroutineScope

/**
 * Speed trap alerts share the single warningAlertEnabled setting.
 */
fun speedTrapAlertEnabled(service: AppNotificationService): suspend CoroutineScope.() -> Boolean = {
    service.settings.warningAlertEnabled.get()
}
