package app.incident.screens

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.compose.units.pxToDp
import app.flow.DpConverter
import app.ui.compose3.roundedClip
import language.stringResourceLocale
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.listitem.switchItemWithColors
import kotlin.math.max

/**
 * DorneDorContent (DorneDorContent.kt holds it with a composer-explicit body that Kotlin can't compile) with that
 * body written as the Compose code it stands for, under the parameter names its screen
 * (SettingsWarningIncidentDetail) gives: the content of an incident warning's screen inside the Pro banner. The
 * incident's header, the warning switch (switching on plays the test sound of the screen) and a bottom spacer
 * that leaves room for the banner measured in bannerSize.
 */
class DorneDorContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val isPro: Boolean,
    private val isPending: Boolean,
    private val incident: Incident?,
    private val onToggleIncidentWarning: (SignalScreens, Boolean) -> Unit,
    private val signalScreens: SignalScreens,
    private val onPlayTestSound: (SignalScreens) -> Unit,
    private val context: Context,
    private val bannerSize: MutableState<IntSize>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = FMXTheme.dimensions.spacing.medium)
                .verticalScroll(scrollState)
                .animateContentSize(),
            verticalArrangement = getThemeSpacing(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // True for every non-Pro user, and for a Pro user only while the warning is on; the switch uses the
            // same rule.
            val isActive = !isPro || isPending
            if (incident != null) {
                settings.warnings.ReportHeaderItem(Modifier, incident, isActive, isPending, false, false) {}
            }
            switchItemWithColors(
                modifier = Modifier.roundedClip(),
                onCheckedChange = remember(onToggleIncidentWarning, signalScreens, onPlayTestSound) {
                    ToggleSignalHandler(onToggleIncidentWarning, signalScreens, onPlayTestSound)
                },
                title = stringResourceLocale(R.string.common_warning),
                checked = isActive,
                isPro = isPro,
            )
            // The larger of 70dp and the banner's measured height plus 56dp, in pixels and back.
            val padding = DpConverter.dpToPx(70, context)
            val spacer = DpConverter.dpToPx(56, context) + bannerSize.value.height.toFloat()
            Spacer(Modifier.height(pxToDp(max(padding, spacer).toInt())))
        }
    }
}
