/*
 * Hosts the Dash onboarding screen as a Hilt-injected activity whose Compose content comes from
 * OnCreateContentLambda, given the activity and the adjust_settings extra as a flag. The view
 * model holds parkingEnabledFlow, which is refreshed from the signed-in account on every resume,
 * and a container whose dashOnboardingCompleted setting ObserveParkingFlagCoroutine saves as true.
 * startParkingFlow posts a MainViewModel parking-source event through ResettableStateValue.
 */
package nl.talririx.features.dash.onboarding

import app.account2.AccountManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import features.dash.onboarding.DashOnboardingViewModel
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.ResettableStateValue
import features.dash.onboarding.OnCreateContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import app.settings2.PreferencesStore

@AndroidEntryPoint
class DashOnboardingActivity : Hilt_DashOnboardingActivity() {

    val viewModel: DashOnboardingViewModel by viewModels()

    /**
     * The container is read on first use rather than at construction, because the view model
     * cannot be created before the activity is attached.
     */
    private val flitsViewModel by lazy { viewModel.container }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to false when the extra is absent, and is read once per onCreate before the
        // content is built.
        val openedFromApp = if (intent.hasExtra("adjust_settings")) {
            intent.getBooleanExtra("adjust_settings", false)
        } else false

        setContent {
            OnCreateContentLambda(this, openedFromApp)()
        }
    }

    /**
     * The parking page's enable action: the main screen opens the parking flow.
     */
    fun startParkingFlow() {
                        // Sending suspends, so it runs in lifecycleScope, which cancels it if the
                        // activity is destroyed first.
                        lifecycleScope.launch {
                            ResettableStateValue.INSTANCE.send(
                                MainViewModel.Event.ParkingSourceSelected(ParkingEntrySource.Default, null)
                            )
                        }
    }

    /**
     * Run when the last page closes (onboarding.navigation.SwitchAction launches it, then finishes
     * the activity): the Dash onboarding is stored as completed.
     */
    class ObserveParkingFlagCoroutine(
        private val activity: DashOnboardingActivity,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is ignored, and the only work is the single save on the view model's
         * container.
         */
        override suspend operator fun invoke(scope: CoroutineScope) {
                            activity.flitsViewModel.dashOnboardingCompleted.save(true)
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // This is re-read on each resume, so a parking setting changed while the activity was
            // away shows on return; with no signed-in user it counts as disabled.
            parkingEnabledFlow.value = AccountManager.getInstance(application).user?.isParkingEnabled ?: false
        }
    }
}
