package app.notification4

import kotlinx.coroutines.CoroutineScope

/**
 * Early warnings share the single warningAlertEnabled setting.
 */
fun earlyWarningAlertEnabled(service: AppNotificationService): suspend CoroutineScope.() -> Boolean = {
    service.settings.warningAlertEnabled.get()
}
