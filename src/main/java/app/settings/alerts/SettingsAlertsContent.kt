/*
 * Wraps an alerts dialog as a three-argument function of scope, composer and int; each of the
 * dialog's two callbacks replaces the view model's temporary state with an action object.
 */
package app.settings.alerts

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class SettingsAlertsContent(
    val launcher: ManagedActivityResultLauncher<String, Boolean?>?,
    val viewModel: SettingsAlertsViewModel
): Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * None of the three arguments is read, and the nullable launcher is forwarded unchanged.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        intValue: Int
    ) {
        enableAlertsDialog(
            {
                viewModel.updateTemporaryState {
                    NotificationPermissionAction(
                        launcher,
                        viewModel
                    )
                }
            },
            { viewModel.updateTemporaryState { StateUpdateAction(viewModel) } })
    }
}
