/*
 * Draws the animal-on-road warning settings as one scrolling column: a header, a warning switch, a
 * sound switch shown only while the warning is on, and a bottom spacer. AnimalDorneDorContent
 * holds all state and callbacks as constructor values and is rendered by calling it with a
 * BoxScope, which it does not read. Every callback it fires carries settings.screenType, so the
 * caller decides which warning is changed. The spacer reads bannerHeightState, which another
 * composable must fill, so the last switch can scroll clear of a banner drawn over the column.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import language.stringResourceLocale
import ui.listitem.switchItemWithColors
import app.ui.compose3.roundedClip
import app.ui.compose3.getSpacing
import content.presentation.readThemeColor
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState
import theme3.FMXTheme.getDimensions

/**
 * The enabled flag feeds soundCanBeLoud on both switches, while settings give the checked states
 * and the header flags.
 */
class AnimalDorneDorContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val settings: BasicWarningUIState,
    private val onWarningToggle: (SignalScreens, Boolean) -> Unit,
    private val onSoundToggle: (SignalScreens) -> Unit,
    private val onPlaySoundClicked: () -> Unit,
    private val enabled: Boolean,
    private val playSoundContent: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    private val context: Context,
    private val bannerHeightState: MutableState<IntSize>
) {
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
            // The header gets a new Incident typed ANIMAL_ON_ROAD on every recomposition, and an
            // empty pin handler, so tapping the pin there changes nothing.
            ReportHeaderItem(
                modifier = Modifier,
                isActive = settings.isEnabled,
                showPin = settings.showPin,
                showAlertSound = settings.showSoundAlert,
                isDefaultAlertSignal = settings.soundSignal == AlertSignalTypes.DEFAULT,
                incident = Incident().also { it.incidentType = IncidentType.ANIMAL_ON_ROAD },
                onTogglePin = { }
            )

            // The checked state follows isEnabled. Switching on also calls
            // onSoundToggle, but only when showSoundAlert is set. Switching off calls only
            // onWarningToggle. The pro-banner request goes to onPlaySoundClicked.
            switchItemWithColors(
                modifier = Modifier.roundedClip(),
                title = stringResourceLocale(R.string.common_warning),
                onToggleEnabled = { isEnabled ->
                    onWarningToggle(settings.screenType, isEnabled)
                    if (isEnabled && settings.showSoundAlert) onSoundToggle(settings.screenType)
                },
                checked = settings.isEnabled,
                soundCanBeLoud = enabled,
                onShowDorneDor = { onPlaySoundClicked() }
            )

            // The sound switch exists only while the warning is on; turning the warning off
            // removes it without changing soundSignal.
            if(settings.isEnabled) {
                // Its checked state is true only for DEFAULT. Toggling on sends DEFAULT and then
                // calls onSoundToggle, while toggling off sends SILENT alone. The second argument
                // to playSoundContent is always false here.
                switchItemWithColors(
                    modifier = Modifier.clip(RoundedCornerShape(size = getDimensions().shapes.medium)),
                    title = stringResourceLocale(R.string.play_sound_at_warning),
                    onToggleEnabled = { isDefault ->
                        playSoundContent(settings.screenType, false, if (isDefault) AlertSignalTypes.DEFAULT else AlertSignalTypes.SILENT)
                        if (isDefault) onSoundToggle(settings.screenType)
                    },
                    checked = settings.soundSignal == AlertSignalTypes.DEFAULT,

                    soundCanBeLoud = enabled,
                    onShowDorneDor = { onPlaySoundClicked() }
                )
            }

            // The spacer takes the larger of a 70 dp floor and the measured banner height plus 56
            // dp, both in pixels. With a 0x0 banner the floor wins. If 70 dp is 140 px and 56 dp
            // is 112 px, a 100 px banner gives max(140, 212) = 212 px, which pxToDp converts back.
            val bannerPaddingPx = DpConverter.dpToPx(70, context)
            val bannerHeightPx = bannerHeightState.value.height + DpConverter.dpToPx(56, context)
            Spacer(modifier = Modifier.height(height = pxToDp(maxOf(bannerPaddingPx, bannerHeightPx).toInt())))
        }
    }
}
