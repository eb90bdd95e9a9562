/*
 * Composable content for the achievements route: it draws a settings row titled ACHIEVEMENTS with
 * no action text, whatever route value is passed.
 */
package app.menu.entries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components2.SettingsRowComposable
import app.navigation.routes.AchievementsRoute

class AchievementsEntryContent : Function3<AchievementsRoute, Composer, Int, Unit> {
	@Composable
	override fun invoke(route: AchievementsRoute, composer: Composer, changed: Int) {
		SettingsRowComposable.Row(title = "ACHIEVEMENTS", actionText = null)
	}
}
