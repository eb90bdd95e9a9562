/*
 * Renders the night mode settings screen as a scrolling themed column with a switch for automatic
 * mode and, below it, an explicit dark or light choice. Both the switch's checked state and
 * whether the options show are read from nightModeState, so they follow each change to it. Switch
 * toggles go through NightModeSelectionListener, and the explicit choice goes through
 * NightModeOptionsContent, which shares the same callbacks and state.
 */
package app.settings.display

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose3.ThemeUtils
import theme3.spacedByTheme
import ui.listitem.switchItemWithColors
import settings.ProBadge
import language.getString
import nl.talririx.models.enums.NightModeTypes
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Holds the screen's inputs so that invoke can be called from inside a Box content lambda; isPro
 * both enables the switch and decides whether a badge is drawn.
 */
class NightModeDorneDorContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val isPro: Boolean,
    private val callbacks: NightModeViewModel,
    private val onBannerClick: () -> Unit,
    private val nightModeState: State<NightModeTypes>
) {

    @Composable
    operator fun invoke(scope: BoxScope) {

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(top = ThemeUtils.getSpacing()).roundedClip(),
                verticalArrangement = Arrangement.spacedByTheme(),
                horizontalAlignment = Alignment.Start
            ) {
                // The label comes from the AUTOMATIC entry's resource because the switch stands
                // for that mode only.
                val nightModeLabel = getString(NightModeTypes.AUTOMATIC.onOffResId)
                val radioTitleKey = nightModeState.value
                switchItemWithColors(
                    text = nightModeLabel,
                    checked = radioTitleKey == NightModeTypes.AUTOMATIC,
                    enabled = isPro,
                    trailingContent = if (!isPro) { { ProBadge() } } else null,
                    onCheckedChange = remember(isPro, callbacks, onBannerClick) {
                        { checked: Boolean -> NightModeSelectionListener(isPro, callbacks, onBannerClick).invoke(checked); Unit }
                    }
                )

                // The options show only for an explicit dark or light choice, so turning the
                // switch on hides them, though during the exit animation they still compose with
                // AUTOMATIC as the state.
                AnimatedVisibility(
                    visible = nightModeState.value == NightModeTypes.DARK_THEME || nightModeState.value == NightModeTypes.LIGHT_THEME,
                    content = { NightModeOptionsContent(callbacks, nightModeState)(this) }
                )
            }
        }
    }
}
