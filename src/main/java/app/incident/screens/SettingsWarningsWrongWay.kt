/*
 * Builds the scrolling body of the wrong-way warning settings: a header with one bullet point, a
 * rounded group of two switches, a test-sound status line, a play button and a trailing spacer.
 * Each callback is wrapped in a small listener object held with remember and keyed on that
 * callback, so the same object is reused until the caller passes a new lambda. The switches read
 * warningSettings, while the status line reads isPlayingTestSound from wrongWayState. The spacer
 * grows with bannerHeight, so whatever writes that state drives how far the list can scroll.
 */
@file:JvmName("SettingsWarningsWrongWayContent")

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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import app.compose.units.pxToDp
import app.core.coroutines.dpToPx
import app.ui.compose3.horizontalScreenPadding
import app.valsaza.ThemeColorHelper
import app.valsaza.ThemeValsaZa
import app.settings.navigation.NavItem
import app.ui.composables.FilledButton
import app.ui.compose3.roundedClip
import theme3.spacedByTheme
import language.stringResourceLocale
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel
import settings.warnings.PlaySoundText as playSoundText
import content.presentation.readThemeColor
import theme3.FMXTheme
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import ui.listitem.ComposableHeaderItem
import ui.listitem.switchItemWithColors

@Composable
fun BoxScope.SettingsWarningsWrongWay(
    modifier: Modifier,
    scrollState: ScrollState,
    onDorneDorClicked: () -> Unit,
    wrongWayState: WarningsSettingsViewModel.WarningsSettingsUIState,
    onNavigate: (SignalScreens) -> Unit,
    context: Context,
    warningSettings: WarningsSettingsViewModel.WrongWayWarningUIState,
    onSoundChanged: (SignalScreens, Boolean) -> Unit,
    isEnabled: Boolean,
    onWrongWayChanged: (screens: SignalScreens, boolean: Boolean) -> Unit,
    bannerHeight: MutableState<IntSize>
) {
    // The caller's modifier is applied first. The background and horizontal padding come before
    // verticalScroll with the shared scrollState, so they sit on the viewport rather than on the
    // scrolled content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = horizontalScreenPadding())
            .verticalScroll(scrollState)
    ) {
        // Tapping the header goes to onDorneDorClicked, the same callback both switch containers
        // use. The message comes from resources and the single bullet from WrongWaySingletons.
        ComposableHeaderItem(
            modifier = Modifier.roundedClip(),
            onClick = remember(onDorneDorClicked) {
                ActionForwarder(
                    onDorneDorClicked
                )
            },
            bulletpoints = listOf(
                WrongWaySingletons.bulletPoint
            ),
            message = stringResourceLocale(R.string.description_wrong_way_driver),
            isExpanded = false
        )

        // The top gap uses a radius dimension, not a spacing one, and the clip to the medium
        // rounded shape gives both switches one shared rounded outline.
        Column(
            modifier = Modifier
                .padding(top = FMXTheme.dimensions.radius.medium)
                .clip(RoundedCornerShape(FMXTheme.dimensions.shapes.medium)),
            verticalArrangement = Arrangement.spacedByTheme()
        ) {
            // Both switches share isEnabled. When they are disabled, only the container click path
            // built from onDorneDorClicked remains meaningful.
            switchItemWithColors(
                Modifier,
                title = stringResourceLocale(R.string.signal_when_nearing),
                onSwitchChanged = remember(onSoundChanged) {
                    // The first switch shows warnOnApproach and reports changes through
                    // onSoundChanged, not onWrongWayChanged.
                    WrongWayDriverToggle(
                        onSoundChanged
                    )
                },
                onContainerClicked = remember(onDorneDorClicked) {
                    ActionForwarder(
                        onDorneDorClicked,
                    )
                },
                isChecked = warningSettings.warnOnApproach,
                isEnabled = isEnabled
            )
            switchItemWithColors(
                Modifier,
                title = stringResourceLocale(R.string.settings_signal_wdw_sub),
                onSwitchChanged = remember(onWrongWayChanged) {
                    // The second switch shows warnOnSelf, and its listener is built from 0 and
                    // onWrongWayChanged.
                    ScreenSwitchListener(
                        0,
                        onWrongWayChanged
                    )
                },
                onContainerClicked = remember(onDorneDorClicked) {
                    ActionForwarder(
                        onDorneDorClicked,
                    )
                },
                isChecked = warningSettings.warnOnSelf,
                isEnabled = isEnabled
            )
        }

        // The testing state comes from wrongWayState, a separate UI state object from the
        // warningSettings that drives the switches.
        playSoundText(
            modifier = Modifier
                .padding(
                    top = FMXTheme.dimensions.spacing.medium,
                    bottom = FMXTheme.dimensions.spacing.padding
                )
                .align(Alignment.CenterHorizontally),
            isTestingSound = wrongWayState.isPlayingTestSound
        )

        // PlayButtonLambdas(0) runs inside the semantics block with its receiver. onClick reaches
        // onNavigate through a ScreenStateAction built with 0.
        FilledButton(
            modifier = Modifier
                .semantics { PlayButtonLambdas(0).invoke(this) }

                .align(Alignment.CenterHorizontally)
            ,
            buttonColors = ButtonColors2.Primary,
            buttonRole = ButtonRole.Selected,
            onClick = remember(onNavigate) {
                ScreenStateAction(
                    onNavigate,
                    0,
                )
            },
            content = WrongWaySingletons.buttonContent
        )

        // The spacer is at least 70 dp, or 56 dp plus the measured banner height when that sum is
        // larger. For example, if 70 and 56 dp came to 140 and 112 px, a 0 px banner gives 140 px
        // and a 100 px banner gives 212 px. toInt truncates the px value before it is converted
        // back to dp.
        val bannerHeightInDp = pxToDp(maxOf(
            dpToPx(70, context),
            dpToPx(56, context) + bannerHeight.value.height.toFloat()
        ).toInt())

        //Make sure that you can scroll past the floating banner
        Spacer(modifier = Modifier.height(bannerHeightInDp))

    }
}
