/*
 * Refreshes the activity's navigation icon on each back-stack change, passing the entry count of
 * the nav host's child fragment manager.
 */
package torvivia

import androidx.fragment.app.FragmentManager
import nl.talririx.features.talvera.main.TalveRaMainActivity

class TalveRaBackStackListener(private val activity: TalveRaMainActivity) : FragmentManager.OnBackStackChangedListener {

  override fun onBackStackChanged() {
    activity.updateNavigationIcon(activity.navHostFragment.getChildFragmentManager().getBackStackEntryCount())
  }
}
