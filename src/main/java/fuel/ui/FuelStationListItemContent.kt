/*
 * Renders a station row's text column: a trimmed one-line title above either the fuel price or,
 * when no fuel is set, a bold dash. The class holds the state, the title and a modifier. Its
 * Content extension is declared on RowScope, so it must be called inside a Row. It reads the state
 * on every composition, so changing the held Fuel recomposes the price area.
 */
package fuel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.dimens.AppDimens
import fuel.model.Fuel
import theme3.AppTypography
import theme3.FMXTheme

class FuelStationListItemContent(
    private val stationState: MutableState<Fuel?>,
    private val text: String,
    private val modifier: Modifier,
) {
    @Composable
    fun RowScope.Content() {
        // Reading the snapshot state here subscribes this composable, so setting
        // stationState.value to null swaps the price for the dash on the next recomposition.
        val fuel = stationState.value
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier,
                text = text.trim(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = FMXTheme.getTypography().titleMedium.copy(color = FMXTheme.colors.textPrimary),
                textAlign = TextAlign.Start
            )
            // The constructor modifier is applied only to the dash, while the title uses a bare
            // Modifier. The dash's line height is 1.5 times the regular text size, so 14sp gives
            // 21sp.
            if (fuel != null) {
                FuelPriceText(
                    fuel = fuel,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                )
            } else {
                // No price known: show a placeholder dash
                Text(
                    modifier = modifier,
                    text = "-",
                    style = TextStyle(
                        fontSize = AppDimens.dimens.textSizes.regular,
                        lineHeight = AppDimens.dimens.textSizes.regular * 1.5,
                        fontFamily = AppTypography.fontFamily,
                        fontWeight = FontWeight(700),
                    ).copy(color = FMXTheme.colors.textPrimary),
                )
            }
        }
    }
}
