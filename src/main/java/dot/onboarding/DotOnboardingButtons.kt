/*
 * Draws the onboarding top bar, which holds a single icon button chosen by the current onboarding
 * state. The four report states get a back button at the left edge that calls onBackClick. Every
 * other state gets a close button at the right edge that calls onCloseClick. The caller owns all
 * navigation, and the row only forwards taps.
 */
package dot.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.animation2.DotOnboardingState
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun DotOnboardingButtons(
    dotOnboardingState: DotOnboardingState,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // This is a pure mapping from state to button. For example, REPORT_SUCCESS shows back,
        // while any state not listed, such as a connect state, reaches else and shows close. A new
        // report step must be added to this list, or it will get the close button.
        when (dotOnboardingState) {
            DotOnboardingState.REPORT_BEFORE,
            DotOnboardingState.REPORT_SPEEDTRAP_SELECTED, DotOnboardingState.REPORT_DANGER_SELECTED, DotOnboardingState.REPORT_SUCCESS -> {

                // weight(1f) makes the Box fill the whole row width, so its alignment can pin the
                // button to the row's edge. Without it the Box would only wrap the button, and
                // Arrangement.Start would keep even the close button on the left.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    IconButton(
                        onClick = { onBackClick() },
                        modifier = Modifier
                            .padding(start = FMXTheme.dimensions.spacing.medium)
                            .size(FMXTheme.dimensions.iconButton.size)
                            .align(Alignment.CenterStart)
                    ) {
                        // Color.Unspecified leaves the drawable's own colours untinted, so the
                        // icon asset decides how it looks.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_rounded),
                            tint = Color.Unspecified,
                            contentDescription = stringResource(id = R.string.fmx_a11y_button_back)
                        )
                    }
                }
            }
            else -> {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    // Unlike the back button, the close button is padded on both sides, which
                    // keeps it the medium spacing away from the right edge.
                    IconButton(
                        onClick = { onCloseClick() },
                        modifier = Modifier
                            .padding(
                                start = FMXTheme.dimensions.spacing.medium,
                                end = FMXTheme.dimensions.spacing.medium
                            )
                            .size(FMXTheme.dimensions.iconButton.size)
                            .align(Alignment.CenterEnd)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.fmx_icon_button_close),
                            tint = Color.Unspecified,
                            contentDescription = stringResource(id = R.string.fmx_a11y_button_close)
                        )
                    }
                }
            }
        }
    }
}
