/*
 * Renders the body of the railway-crossing warning settings inside a box: a train header, a
 * warning switch and, while the warning is on, a sound switch. The caller owns the scroll state
 * and the measured banner size and passes them in. Switch taps go to handler objects built from
 * the callbacks and `warningState`, and `isLocked` is passed unchanged to both switches. The
 * bottom spacer's height adds `bannerSize` to 56dp in pixels and uses at least 70dp, so the last
 * row can scroll clear of the banner.
 */
package app.incident.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntSize
import app.compose.units.pxToDp
import app.flow.DpConverter
import app.valsaza.SpacingValsaZa
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.SettingsSmallSignalItem
import settings.warnings.SignalSmallHeaderItem
import settings.warnings.WarningsSettingsViewModel
import theme3.FMXTheme
import ui.listitem.switchItemWithColors
import kotlin.math.max
import app.ui.compose3.roundedClip
import app.ui.compose3.verticalSpacing

/** Content shown inside the pro banner of the railway crossing warning settings. */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun BoxScope.SettingsWarningsRailwayCrossingContent(
    modifier: Modifier,
    warningState: WarningsSettingsViewModel.BasicWarningUIState,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onInfoClick: () -> Unit,
    scrollState: ScrollState,
    isLocked: Boolean,
    context: Context,
    bannerSize: MutableState<IntSize>,
) {
    // Unlike the bumpy-road screen, this column has no `animateContentSize`, so showing or hiding
    // the sound row changes the height at once. Scrolling goes through the `scrollState` supplied
    // by the caller.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .background(color = FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.verticalSpacing(),

        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Read once and used for both the header's sound badge and the sound switch's checked
        // state, so they always agree within one composition.
        val soundAlertSignal = warningState.soundSignal

        // The train icon and title fill the small header, and a separate pin drawable is shown on
        // the map car icon. Its pin callback is empty here.
        SignalSmallHeaderItem(
            modifier = Modifier,
            smallSignalAsset =
            SettingsSmallSignalItem(
                pinIcon = R.drawable.ic_train,
                title = stringResourceLocale(id = R.string.railway_crossings)
            ),
            mapCarIconValue = R.drawable.ic_train_pin,
            isActive = warningState.isEnabled,
            showPin = warningState.showPin,
            showAlertSound = warningState.showSoundAlert,
            isDefaultAlertSignal = soundAlertSignal == AlertSignalTypes.DEFAULT,
            onTogglePin = { },
        )

        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            title = stringResourceLocale(id = R.string.common_warning),
            checked = warningState.isEnabled,
            onCheckedChange =
            remember(onToggleWarning, warningState, onPlayTestSound) {
                // Built with the same three inputs that key the `remember`, so a new handler is
                // made whenever the callbacks or the warning state change.
                SignalScreenToggleHandler(
                    onToggleWarning = onToggleWarning,
                    warningState = warningState,
                    onPlayTestSound = onPlayTestSound,
                )
            },
            onInfoClick = remember(onInfoClick) { { onInfoClick() } },
            isLocked = isLocked,
        )

        // The sound switch is only composed while the warning is enabled.
        if (warningState.isEnabled) {
            switchItemWithColors(
                modifier =
                Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.shapes.cornerRadius)),
                title = stringResourceLocale(id = R.string.play_sound_at_warning),
                checked =
                soundAlertSignal == AlertSignalTypes.DEFAULT,
                onCheckedChange =
                remember(onToggleSound, warningState, onPlayTestSound) {
                    // Like the warning handler, this is keyed on `warningState`, so it never holds
                    // on to an old sound signal.
                    AlertSignalToggleHandler(
                        onToggleSound = onToggleSound,
                        warningState = warningState,
                        onPlayTestSound = onPlayTestSound,
                    )
                },
                onInfoClick = remember(onInfoClick) { { onInfoClick() } },
                isLocked = isLocked,
            )
        }

        // Bottom space grows with the measured banner height
        Spacer(
            modifier =
            Modifier
                .height(
                    max(
                        a = DpConverter.dpToPx(70, context),
                        b = DpConverter.dpToPx(56, context) + bannerSize.value.height,
                    ).toInt().pxToDp()
                )
        )
    }
}
