/*
 * Drives the list screen. It runs two keyed effects that handle scrolling, then renders
 * ReportListContent with the current state values and remembered callbacks. The scrollPending flag
 * is shared between the two effects so that a saved-position restore is not overridden by the
 * scroll-to-top.
 */
package app.reports.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.profile.ProActivityAction
import app.composables3.ReportListContent
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.menu.presentation.reportslist.ReportsListActivity

internal data class ReportsListEffects(
	private val activity: ReportsListActivity,
	private val state: LazyListState,
	private val country: State<Country>,
	private val context: Context,
	private val tabType: State<AlertType>,
	private val loading: State<Boolean>,
	private val roads: State<List<BaseReport>>,
	private val filters: State<List<Road>>,
) {
	@Composable
	operator fun invoke() {

				// True when the activity was opened with a saved list position. The restore clears
				// it, and without keys it survives recompositions.
				val scrollPending = remember { mutableStateOf(activity.reportListArgs != null) }

			// Reruns on every tab or country change; skipped while a restore is pending.
			LaunchedEffect(tabType.value, country.value) {
					// ScrollToTopEffect receives the shared scrollPending state, which is how it
					// knows a restore is still pending.
					ReportsListActivity.ScrollToTopEffect(listState = state, scrollPending = scrollPending)()
				}

			// The restore runs on first composition and again on each country change. It passes
			// activity.reportListArgs, which may be null, together with the country state.
			LaunchedEffect(country.value) {
					ReportsListActivity.RestoreScrollPosition(bundle = activity.reportListArgs, listState = state, scrollPending = scrollPending, country = country)()
				}

				// The opener is remembered on its four inputs, and the State holders are passed
				// rather than their values, so one instance stays current. ProActivityAction is
				// remembered per activity.
				ReportListContent(Modifier, state, loading.value, roads.value, activity.viewModel, tabType.value, country.value, filters.value, remember(context, state, country, tabType) { ReportOpener(context = context, listState = state, country = country, reportTabType = tabType) }, remember(activity) { ProActivityAction(activity, 1) })
	}
}
