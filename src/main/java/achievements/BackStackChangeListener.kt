/*
 * Whenever the back stack changes, passes the nav host's child back stack entry count to the
 * activity's updateNavigationIcon.
 */
package achievements

import androidx.fragment.app.FragmentManager
import nl.talririx.controllers.activities.achievements.AchievementsActivity

class BackStackChangeListener(val activity: AchievementsActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.updateNavigationIcon(activity.navHostFragment.childFragmentManager.backStackEntryCount)
    }
}
