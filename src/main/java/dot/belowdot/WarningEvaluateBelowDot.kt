/*
 * Draws a fixed hint block with no parameters or state: a pair of localized yes/no labels side by
 * side, then one caption line below them. An outer Column holds a full-width Row split into two
 * equal halves and then the caption, with strings resolved through stringResourceLocale and
 * styling taken from AppTheme and FMXTheme.
 */
package dot.belowdot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.FMXTheme

/**
 * Yes/no labels shown below the dot, with the warn-and-evaluate caption underneath.
 */
@Composable
fun WarnAndEvaluateBelowDot() {
    // The negative y offset moves the drawing up by 105dp without changing the measured size, so
    // siblings still lay out around the original position.
    Column(
        modifier = Modifier.offset(y = -105.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth gives the Row a bounded width, which the two weight(1f) children need in
        // order to split it evenly.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each column gets half the row; the -15dp here and +15dp on the other push the labels
            // 30dp further apart without changing their measured widths.
            Column(
                modifier = Modifier.weight(1f).offset(x = -(15).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResourceLocale(id = R.string.action_yes),
                    modifier = Modifier.padding(top = AppTheme.dimensions.spacing.labelSpacing),
                    color = FMXTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                )
            }

            Column(
                modifier = Modifier.weight(1f).offset(x = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResourceLocale(id = R.string.action_no),
                    modifier = Modifier.padding(top = AppTheme.dimensions.spacing.labelSpacing),
                    color = FMXTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }
        // The caption lies outside the Row, so the outer Column places it at Start.
        // TextAlign.Center only centres its lines within the text's own width.
        Text(
            text = stringResourceLocale(id = R.string.dot_onboarding_tip_warn_and_evaluate_warning_evaluate),
            modifier = Modifier.padding(top = AppTheme.dimensions.spacing.captionSpacing),
            color = AppTheme.colors.palette.textColors.caption,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium,
        )
    }
}
