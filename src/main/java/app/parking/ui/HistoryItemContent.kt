/*
 * Draws one of two composable bodies, picked by the kind given at construction, from untyped
 * captured values. Kind 0 renders a row of paged parking history: a date separator, or a session
 * row shaped by its neighbours. Any other kind renders the road-closure warning settings from the
 * warnings view model's incident state. The caller passes the row index as the second argument and
 * the Composer as the third; the first and fourth are ignored.
 */
package app.parking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.ui.dimens.LocalDimensions
import java.text.SimpleDateFormat
import nl.talririx.models.enums.SignalScreens
import nl.talririx.parking.domain.model.Parking4411Session
import settings.warnings.WarningsSettingsViewModel as WarningsViewModel
import text.DisplayText
import theme3.FMXTheme as ThemeAccess
import app.incident.screens.SettingsWarningIncidentDetail
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import theme3.FMXTheme

/**
 * The meaning of owner, state and callback depends on kind: paging items, date formatter and row
 * click handler for 0; view model, back action and NavController otherwise.
 */
class HistoryItemContent(val owner: Any?, val state: Any?, val callback: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
    val block = p3 as Composer
    // Only 0 selects the history row; every other value falls through to the warnings screen.
    when (this.kind) {
    0 -> invokeComposable(block) {
    val ownerRef = this.owner as LazyPagingItems<Parking4411Session>
    val formatter = this.state as MutableState<SimpleDateFormat>
    val index = p2 as Int
    // Indexing the paging items can start a page load; a null result (not yet loaded) draws
    // nothing for this row.
    val item = ownerRef[index] ?: return@invokeComposable
    if (item.type == "separator") {
        Text(
            text = DisplayText.format(formatter.value.format(item.timeStart)),
            modifier = Modifier.padding(top = FMXTheme.dimensions.radius.medium, bottom = FMXTheme.dimensions.spacing.small),
            style = ThemeAccess.typography.titleSmall
        )
    } else {
        // Neighbours are read with peek so that checking them does not trigger loading; outside
        // the list the neighbour is null and counts as a non-separator.
        val type = if (index > 0) ownerRef.peek(index - 1)?.type else null
        val nextType = if (index < ownerRef.itemCount - 1) ownerRef.peek(index + 1)?.type else null
        // Rows that border a separator get rounded corners on that side.
        val shape = when {
            // A row with separators on both sides is alone in its group, so all four corners are
            // rounded, e.g. index 5 with separators at 4 and 6.
            type == "separator" && nextType == "separator" -> {
                val topStart = ThemeAccess.dimensions.corners.listItem
                val topEnd = ThemeAccess.dimensions.corners.listItem
                val bottomStart = ThemeAccess.dimensions.corners.listItem
                RoundedCornerShape(topStart, topEnd, ThemeAccess.dimensions.corners.listItem, bottomStart)
            }
            // The first row after a separator rounds only its top corners.
            type == "separator" -> {
                val topStart = LocalDimensions.current.corners.listItem
                RoundedCornerShape(topStart = topStart, topEnd = LocalDimensions.current.corners.listItem)
            }
            // The last row before a separator rounds only its bottom corners.
            nextType == "separator" -> {
                val bottomStart = LocalDimensions.current.corners.listItem
                RoundedCornerShape(bottomEnd = LocalDimensions.current.corners.listItem, bottomStart = bottomStart)
            }
            else -> RoundedCornerShape(0.dp)
        }
        Column(modifier = Modifier.clip(shape)) {
            ParkingHistoryItem(Modifier, callback as (Parking4411Session) -> Unit, item)
            // The transparent 1 dp divider spaces rows within a group; it is left out before a
            // separator, and the last list row (nextType null) still gets one.
            if (nextType != "separator") {
                HorizontalDivider(thickness = 1.dp, color = Color.Transparent)
            }
        }
    }
    }
    else -> invokeComposable(block) {
    val viewModel = this.owner as WarningsViewModel
    val onBack = this.state as () -> Unit
    val onNavigate = this.callback as NavController
    // Collecting the state flow recomposes this body whenever the incident warning state changes.
    val uiState = viewModel.uiState.collectAsState()
    // Keyed on the view model, so the same toggle instance is reused across recompositions until
    // the view model changes.
    val toggle = remember(viewModel) { viewModel::toggleWarningEnabled }
    val enabled = uiState.value.enabled
    val playTest = remember<(SignalScreens) -> Unit>(viewModel) { { viewModel.playTestSound(it) } }
    WarningsSettingsScreen(null, enabled, false, onBack, toggle, playTest, onNavigate)
    }
    }
    }
}

/** The road-closure warning settings (kind 1's screen) read the incident warnings' state. */
private val WarningsViewModel.uiState get() = incidentStateFlow

/**
 * The switch shown here reflects only the road-closure setting.
 */
private val WarningsViewModel.IncidentWarningUIState.enabled: Boolean get() = roadClosureIsEnabled

/** The road-closure incident warning's settings: its switch, test sound and the Pro banner. */
@androidx.compose.runtime.Composable
private fun WarningsSettingsScreen(
    modifier: Modifier?,
    enabled: Boolean,
    // The detail reads the Pro state itself (its banner and switches stay behind the Pro check).
    @Suppress("UNUSED_PARAMETER") isPro: Boolean,
    onDorneDorClicked: () -> Unit,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    navController: NavController,
) {
    // A fresh Incident of type ROAD_CLOSURE is remembered once so the detail gets a stable
    // incident across recompositions; scroll events are ignored.
    SettingsWarningIncidentDetail(
        modifier = modifier ?: Modifier,
        incident = remember { Incident().apply { incidentType = IncidentType.ROAD_CLOSURE } },
        warningScreens = SignalScreens.ROAD_CLOSURE,
        isPending = enabled,
        onDorneDorClicked = onDorneDorClicked,
        onPlayTestSound = onPlayTestSound,
        onToggleWarning = onToggleWarning,
        onUserIsScrolling = {},
    )
}
