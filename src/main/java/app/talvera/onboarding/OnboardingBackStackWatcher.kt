/*
 * Reports the entry count of the nav host's child fragment manager to the activity's
 * updateNavigationIcon whenever a back stack changes.
 */
package app.talvera.onboarding

import androidx.fragment.app.FragmentManager
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity

class OnboardingBackStackWatcher(
        private val owner: TalveRaOnBoardingActivity
    ) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        owner.updateNavigationIcon(owner.navHostFragment.childFragmentManager.backStackEntryCount)
    }
}
