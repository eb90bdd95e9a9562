/*
 * Draws a station's name as one bold, single-line title inside a row, with its style and colour
 * taken from the current theme. The caller must supply its RowScope so the text can be centred
 * vertically in that row.
 */
package fuel.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import content.presentation.readValue
import fuel.model.FuelStation
import theme2.ColorResources
import theme3.AppTypography

internal class FuelDefaultItemContent(
    private val station: FuelStation,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Modifier.align(Alignment.CenterVertically) exists only inside RowScope, so the passed-in
        // scope is entered just to build this modifier.
        val columnModifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
        // With maxLines = 1 and Ellipsis, a long station name is cut off with "…" rather than
        // wrapping onto a second line.
        Text(
            text = station.stationName(context),
            modifier = columnModifier,
            style = AppTypography.LocalTypography.current.titleMedium.copy(
                color = ColorResources.LocalAppColors.current.readValue(),
                fontWeight = FontWeight.W600
            ),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
