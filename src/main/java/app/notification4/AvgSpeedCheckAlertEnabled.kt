package app.notification4

import kotlinx.coroutines.CoroutineScope

/**
 * Average speed checks share the single warningAlertEnabled setting.
 */
fun avgSpeedCheckAlertEnabled(service: AppNotificationService): suspend CoroutineScope.() -> Boolean = {
    service.settings.warningAlertEnabled.get()
}
