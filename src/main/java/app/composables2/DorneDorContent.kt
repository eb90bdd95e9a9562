/*
 * Renders a scrollable settings column with one toggleable header for the warning titled by
 * text_130_kmh_warning_settings. Only while warningState.isEnabled holds, a sound signal selector
 * is shown below it. Toggle and sound changes go to the caller's callbacks, tagged with
 * warningState.screenType. The column keeps no state of its own besides remembered lambdas, so
 * what it shows changes only when the caller passes a new warningState.
 */
package app.composables2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import ui.listitem.ComposableHeaderItem
import theme2.LocalFmxColors
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel
import settings.warnings.SoundSignalSelector as soundSignalSelector
import ui.listitem.headerItem

@Composable
internal fun BoxScope.DorneDorContent(
    modifier: Modifier,
    scrollState: ScrollState,
    warningState: WarningsSettingsViewModel.BasicWarningUIState,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    enabled: Boolean,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
) {
    val colors = LocalFmxColors.current
    val dimens = LocalDimensions.current

    // Padding comes before verticalScroll, so the horizontal padding stays fixed while the content
    // scrolls; scrollState is passed in so the caller can read the offset.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.backgrounds.screen.primary)
            .padding(horizontal = dimens.spacing.medium)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResourceLocale(resource = R.string.text_130_kmh_warning_settings)

        val warning = warningState
        // Keyed on both the callback and the state, so a new screenType gets a fresh lambda
        // instead of one holding a stale captured warning.
        val onToggleClick = remember(onToggleWarning, warning) {
            { checked: Boolean -> onToggleWarning(warning.screenType, checked) }
        }

        val onHeaderItemClick = remember(onDorneDorClicked) {
            { onDorneDorClicked() }
        }

        // The header's checked flag mirrors isEnabled, so a flipped toggle only shows once the
        // caller updates warningState.
        val showIcon = warningState.isEnabled

        ComposableHeaderItem(
            modifier = Modifier,
            onClick = onHeaderItemClick,
            title = title,
            checked = showIcon,
            onCheckedChange = onToggleClick,
            enabled = enabled,
            toggleable = true,
        ) {}

        // Alleen laten zien als de toggle aan staat
        if (warningState.isEnabled) {
            // Remembered inside the if, so this lambda is dropped when the toggle turns off and
            // built again when it turns back on.
            val onSoundToggleClick = remember(onToggleSound, warning) {
                { loud: Boolean, signal: AlertSignalTypes -> onToggleSound(warning.screenType, loud, signal) }
            }

            val onSoundClick = remember(onDorneDorClicked) {
                PayloadLambda(onDorneDorClicked, 0) as () -> Unit
            }

            // isMultiToggle follows soundSignalCanBeLoud; each change arrives as (loud, signal)
            // and onSoundToggleClick adds screenType before calling onToggleSound.
            soundSignalSelector(
                modifier = Modifier,
                types = warningState.soundSignal,
                isMultiToggle = warningState.soundSignalCanBeLoud,
                onChange = onSoundToggleClick,
                callback = onSoundClick,
                enabled = enabled,
            )
        }

    }
}
