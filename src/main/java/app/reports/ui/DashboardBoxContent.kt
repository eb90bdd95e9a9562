/*
 * Builds the dashboard screen in a full-size box. It works out the bottom padding from the inset,
 * remembers an event handler and small lambdas bound to the view models, and gathers the dashboard
 * view model's fields into a DashboardState. All of this is passed to DashboardScreen. The two
 * activity result launchers and the Uri are only forwarded to SmileyEventHandler.
 */
package app.reports.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.z0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.defaults.isPortrait
import app.compose.units.pxToDp
import nl.talririx.fmx.models.data.report.Report
import dashboard.DashboardViewModel
import dashboard.SmileyEventHandler
import dashboard.composables.DashboardScreen
import dashboard.composables.DashboardState
import nl.talririx.fmx.activities.main.MainViewModel
import smiley.SmileyViewModel

internal class DashboardBoxContent(
	private val smileyViewModel: SmileyViewModel,
	private val mainViewModel: MainViewModel,
	private val context: Context,
	private val dashboardViewModel: DashboardViewModel,
	private val firstLauncher: ManagedActivityResultLauncher<String, Uri?>,
	private val secondLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
	private val uri: Uri,
	private val bottomInset: State<Int>,
) {
	@Composable
	operator fun invoke() {
		Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
			// In portrait the screen keeps at least 220dp free at the bottom
			val bottomPadding = if (isPortrait()) {
				// The inset arrives in pixels and is converted first. An inset of 100dp becomes
				// 220dp, while one of 300dp stays 300dp.
				pxToDp(bottomInset.value).coerceAtLeast(220.dp)
			} else {
				// In landscape no bottom space is reserved at all, whatever the inset.
				0.dp
			}
			val modifier = Modifier.fillMaxHeight().padding(bottom = bottomPadding)

			// The handler is keyed on all six values it captures, so it is rebuilt only when one
			// of them changes, not on every recomposition.
			val onSmileyEvent = remember(context, smileyViewModel, dashboardViewModel, firstLauncher, secondLauncher, uri) {
				SmileyEventHandler(context, smileyViewModel, dashboardViewModel, firstLauncher, secondLauncher, uri)
			}
			// The Boolean argument is ignored, so any call resets report loading.
			val routeMapActions = remember(dashboardViewModel) { { _: Boolean -> dashboardViewModel.resetReportsLoading() } }
			// The flag is written straight into showDialog.value.
			val actionFunction = remember(dashboardViewModel) { { show: Boolean -> dashboardViewModel.showDialog.value = show } }
			// The result of z0_2 is cast unchecked to (Report) -> Unit and remembered per
			// mainViewModel.
			val mainViewModelAction = remember(mainViewModel) { z0_2(mainViewModel, 2) as (Report) -> Unit }

			val reports = dashboardViewModel.reports
			val hasReports = dashboardViewModel.hasReports
			val roadInfo = dashboardViewModel.mutableRoadInfo

			val showDialog = dashboardViewModel.showDialog
			val signalModelPadding = dashboardViewModel.signalModelPadding
			val refreshing = dashboardViewModel.refreshing
			val currentCountry = dashboardViewModel.currentCountry
			// The state is recreated only when the reports reference changes. The other fields
			// keep the objects read from the view model at that time.
			val screenState = remember(reports) {
				DashboardState(reports, hasReports, roadInfo, showDialog, signalModelPadding, currentCountry, refreshing)
			}

			DashboardScreen(modifier, smileyViewModel, mainViewModel, onSmileyEvent, routeMapActions, actionFunction, mainViewModelAction, screenState)
		}
	}
}
