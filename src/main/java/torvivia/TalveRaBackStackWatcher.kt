/*
 * On every back-stack change, passes the nav host's child back-stack entry count to the activity's
 * navigation-icon update.
 */
package torvivia

import androidx.fragment.app.FragmentManager
import nl.talririx.features.talvera.main.TalveRaMainActivity

class TalveRaBackStackWatcher(private val activity: TalveRaMainActivity) : FragmentManager.OnBackStackChangedListener {

  override fun onBackStackChanged() {
    activity.updateNavigationIcon(activity.navHostFragment.childFragmentManager.backStackEntryCount)
  }
}
