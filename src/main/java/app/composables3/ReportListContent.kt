/*
 * Builds the report list for a lazy column in two sections: first the reports whose road passes
 * the known-prefix check, sorted by road number and drawn as joined cards, then every other report
 * sorted by date. The class is itself a function over LazyListScope, so it can be passed wherever
 * a list-building lambda is expected, and it emits one item per report whose look depends on its
 * neighbours. The composable of the same name puts a Scaffold on screen, with a top bar and body
 * built by other lambda classes, and lays an animated sheet over it. A saveable flag shared by the
 * top bar and the sheet decides whether that sheet is shown.
 */
package app.composables3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import app.core.coroutines.isNotNullOrEmpty
import app.progress.RoadNames
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import rge.tech.usuarios.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.reports.ui.AlertType
import app.reports.ui.ReportsListViewModel
import theme2.LocalFmxColors
import app.composables3.AnimatedSheetContent
import app.composables3.ReportListContentLambda
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road

class ReportListContent(
    val reports: List<BaseReport>,
    val context: Context,
    val onReportClick: (BaseReport) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The second filter is the exact negation of the first, so each report lands in exactly one of
     * the two sections.
     */
    override fun invoke(scope: LazyListScope) {


        // ── Road-reports section ────────────────────────────────────────────
        val sortedMidaLixWithKnownRoad =
            reports.filter{ RoadNames.isKnownRoadPrefix(it.road) }.sortedWith(RoadNumberComparator<BaseReport>())
        // Neighbours are read before the item is created, because the card shape depends on them;
        // getOrNull yields null past either end, so the first and last reports compare against
        // null.
        for (i in sortedMidaLixWithKnownRoad.indices) {
            val previousReport = sortedMidaLixWithKnownRoad.getOrNull(i - 1)
            val report = sortedMidaLixWithKnownRoad[i]
            val nextReport = sortedMidaLixWithKnownRoad.getOrNull(i + 1)
            scope.item {

                // A road that fails isNotNullOrEmpty is shown with the localized unknown label
                // instead.
                val roadName = if (report.road.isNotNullOrEmpty()) {
                    report.road ?: stringResource(R.string.unknown)
                } else {
                    stringResource(R.string.unknown)
                }

                // Only adjacent reports on an equal road join. Roads A1, A1, A1, A2 give TOP,
                // CENTER, BOTTOM, SINGLE, so the three A1 reports draw as one block.
                val backgroundStyle = when {
                    report.road == previousReport?.road && report.road == nextReport?.road -> BackgroundStyle.CENTER
                    report.road != previousReport?.road && report.road == nextReport?.road -> BackgroundStyle.TOP
                    report.road == previousReport?.road && report.road != nextReport?.road -> BackgroundStyle.BOTTOM
                    else -> BackgroundStyle.SINGLE
                }

                // Speed traps join city and direction with no separator, and a missing direction
                // adds nothing; traffic jams build their text from the context; any other type
                // shows no subtitle.
                val subtitle = when (report) {
                    is SpeedTrap -> {
                        val prefix = report.city
                        val direction = report.directionText ?: ""
                        "$prefix$direction"
                    }

                    is TrafficJam -> {
                        report.getDirectionText(context)
                    }

                    else -> null
                }

                ReportItem(
                    backgroundStyle = backgroundStyle,
                    report = report,
                    headerText = roadName,
                    subtitle = subtitle,
                    onReportClickCallback = { onReportClick(report) }
                )
            }
        }

        // ── Non-road reports section ────────────────────────────────────────
        val sortedTrafficJamsOnKnownRoad =
            reports.filterNot { RoadNames.isKnownRoadPrefix(it.road) }
                .sortedWith(ReportDateComparator<BaseReport>())


        // Same neighbour lookup as the road section, but drawing is handed to
        // ReportListItemContent, which gets both neighbours so it can choose its own shape.
        for (i in sortedTrafficJamsOnKnownRoad.indices) {
            val previousReport = sortedTrafficJamsOnKnownRoad.getOrNull(i - 1)
            val report = sortedTrafficJamsOnKnownRoad[i]
            val nextReport = sortedTrafficJamsOnKnownRoad.getOrNull(i + 1)
            scope.item {
                with(ReportListItemContent(report, previousReport, nextReport, context, onReportClick)) { Content() }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportListContent(
    modifier: Modifier,
    listState: LazyListState,
    isLoading: Boolean,
    reports: List<BaseReport>,
    reportsListViewModel: ReportsListViewModel,
    selectedTab: AlertType,
    selectedCountry: Country,
    selectedRoads: List<Road>,
    onReportClick: (BaseReport) -> Unit,
    onFinish: () -> Unit
) {

    // The sheet never rests half-open and accepts every requested state change.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true })

    // rememberSaveable keeps the open flag across configuration changes. The same state object
    // goes to the top bar and the sheet content, so either one can open or close the sheet.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    val animatedVisibilityState =
        remember { MutableTransitionState(false) }
    // Setting the target on every recomposition keeps the slide animation in step with the flag.
    // The transition starts out hidden.
    animatedVisibilityState.targetState = showBottomSheet.value
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = Modifier
            .background(LocalFmxColors.current.neutral.gray100)
            .systemBarsPadding(),
        topBar = {
            ReportListSheetContent(
                selectedTab,
                onFinish,
                coroutineScope,
                showBottomSheet,
                sheetState,
                selectedCountry,
                selectedRoads,
                reportsListViewModel
            ).invoke(currentComposer, 0)
        },
        content = { paddingValues ->
            ReportListContentLambda(
                isLoading,
                reports,
                listState,
                onReportClick,
                selectedCountry,
                selectedTab,
                selectedRoads,
            )(paddingValues)
        }
    )
    // Drawn after the Scaffold so the sheet appears above it, sliding in and out vertically.
    AnimatedVisibility(
        visibleState = animatedVisibilityState,
        enter = slideInVertically(),
        exit = slideOutVertically()
    ) {
        with(AnimatedSheetContent(
            coroutineScope,
            sheetState,
            showBottomSheet,
            reportsListViewModel,
            selectedCountry,
            selectedRoads,
        )) { Content() }
    }
}
