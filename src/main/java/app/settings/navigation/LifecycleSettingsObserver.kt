/*
 * Lifecycle callback for the auto-start settings screen that acts on two events and ignores all
 * others.
 */
package app.settings.navigation

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.analytics2.AnalyticsLogger
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel

internal class LifecycleSettingsObserver(private val viewModel: AutoStartViewModel, private val permissionState: ConfirmationDialogViewModel, private val context: Context) : (Lifecycle.Event) -> Unit {
    override fun invoke(p1: Lifecycle.Event) {
        when (p1) {
            // Runs on every resume, so the view model re-reads its state each time the screen
            // returns to the foreground, with the confirmation dialog model passed along.
            Lifecycle.Event.ON_RESUME -> viewModel.refresh(permissionState)
            Lifecycle.Event.ON_CREATE -> AnalyticsLogger.logEventSimple(context, "settings_auto_start_screen")
            else -> Unit
        }
    }
}
