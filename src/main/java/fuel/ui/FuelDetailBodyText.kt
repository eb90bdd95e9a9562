/*
 * Shows a station's address as start-aligned body text, using the theme's primary text colour.
 */
package fuel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import fuel.model.FuelStation
import theme2.ColorResources
import theme3.AppTypography

internal class FuelDetailBodyText(private val station: FuelStation) {
    @Composable
    operator fun invoke() {
        // The address is shown unchanged; this composable neither truncates it nor limits its
        // lines.
        Text(
            text = station.address,
            textAlign = TextAlign.Start,
            style = AppTypography.LocalTypography.current.bodyMedium.copy(
                color = ColorResources.LocalAppColors.current.base.text.primary
            )
        )
    }
}
