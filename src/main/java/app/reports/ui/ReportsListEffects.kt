package app.reports.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.profile.ProActivityAction
import app.composables3.ReportListContent
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.menu.presentation.reportslist.ReportsListActivity
import nl.talririx.menu.presentation.reportslist.RestoreScrollPosition
import nl.talririx.menu.presentation.reportslist.ScrollToTopEffect

/**
 * Holds the list inputs. The caller builds it and invokes it in the same expression.
 */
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

				// True when the activity was opened with args. The restore callback writes it
				// back, and without keys it survives recompositions.
				var scrolledToReportId by remember { mutableStateOf(activity.args != null) }
				// Keyed on activity.args, so new args replace the snap target.
				val snapToReportId by remember(activity.args) { mutableStateOf(activity.args) }

			// Reruns on every tab or country change. It receives the flag's value as it was at
			// launch.
			LaunchedEffect(tabType.value, country.value) {
					ScrollToTopEffect(listState = state, scrolledToReportId = scrolledToReportId)
				}

			// Only a country change reruns the restore.
			LaunchedEffect(country.value) {
					RestoreScrollPosition(relatedReportId = snapToReportId, listState = state, scrolledToReportId = scrolledToReportId) { scrolledToReportId = it }
				}

				// Both callbacks are remembered, so the list keeps the same instances. The opener
				// holds State objects, so it reads country and tab at click time.
				ReportListContent(null, state, loading.value, roads.value, activity.viewModel, tabType.value, country.value, filters.value, remember(context, state, country, tabType) { ReportOpener(context = context, listState = state, country = country, reportTabType = tabType) }, remember(activity) { ProActivityAction(activity, 1) })
	}
}
