/*
 * Draws the optional trailing switch of a header item, and composes nothing when showSwitch is
 * false. The switch reads its checked value from the checkedState it is given, which the owning
 * item also writes. Toggles go through a remembered ToggleOrBackHandler that flips that state and
 * reports the new value.
 */
package ui.listitem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import theme3.FMXTheme

internal class HeaderSwitchContent (val enabled: Boolean, val onCheckedChange: ((Boolean) -> Unit)?, val checkedState: MutableState<Boolean>, val showSwitch: Boolean, val modifier: Modifier, val columnScope: ColumnScope) {
    @Composable
    operator fun invoke() {
        if (showSwitch) {


            // align is a ColumnScope extension, so the Column's scope is entered here; a disabled
            // switch is also drawn at 20% opacity, besides its own disabled colors.
            val modifier = with(columnScope) { modifier
                .padding(
                    start = FMXTheme.getDimensions().spacing.horizontalPadding,
                    top = FMXTheme.dimensions.spacing.medium,
                    end = FMXTheme.dimensions.spacing.medium,
                )
                .alpha(if (enabled) 1f else 0.2f)
                .align(Alignment.CenterHorizontally)}
            val checkedValue = checkedState.value

            val colors = FMXTheme.getSwitchColors()

            val handler = onCheckedChange
            // Keyed on the callback only, so a new onCheckedChange builds a new handler while an
            // unchanged one reuses it.
            val onToggleOrBackHandler = remember(handler ) { ToggleOrBackHandler(checkedState, handler)  }
            Switch(

                modifier = modifier,
                checked = checkedValue,
                enabled = enabled,
                onCheckedChange = onToggleOrBackHandler,
                colors = colors,

            )

        }
    }

}
