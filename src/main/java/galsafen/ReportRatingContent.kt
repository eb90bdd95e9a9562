/*
 * Lists two correction choices, a red-light camera and a different speed limit, as rows in a
 * full-width column. Each row is marked selected from its own flag. Clicking either row first sets
 * the caller-owned MutableState to false and then runs that row's callback.
 */
package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme3.spacedByTheme
import app.ui.compose3.defaultSpacing as rowSpacing
import rge.tech.usuarios.R

@Composable
fun AnimatedVisibilityScope.ReportRatingContent(
    showRedLight: Boolean,
    onRedLightSelected: () -> Unit,
    showSpeed: Boolean,
    onDifferentSpeedSelected: () -> Unit,
    state: MutableState<Boolean>
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedByTheme(),
        horizontalAlignment = Alignment.Start) {
        // Both rows use the same rowSpacing start offset, so their icons line up.
        reportCorrectionRow(
            startOffset = rowSpacing(),
            icon = R.drawable.ic_red_light_circle,
            text = R.string.report_correction_has_red_light_cam,
            selected = showRedLight,
            onClick = remember(onRedLightSelected) {
                {
                    // The state is cleared before the callback runs, so the callback already sees
                    // false.
                    state.value = false
                    onRedLightSelected()
                }
            }
        )
        reportCorrectionRow(
            startOffset = rowSpacing(),
            icon = R.drawable.ic_report_max_speed,
            text = R.string.report_correction_has_different_speed,
            selected = showSpeed,
            onClick = remember(onDifferentSpeedSelected) {
                {
                    state.value = false
                    onDifferentSpeedSelected()
                }
            }
        )
    }
}
