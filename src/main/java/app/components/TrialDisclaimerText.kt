/*
 * Shows a centered, dimmed disclaimer line for a pro trial. The line comes from a string resource
 * filled with an end date computed from today and an optional text held by the caller.
 */
package app.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import rge.tech.usuarios.R
import theme3.currentTypography
import theme3.FMXTheme

/**
 * textState is read during composition, so changing it recomposes the disclaimer; a null value
 * reaches the resource as an empty string.
 */
class TrialDisclaimerText(private val textState: MutableState<String?>) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // The trial ends 30 days from today
        val currentDateTime = LocalDate.now().plusDays(30)
        // The pattern gives a two-digit day, a two-digit month and a four-digit year joined by
        // hyphens, in the default locale.
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val text = currentDateTime.format(formatter)
        // The formatted date fills the resource's first format argument and the text the second;
        // the date is taken again from the system clock on every recomposition.
        val subText = stringResource(
            R.string.pro_trial_sub_text_disclaimer,
            text,
            textState.value.orEmpty()
        )

        // Full width with side padding; the text uses the secondary text color at 70 percent
        // alpha.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = FMXTheme.dimensions.radius.medium, end = FMXTheme.dimensions.radius.medium),
            textAlign = TextAlign.Center,
            text = subText,
            style = currentTypography().bodySmall.copy(
                color = FMXTheme.colors.textSecondary
                    .copy(alpha = 0.7f),
            )
        )
    }
}
