/*
 * Wraps the progress-report header in an always-visible fade container and forwards its two string
 * resource ids and trajectory item to SettingsSignalTrajectoryProgressReportHeaderContent,
 * together with the caller's box scope.
 */
package settings.warnings

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class ProgressReportHeaderContent(
    @StringRes private val labelResId: Int,
    @StringRes private val valueResId: Int,
    private val state: SettingsTrajectoryItem
) {

    @Composable
    operator fun invoke(
        boxScope: BoxScope
    ) {
        // The visibility flag is a constant true, so the content stays shown for as long as this
        // is composed.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SettingsSignalTrajectoryProgressReportHeaderContent(
                boxScope,
                labelResId,
                valueResId,
                state
            )
        }
    }

}
