package app.composables3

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.reports.ui.AlertType
import app.reports.ui.ReportsListViewModel
import theme2.LocalFmxColors
import app.composables3.AnimatedSheetContent
import app.composables3.ReportListContentLambda
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.models.data.country.Country

/**
 * Hosts the report list under a top bar, with the filter sheet sliding in above it. The opt-in is
 * needed for the Material3 bottom sheet state API.
 */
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

    val context = LocalContext.current
    // The sheet moves only between hidden and fully expanded. Every requested state change is
    // accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true })

    // Saveable, so an open sheet stays open after recreation. The transition state below is only
    // remembered and starts hidden.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    val animatedVisibilityState =
        remember { MutableTransitionState(false) }
    // Reassigned on each recomposition so the animation always follows the saved flag. A restored
    // true flag therefore slides the sheet in again.
    animatedVisibilityState.targetState = showBottomSheet.value
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = Modifier
            .background(LocalFmxColors.current.neutral.gray100)
            .systemBarsPadding(),
        topBar = {
            AboutScreenState(
                selectedTab,
                onFinish,
                coroutineScope,
                showBottomSheet,
                sheetState,
                selectedCountry,
                selectedRoads,
                reportsListViewModel
            )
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
            )
        }
    )
    // Declared after the Scaffold so the sheet draws over the list and top bar.
    AnimatedVisibility(
        visibleState = animatedVisibilityState,
        enter = slideInVertically(),
        exit = slideOutVertically()
    ) {
        AnimatedSheetContent(
            coroutineScope,
            sheetState,
            showBottomSheet,
            reportsListViewModel,
            selectedCountry,
            selectedRoads,
        )
    }
}
