/*
 * Passes every argument unchanged to ReportsListEffects. It runs that content under a local
 * density override so that the text size in the list does not follow the system font scale.
 */
package app.reports.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import app.valsaza.ProvidedDensityHelper
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.menu.presentation.reportslist.ReportsListActivity

object DashboardRootContent {
	@Composable
	internal operator fun invoke(
		activity: ReportsListActivity,
		state: LazyListState,
		country: State<Country>,
		context: Context,
		tabType: State<AlertType>,
		loading: State<Boolean>,
		roads: State<List<BaseReport>>,
		filters: State<List<Road>>
	) {

				// Provides the current density with a font scale of 1
				CompositionLocalProvider(
					ProvidedDensityHelper.provideDensity(
						LocalDensity.current,
						1f, LocalDensity
					)
				) {
					// A new ReportsListEffects is built on each composition and invoked at once.
					// It holds no state of its own, so rebuilding it is harmless.
					ReportsListEffects(activity, state, country, context, tabType, loading, roads, filters)()
				}
	}
}
