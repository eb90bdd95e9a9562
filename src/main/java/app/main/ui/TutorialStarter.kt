/*
 * Decides whether to rerun the onboarding tutorial. If so, it resets two preferences, initializes
 * every registered plugin, opens OnboardingActivity and finishes the main activity.
 */
package app.main.ui

import android.content.Intent
import app.account2.AccountManager
import app.plugins.PluginRegistry
import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import kotlinx.coroutines.flow.first
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity

class TutorialStarter(private val activity: MainActivity) {

    suspend fun start() {
        if (PrefKeys.finishedTutorial1.get(activity)) {
            val account = AccountManager.getInstance(activity.application.applicationContext).user
            // Once the tutorial is finished, the code continues only when no user is stored and
            // loginFlow's first value is true. A stored user makes loggedIn false and returns.
            // first() suspends until loginFlow emits.
            val loggedIn = if (account == null) activity.getMainViewModel().loginFlow.first() else false
            if (!loggedIn) return
        }

        PreferenceKeys.fmFirstTimeClosedThroughRecents.set(activity, false)
        for (plugin in PluginRegistry.plugins) plugin.initialize(activity)

        PreferenceKeys.notificationPermissionShown.set(activity, false)
        activity.startActivity(Intent(activity, OnboardingActivity::class.java))
        activity.finish()
    }
}
