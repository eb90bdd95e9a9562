package app.notification4

import kotlinx.coroutines.CoroutineScope

/**
 * Average speed checks share the single alertEnabled setting.
 */
fun avgSpeedCheckAlertEnabled(service: AppNotificationService): suspend CoroutineScope.() -> Boolean = {
    service.settings.alertEnabled.get()
}
