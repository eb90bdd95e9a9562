/*
 * Shows the dark or light choice as a two-item toggle and writes the picked mode back through
 * setNightMode on the view model. The items and the selected value are both localized labels built
 * from the same enum resources, so the toggle can match the selection by its text.
 */
package app.settings.display

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import language.getString
import nl.talririx.models.enums.NightModeTypes
import app.ui2.FMXMultiToggleDefaultColumn

class NightModeOptionsContent(
    private val callbacks: NightModeViewModel,
    private val nightModeState: State<NightModeTypes>
){

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val dimensions = LocalDimensions.current
        Column(verticalArrangement = Arrangement.spacedBy(dimensions.spacing.small), horizontalAlignment = Alignment.Start) {
            // The order matters: index 0 is dark and index 1 is light, which matches the mapping
            // in onSelectionChanged.
            val nightModeTypesItems = listOf(
                getString(NightModeTypes.DARK_THEME.onOffResId),
                getString(NightModeTypes.LIGHT_THEME.onOffResId)
            )

            // While the automatic mode is selected, the dark theme is shown as the chosen option
            val lightDarkTheme = if (nightModeState.value != NightModeTypes.AUTOMATIC) nightModeState.value else NightModeTypes.DARK_THEME
            val selected = getString(lightDarkTheme.onOffResId)

            // The handler ignores the label and maps by position, so any index other than 0
            // becomes LIGHT_THEME; it is remembered per callbacks instance.
            FMXMultiToggleDefaultColumn(
                modifier = Modifier,
                items = nightModeTypesItems,
                selected = selected,
                showBanner = false,
                onSelectionChanged = remember(callbacks) { { _: String, index: Int -> callbacks.setNightMode(if (index == 0) NightModeTypes.DARK_THEME else NightModeTypes.LIGHT_THEME) } }
            )
        }
    }
}
