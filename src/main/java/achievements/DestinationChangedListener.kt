/*
 * On every navigation destination change, refreshes the activity's navigation icon from the nav
 * host's child back stack count. It hides the toolbar only on the log-in destination and shows it
 * on every other destination.
 */
package achievements

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.config2.ReportCache
import nl.talririx.controllers.activities.achievements.AchievementsActivity
import rge.tech.usuarios.R

class DestinationChangedListener(val activity: AchievementsActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.updateNavigationIcon(activity.navHostFragment.childFragmentManager.backStackEntryCount)

        if (destination.id == R.id.achievementLogInFragment) {
            activity.binding.toolbar.visibility = View.GONE
            // Status bar color follows ReportCache.isReported. The else branch leaves the color as
            // it was last set.
            activity.window.statusBarColor = ContextCompat.getColor(activity, if (ReportCache.isReported) R.color.nightmodeBlack else R.color.background_grey)
        } else {
            activity.binding.toolbar.visibility = View.VISIBLE
        }
    }
}
