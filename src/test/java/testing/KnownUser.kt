package testing

import android.content.Context
import android.content.Intent
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.launcher.presentation.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The known user's start: the onboarding finished as its own view model saves it, then the launcher's intent. */
object KnownUser {
    /** The screen the launcher starts for a user whose onboarding has finished. */
    fun launch(context: Context): Intent {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        return shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()).nextStartedActivity
    }
}
