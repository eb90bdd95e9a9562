/*
 * Draws one horizontal dialog row with a centred label, followed by an icon when iconRes is
 * non-null. Spacing and text style come from FMXTheme. The icon is tinted only when iconTint is
 * also given; without it the drawable keeps its own colours.
 */
package ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.pullrefresh.e_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import theme3.FMXTheme
import semantics.SemanticsLambdas

class LandscapeDialogContent2(
    private val text: String,
    private val textColor: Color,
    private val iconRes: Int?,
    private val iconTint: Color?,
) {

    @Composable
    operator fun invoke() {
        val dims = FMXTheme.dimensions
        val typography = FMXTheme.typography

        // spacedBy puts the medium gap only between children, so a row without an icon has no
        // trailing space.
        Row(
            horizontalArrangement = Arrangement.spacedBy(dims.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier.semantics(properties = e_2(1)),
                color = textColor,
                style = typography.labelLarge,
                textAlign = TextAlign.Center,
            )

            iconRes?.let { res ->
                val colorFilter = iconTint?.let { tint -> ColorFilter.tint(color = tint) }

                Image(
                    painter = painterResource(id = res),
                    contentDescription = "",
                    modifier = Modifier.semantics(properties = SemanticsLambdas(3)),
                    colorFilter = colorFilter,
                )
            }
        }
    }
}
