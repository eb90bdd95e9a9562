/*
 * Shows a circular floating button for choosing fuel, but only while the activity's navigation
 * event is Idle. Its badge is built from the fuel model's button state. Both flows are collected
 * as Compose state, so a change in either one recomposes this content. A tap asks the fuel model
 * to update its selection state with SHOW.
 */
package map

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import fuel.ui.FuelCodeBadge
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import nl.talririx.fmx.activities.main.MainViewModel
import app.ui.compose3.ThemeUtils
import app.fuel3.ModeSwitchMap
import theme3.FMXTheme

internal class FuelSelectButtonContent(private val fragment: MapFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val buttonState = fragment.fuelModel.buttonState.collectAsState()
        val navState = fragment.activityViewModel.events.collectAsState()
        // The fuel select button is only shown in the idle map state
        if (navState.value == MainViewModel.Event.Idle) {
            val dp = ThemeUtils.getSpacing()
            val mod = Modifier.padding(
                bottom = dp,
                start = ThemeUtils.getSpacing(),
            )
            // The click lambda is remembered per fragment, so recompositions reuse the same
            // instance rather than building a new one each time.
            FloatingActionButton(
                remember(fragment) { { fragment.fuelModel.updateFuelSelectionState(ModeSwitchMap.SHOW) } },
                mod,
                CircleShape,
                containerColor = FMXTheme.colors.permissions.abstracts.low,
                contentColor = contentColorFor(
                    FMXTheme.colors.permissions.abstracts.low,
                ),
                content = { FuelCodeBadge(buttonState.value) },
            )
        }
    }
}
