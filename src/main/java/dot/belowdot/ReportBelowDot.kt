/*
 * Draws the report step shown below the dot during onboarding: two equal columns, each with an
 * icon and a caption (speed trap, then danger), plus a tip line shown only in the REPORT_BEFORE
 * state. The onboarding state dims the whole row after a successful report, while the animation
 * state dims one column at a time. When both apply, their opacities multiply.
 */
package dot.belowdot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation2.AnimationState
import app.animation2.DotOnboardingState
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

@Composable
fun WarnAndEvaluateReport(dotOnboardingState: DotOnboardingState, dotRiveState: AnimationState) {
    // The offset moves the block up 80 dp when drawn but does not change its measured size, so it
    // can overlap content above without pulling later siblings up.
    Column(
        Modifier.offset(y = (-80).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In REPORT_SUCCESS the whole row is drawn at half opacity; if a column is also dimmed,
        // that column ends up at 0.5 × 0.5 = 0.25.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (dotOnboardingState == DotOnboardingState.REPORT_SUCCESS) 0.5f else 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both columns take weight 1f, so they split the row width evenly. This one holds the
            // speed-trap icon and is dimmed when the animation state is REPORT_DANGER, which
            // leaves the other column at full opacity.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .alpha(if (dotRiveState == AnimationState.REPORT_DANGER) 0.5f else 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed 48 dp square with Fit scaling keeps the icon's aspect ratio inside that
                // box.
                Image(
                    painter = painterResource(id = R.drawable.ic_speed_trap),
                    contentDescription = "image description",
                    modifier = Modifier.width(48.dp).height(48.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
                    text = stringResourceLocale(R.string.dot_onboarding_warn_and_evaluate_warning_speedcam),
                    color = FMXTheme.colors.textSecondary,
                    style = FMXTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
            // Holds the danger icon and caption and is dimmed when the animation state is
            // REPORT_SPEEDTRAP.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .alpha(if (dotRiveState == AnimationState.REPORT_SPEEDTRAP) 0.5f else 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_ew_exclamation),
                    contentDescription = "image description",
                    modifier = Modifier.width(48.dp).height(48.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
                    text = stringResourceLocale(R.string.dot_onboarding_warn_and_evaluate_warning_danger),
                    color = FMXTheme.colors.textSecondary,
                    style = FMXTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The tip sits outside the row, so the row's success dimming never applies to it; it is
        // only composed in REPORT_BEFORE.
        if (dotOnboardingState == DotOnboardingState.REPORT_BEFORE) {
            Text(
                modifier = Modifier.padding(top = FMXTheme.dimensions.spacing().medium),
                text = stringResourceLocale(R.string.dot_onboarding_tip_warn_and_evaluate_warning),
                color = FMXTheme.colors.content().onSurface().primary(),
                style = FMXTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}
