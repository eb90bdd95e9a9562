/*
 * Lays out a full-size column for the traffic-light signal setting that is padded horizontally and
 * scrolls vertically. The column holds a single header item. The caller supplies the scroll state,
 * the warning state and the toggle and click callbacks. The item's on state is read from
 * warningState.isEnabled on each composition, and its enabled flag comes straight from enabled.
 */
package app.composables2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import content.presentation.readThemeColor
import language.stringResourceLocale
import ui.listitem.ComposableHeaderItem
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel
import app.ui.compose3.getSpacing
import app.ui.compose3.roundedClip

class SettingsVriBanner(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val warningState: WarningsSettingsViewModel.VRIWarningUIState,
    val onVriToggled: (Boolean) -> Unit,
    val onDorneDorClicked: () -> Unit,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(readThemeColor())
                .padding(horizontal = getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val base = Modifier.roundedClip()
            val icons = listOf(VriSignalItem)
            val desc = stringResourceLocale(R.string.description_signal_trafficlight)
            val isOn = warningState.isEnabled
            // Because remember is keyed on onDorneDorClicked, the same wrapper lambda is kept
            // until a different callback is passed, so the header item sees a stable click handler
            // between recompositions.
            val wrapped = remember(onDorneDorClicked) { { onDorneDorClicked() } }
            // The arguments are positional, so their order must match ComposableHeaderItem's
            // parameter list. The literal true sits between the description and enabled.
            ComposableHeaderItem(base, onVriToggled, wrapped, icons, desc, true, enabled, isOn)
        }
    }
}
