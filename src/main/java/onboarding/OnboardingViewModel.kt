/*
 * Holds onboarding state and reporting. It maps named onboarding events to a progress number kept
 * in savedStep, and it sends onboarding analytics to both Firebase Analytics and AnalyticsLogger.
 * stepState is a separate public flow, written through setStep and exposed read-only as step.
 * saveOnboardingFinished writes a preference flag at once, dispatches the completion event (step
 * 5) and logs it, then saves the DataStore flag in viewModelScope. That last write is cancelled if
 * the view model is cleared first.
 */
package onboarding

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.StringParam
import app.progress.PrefKeys
import app.analytics2.AnalyticsLogger
import app.work.WorkScheduler
import preferences.LocalDataStoreManager
import pro.ProStatusProvider

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val application: Application,
    val proStatusProvider: ProStatusProvider,
    val preferences: LocalDataStoreManager,
    private val marketingPlatform: WorkScheduler,
) : ViewModel() {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    /**
     * The billing response code of the last Pro purchase (setStep), which the billing dialog shows; null when none.
     */
    val stepState = MutableStateFlow<Int?>(null)
    val step: StateFlow<Int?> = stepState.asStateFlow()

    /** The onboarding progress (2-5) of the last recognised event; kept apart from the dialog's code. */
    private var savedStep: Int? = null

    /**
     * The PrefKeys write is immediate, but the DataStore write is launched, so for a moment the
     * two completion flags can disagree.
     */
    fun saveOnboardingFinished(context: Context) {
        PrefKeys.finishedTutorial1.set(context, true)

        dispatchEvent("onboarding_app_completion")
        logEvent("onboarding_finished" to "")

        viewModelScope.launch {
            preferences.dataStore.hasFinishedOnboarding.save(true)
        }
    }

    /**
     * Every pair becomes a Bundle entry under the event name "onboarding", and in the Bundle a
     * repeated key keeps its last value. The same pairs are also converted to StringParam for
     * AnalyticsLogger.
     */
    fun logEvent(vararg params: Pair<String, String>) {
        firebaseAnalytics.logEvent(
            "onboarding",
            bundleOf(*params)
        )

        AnalyticsLogger.logEventWithParams(
            application,
            "onboarding",
            *params.map { (key, value) -> StringParam(key, value) }.toTypedArray()
        )
    }

    fun dispatchEvent(action: String) {
        // The map is rebuilt on each call. An action that is not listed is ignored and leaves
        // savedStep unchanged.
        val asStepActions = mapOf(
            "onboarding_app_splash" to { saveStep(2) },
            "onboarding_app_privacy" to { saveStep(2) },
            "onboarding_app_account" to { saveStep(3) },
            "onboarding_app_registermail" to { saveStep(4) },
            "onboarding_app_loginmail" to { saveStep(4) },
            "onboarding_app_logingoogle" to { saveStep(4) },
            "onboarding_app_location" to { saveStep(3) },
            "onboarding_app_pro" to { saveStep(4) },
            "onboarding_app_completion" to { saveStep(5) },
        )

        // The step can go down. For example, "onboarding_app_pro" sets 4, and a later
        // "onboarding_app_location" sets 3.
        asStepActions[action]?.invoke()
    }

    /**
     * Only updates the private field, which nothing observes; setStep is the one that publishes to
     * the step flow.
     */
    fun saveStep(step: Int) {
        savedStep = step
    }

    fun setStep(step: Int) {
        stepState.value = step
    }
}
