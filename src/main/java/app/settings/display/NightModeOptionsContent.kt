package app.settings.display

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.flagging.a
import app.ui.dimens.LocalDimensions
import language.getString
import listeners.OptionChangedCallback
import nl.talririx.models.enums.NightModeTypes
import toggles.MultiToggleDefaultColumn

class NightModeOptionsContent(
    private val callbacks: NightModeViewModel,
    private val nightModeState: State<NightModeTypes>
): @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val dimensions = LocalDimensions.current
        Column(verticalArrangement = a(dimensions, Arrangement), horizontalAlignment = Alignment.Start) {
            // selected is built from the same getString calls, so it equals one of these labels.
            val nightModeTypesItems = listOf(
                getString(NightModeTypes.DARK_THEME.onOffResId),
                getString(NightModeTypes.LIGHT_THEME.onOffResId)
            )

            // While the automatic mode is selected, the dark theme is shown as the chosen option
            val lightDarkTheme = if (nightModeState.value != NightModeTypes.AUTOMATIC) nightModeState.value else NightModeTypes.DARK_THEME
            // AnimatedVisibility keeps composing this content while it animates out, and by then
            // the state may already be AUTOMATIC. The fallback keeps selected one of the two
            // labels.
            val selected = getString(lightDarkTheme.onOffResId)

            MultiToggleDefaultColumn(
                modifier = Modifier,
                items = nightModeTypesItems,
                selected = selected,
                showBanner = false,
                onOptionChanged = remember(callbacks) { OptionChangedCallback(callbacks, 1) }
            )
        }
    }
}
