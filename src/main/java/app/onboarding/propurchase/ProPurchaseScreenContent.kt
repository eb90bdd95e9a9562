/*
 * Lays out a Pro purchase screen: a background box, then a column holding a header with the given
 * label and highlight flag and a footer with the leading and trailing content, all under a dimmed
 * content color.
 */
package app.onboarding.propurchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import theme2.LocalFmxColors

@Composable
private fun ProPurchaseScreenContent(
    modifier: Modifier,
    innerPadding: PaddingValues,
    leadingContent: () -> Unit,
    label: String,
    highlighted: Boolean?,
    trailingContent: () -> Unit
) {
    // Descendants that read LocalContentColor get gray100 at 70% opacity instead of the
    // surrounding content color.
    CompositionLocalProvider(
        LocalContentColor provides LocalFmxColors.current.colors.gray100.value.copy(alpha = 0.7f),
    ) {
        ProBackgroundBox()
        // Padding is applied before fillMaxSize, so the column fills only the space left inside
        // innerPadding.
        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderList(
                text = label,
                highlightedSmall = highlighted,
            )
            Footer(
                leadingContent = leadingContent,
                trailingContent = trailingContent,
            )
        }
    }
}
