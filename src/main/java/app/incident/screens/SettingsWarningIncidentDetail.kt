/*
 * Composes the incident warning settings screen. One scroll state is shared by the outer banner
 * container and the inner content. A remembered size state carries the banner's measured size from
 * the container's onPositioned callback to the content, which reserves space for it. The banner is
 * hidden for pro users, and the scroll position is reported upward on each composition.
 */
package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.ui.prostatus.rememberIsPro
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState

@Composable
fun SettingsWarningIncidentDetail(
    modifier: Modifier = Modifier,
    incident: Incident?,
    warningScreens: SignalScreens,
    isPending: Boolean,
    isPro: Boolean = rememberIsPro().value,
    onDorneDorClicked: () -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit
) {

    val scrollState = rememberScrollState()
    // Reading scrollState.value here recomposes the function on every scroll change. It reports
    // true for any offset past the top and false at zero.
    onUserIsScrolling(scrollState.value > 0)
    val dorneDorState = rememberSettingsDorneDorState()
    val context = LocalContext.current
    // Size reported by the pro banner, used to reserve space below the content
    val bannerSize = remember { mutableStateOf(IntSize(0, 0)) }

    SettingsDorneDor(
        scrollState = scrollState,
        config = dorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { bannerSize.value = it },
        hidden = isPro
    ) {
        // A new content instance is created on each recomposition and drawn with the container's
        // scope passed as this.
        DorneDorContent(
            modifier = modifier,
            scrollState = scrollState,
            isPro = isPro,
            isPending = isPending,
            incident = incident,
            onToggleIncidentWarning = onToggleWarning,
            signalScreens = warningScreens,
            onPlayTestSound = onPlayTestSound,
            context = context,
            bannerSize = bannerSize,
        ).invoke(this)

    }
}
