/*
 * Lifecycle observer callback for the auto-start settings screen. On create it runs the setup
 * handler with the dialog view model and logs a screen analytics event. On each resume it hands a
 * PermissionRequestAction built from the stored arguments to the resume handler. All other events
 * are ignored.
 */
package autostart

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics2.AnalyticsLogger
import app.ui.dialogs.ConfirmationDialogViewModel

class LifecycleEventHandler(
    private val onResumeHandler: (PermissionRequestAction) -> Unit,
    private val onCreateHandler: (ConfirmationDialogViewModel) -> Unit,
    private val scope: ConfirmationDialogViewModel,
    private val context: Context,
    private val movementState: AutoStartViewModel.AutoStartOnMovementUIState,
    private val suspendHandler: (Any?, Any?) -> Any?,
    private val onResult: (Any?) -> Any?) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // movementState is captured when this handler is built, so every resume sends that
            // same snapshot, and a newer state needs a new handler.
            Lifecycle.Event.ON_RESUME -> onResumeHandler(
                PermissionRequestAction(
                    movementState,
                    suspendHandler,
                    context,
                    scope,
                    onResult
                )
            )
            Lifecycle.Event.ON_CREATE -> {
                onCreateHandler(scope)
                AnalyticsLogger.logEventSimple(
                    context,
                    "settings_auto_start_screen"
                )
            }
            else -> {}
        }
    }
}
