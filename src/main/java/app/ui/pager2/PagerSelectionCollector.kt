/*
 * Keeps selectedPlanState in step with the pager, suspending until the calling coroutine is
 * cancelled.
 */
package app.ui.pager2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import pro.ProType

suspend fun PagerSelectionCollector(
    pagerState: PagerState,
    plansState: MutableState<List<ProType>>,
    selectedPlanState: MutableState<ProType>
) { // Observe pager page changes and update selectedPlanState

    // The current page is used directly as an index into plansState.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        selectedPlanState.value = plansState.value[page]
    }
}
