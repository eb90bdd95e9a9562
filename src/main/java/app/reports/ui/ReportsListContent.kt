/*
 * Sets up the reports list activity: it keeps the screen on, paints both system bars black and
 * collects the view model's flows into Compose state. It then renders DashboardRootContent inside
 * FMXTheme, which follows the dark theme flow.
 */
package app.reports.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.filterNotNull
import theme3.FMXTheme
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.menu.presentation.reportslist.ReportsListActivity

internal object ReportsListContent {
	@Composable
	operator fun invoke(activity: ReportsListActivity) {

			val context = LocalContext.current
			val state = rememberLazyListState()

			// These window calls run on every recomposition of this composable, not just once.
			activity.KeepScreenOn()
			activity.window.statusBarColor = Color.Black.toArgb()
			activity.window.navigationBarColor = Color.Black.toArgb()
			activity.setLightStatusBarIcons(false)

			// Roads and filters start as empty lists, and loading starts true, until their flows
			// first emit.
			val roads = activity.viewModel.roadsFlow.collectAsState(initial = listOf())
			// The filtered flows are remembered per activity, so a recomposition does not build a
			// new flow and restart its collection. Null tabs and countries are dropped, so the
			// initial values hold until the first non-null emission.
			val tabType = remember(activity) { activity.viewModel.reportTabTypeFlow.filterNotNull() }.collectAsState(initial = AlertType.SPEED_TRAPS)
			val country = remember(activity) { activity.viewModel.countryFlow.filterNotNull() }.collectAsState(initial = Country.Netherlands)
			val filters = activity.viewModel.filterRoadsFlow.collectAsState(initial = listOf())
			val loading = activity.viewModel.loadingFlow.collectAsState(initial = true)

		FMXTheme(darkMode = DarkThemeFlow.darkThemeFlow) {
			DashboardRootContent(activity, state, country, context, tabType, loading, roads, filters)
		}
	}

}
