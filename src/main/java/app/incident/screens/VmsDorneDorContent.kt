/*
 * Draws the VMS warning settings as one scrolling column: a header showing both toggles, a switch
 * for showing active VMS signs, a switch for closed-lane warnings, and a bottom spacer. Each
 * switch passes its new value straight to its own callback, and the column only shows the values
 * held in settings. The spacer reads bannerHeightState, which is filled elsewhere, to keep the
 * last switch reachable under an overlaid banner.
 */
package app.incident.screens

import app.compose.units.pxToDp
import app.flow.DpConverter
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import language.stringResourceLocale
import ui.listitem.switchItemWithColors
import app.ui.compose3.roundedClip
import app.ui.compose3.getSpacing
import content.presentation.readThemeColor
import settings.warnings.WarningsSettingsViewModel.VMSWarningUIState

/**
 * Screen content as a class that is invoked with a BoxScope receiver. The scope is not read. The
 * enabled flag feeds soundCanBeLoud on both switches; the settings give their checked state.
 */
internal class VmsDorneDorContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val settings: VMSWarningUIState,
    private val onVmsToggle: (Boolean) -> Unit,
    private val onDorneDorClicked: () -> Unit,
    private val enabled: Boolean,
    private val onClosedLanesToggle: (Boolean) -> Unit,
    private val context: Context,
    private val bannerHeightState: MutableState<IntSize>,
) {
    /**
     * Renders from constructor values only, so new settings take effect only through a new
     * instance built by the caller.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = readThemeColor())
                .padding(
                    horizontal = getSpacing(),
                    vertical = 0.dp
                )
                .verticalScroll(scrollState),
            verticalArrangement = getThemeSpacing(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header flags come from the same two settings that check the switches below, so
            // the header and the switches always agree.
            VmsHeaderItem(
                modifier = Modifier,
                showVmsEnabled = settings.vmsEnabled,
                showClosedLanesEnabled = settings.laneClosedIsEnabled
            )
            // The VMS and closed-lanes switches both route their pro-banner request to the same
            // onDorneDorClicked.
            switchItemWithColors(
                modifier = Modifier.roundedClip(),
                title = stringResourceLocale(R.string.show_active_vms_signs),
                onToggleEnabled = onVmsToggle,
                checked = settings.vmsEnabled,
                soundCanBeLoud = enabled,
                onShowDorneDor = { onDorneDorClicked() }
            )
            // Unlike the animal screen's sound switch, this switch is always shown, whatever
            // vmsEnabled is.
            switchItemWithColors(
                modifier = Modifier.roundedClip(),
                title = stringResourceLocale(R.string.warnings_for_closed_lanes),
                onToggleEnabled = onClosedLanesToggle,
                checked = settings.laneClosedIsEnabled,

                soundCanBeLoud = enabled,
                onShowDorneDor = { onDorneDorClicked() }
            )

            // The spacer takes the larger of 70 dp and the banner height plus 56 dp, in pixels. If
            // 70 dp is 210 px and 56 dp is 168 px, a 30 px banner gives max(210, 198) = 210 px, so
            // the floor still wins.
            val bannerPaddingPx = DpConverter.dpToPx(70, context)
            val bannerHeightPx = bannerHeightState.value.height + DpConverter.dpToPx(56, context)
            Spacer(
                modifier = Modifier.height(
                    height = pxToDp(maxOf(bannerPaddingPx, bannerHeightPx).toInt())
                )
            )
        }

    }
}
