/*
 * Composable content for the trip-history route: it draws a settings row titled TRIP HISTORY with
 * no action text, whatever route value is passed.
 */
package app.menu.entries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components2.SettingsRowComposable
import app.navigation.routes.TripHistory

class TripHistoryEntryContent : Function3<TripHistory, Composer, Int, Unit> {
	@Composable
	override fun invoke(route: TripHistory, composer: Composer, changed: Int) {
		SettingsRowComposable.Row(title = "TRIP HISTORY", actionText = null)
	}
}
