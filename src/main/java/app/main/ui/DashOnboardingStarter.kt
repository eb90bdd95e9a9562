/*
 * After a half-second pause, flags the view model to start dash onboarding and opens
 * DashOnboardingActivity with adjust_settings set to true.
 */
package app.main.ui

import android.content.Intent
import kotlinx.coroutines.delay
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity

class DashOnboardingStarter(private val activity: MainActivity) {

    suspend fun start() {
        delay(500)

        // The activity can be destroyed during the delay, and then nothing is flagged or started.
        if (activity.isDestroyed) return

        activity.getMainViewModel().setShouldStartDashOnboarding(true)
        val intent = Intent(activity, DashOnboardingActivity::class.java)
        intent.putExtra("adjust_settings", true)
        activity.startActivity(intent)
    }
}
