package app.notification4

import kotlinx.coroutines.CoroutineScope

/**
 * Speed cam alerts share the single warningAlertEnabled setting.
 */
fun speedCamAlertEnabled(service: AppNotificationService): suspend CoroutineScope.() -> Boolean = {
    service.settings.warningAlertEnabled.get()
}
