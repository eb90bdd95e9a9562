package app.settings.extra

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.ui.dialogs.ConfirmationDialogViewModel

/**
 * Back on the screen (resumed), notification access is read again: the user may have given it in the system
 * settings that the screen's dialog opened.
 */
fun DoNotDisturbSettingsViewModel.onLifecycleEvent(context: Context, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) {
        val listeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        notificationAccessGranted.value =
            listeners != null && listeners.contains(context.packageName + "/nl.talririx.services.socialmediablocker.SocialMediaBlockerService")
    }
}

/** The blocker switch, as SocialMediaBlockerCallback handles it for the screen's current state. */
fun DoNotDisturbSettingsViewModel.checkedChanged(
    checked: Boolean,
    uiState: DoNotDisturbSettingsViewModel.DoNotDisturbUIState,
    context: Context,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
) {
    SocialMediaBlockerCallback(confirmationDialogViewModel, context, this, mutableStateOf(uiState)).invoke(checked)
}
