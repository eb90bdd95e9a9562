/*
 * Hosts the Compose onboarding screens and connects them to three view models, a loading flag and
 * a navigation controller that the content fills in. onCreate starts the billing connection and
 * sets the content. It then applies an optional start-screen extra and observes two login flows:
 * one maps error codes to dialogs and the other toggles FLAG_SECURE. The public action methods
 * each build a small action object that calls back into this activity. Purchase results either
 * finish onboarding, start subscription validation or become an onboarding step.
 */
package nl.talririx.features.onboarding.composables

import dravelio.AccountErrorDisplay
import dravelio.validateSubscriptionsCoroutine
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import app.core.coroutines.launchInScope
import app.core.coroutines.navigateSafelyToRoute
import onboarding.navigation.OnboardingDestinations
import app.dialog5.InformationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import onboarding.login.OnboardingLoginRegisterViewModel
import nl.talririx.fmcore.models.enums.AccountActionResult
import nl.talririx.fmcore.utils.exception.PlayBillingDeveloperErrorException
import nl.talririx.fmcore.utils.exception.PlayBillingErrorException
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.pro.presentation.ProThankYouActivity
import app.lifecycle.observer.FlowObserver
import onboarding.OnboardingViewModel
import app.onboarding.OnboardingActivityContent
import app.onboarding.ProPurchaseResultHandler
import app.feature.payment.ActivationViewModel
import pro.ProType
import app.purchase.InAppPurchaseManager
import rge.tech.usuarios.R

class OnboardingActivity : Hilt_OnboardingActivity() {
    /**
     * Each model is created on first access through viewModels and survives configuration changes.
     */
    val onboardingViewModel by viewModels<OnboardingViewModel>()
    val loginViewModel by viewModels<OnboardingLoginRegisterViewModel>()
    val accountViewModel by viewModels<ActivationViewModel>()
    /**
     * LoginReadyAction sets this to true, and showGoogleLoginError sets it back to false.
     */
    val loadingState = MutableStateFlow(false)
    /**
     * Navigation calls go through ?., so while this is still null they do nothing, but isLoading
     * is still reset.
     */
    var navController: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creates the onboarding view model before the content is set.
        onboardingViewModel

        // Runs on every onCreate, including after the activity is recreated.
        InAppPurchaseManager.getInstance(this).startConnection()

        enableEdgeToEdge()
        setContent {
            (rememberComposableLambda(-217174095, true, OnboardingActivityContent(this@OnboardingActivity)) as @Composable () -> Unit)()
        }

        // A missing or unknown extra leaves the default start screen. The content's first composition sets
        // navController once the window is attached, so the extra is applied after it.
        window.decorView.post { intent.getStringExtra("extra_navigate_to")?.let {
            // For example, navigate_to_register opens Register and clears the login model's
            // loading flag. Any other value matches no branch and changes nothing.
            when {
                it == "navigate_to_login" -> {
                    navController?.navigateSafelyToRoute(OnboardingDestinations.Login, null)
                    loginViewModel.isLoading.value = false
                }

                it == "navigate_to_register" -> {
                    navController?.navigateSafelyToRoute(OnboardingDestinations.Register, null)
                    loginViewModel.isLoading.value = false
                }
            }
        } }

        /**
         * Observe the error code that the [loginViewModel] provides, and display the matching error.
         */
        FlowObserver(lifecycle, loginViewModel.errorCode, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) error@{
            // The codes are checked in order, and each handled code returns early. 101, 923, 924
            // and 201 get their own message. Any other positive code falls through to the
            // register-failed error, and zero or a negative code shows nothing.
            if (it == 101) {
                AccountErrorDisplay.showError(this@OnboardingActivity, AccountActionResult.ERROR_EMAIL_IN_USE)
                return@error
            }

            if (it == 923) {
                InformationDialog(
                    this@OnboardingActivity,
                    R.string.login_failed,
                    R.string.error_parse_login_wrong,
                    R.string.action_back,
                ).show()
                return@error
            }

            if (it == 924) {
                InformationDialog(
                    this@OnboardingActivity,
                    R.string.oops,
                    R.string.error_reset_password,
                    R.string.action_back,
                ).show()
                return@error
            }

            if (it == 201) {
                AccountErrorDisplay.showError(this@OnboardingActivity, AccountActionResult.ERROR_OTHER)
                return@error
            }

            if (it > 0) AccountErrorDisplay.showError(this@OnboardingActivity, AccountActionResult.ERROR_PARSE_REGISTER_FAILED)
        }

        // True sets FLAG_SECURE, which keeps the window's content out of screenshots and
        // non-secure displays. False clears the flag again.
        FlowObserver(lifecycle, loginViewModel.keepScreenOnFlow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { keepScreenOn ->
            if (keepScreenOn) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE,
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override val eventBusEnabled: Boolean = false

    /**
     * Each of these methods builds a new action object per call and invokes it at once. The action
     * objects keep no state beyond this activity.
     */
    fun signInWithGoogle() = LoginReadyAction(this).invoke()

    fun locationPermissionGranted() = LocationGrantedAction(this).invoke()

    fun locationPermissionDenied() = LocationDeniedAction(this).invoke()

    fun locationPermissionMaybeLater() = LocationLaterAction(this).invoke()

    fun finishOnboarding() = NavigateToMainAction(this).invoke()

    /**
     * Starts the ProType.Pro purchase flow through PermissionRequestAction.
     */
    fun activatePro() = PermissionRequestAction(this).invoke()

    fun showGoogleLoginError() {
        InformationDialog(
            this@OnboardingActivity,
            getString(R.string.oops),
            getString(R.string.error_google_login),
        ).show()
        // Ends the loading state that LoginReadyAction started.
        loadingState.value = false
    }

    fun navigateToMain() {
        // The finished flag is saved before leaving. finish() drops onboarding from the back
        // stack, so Back from MainActivity does not return here. A screen that opened it for its
        // result (the Pro log-in's sign-in) gets RESULT_OK.
        onboardingViewModel.saveOnboardingFinished(this)

        Intent(this, MainActivity::class.java).also {
            startActivity(it)
            // The result is set before finish(), because a result set after finish() is not
            // returned to the caller.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, as registerForActivityResult requires. RESULT_OK restarts the Pro purchase flow
     * through activatePro. Any other code is ignored.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) activatePro()
        }

    /** Handles the result of a 'pro' type purchase. */
    fun onPurchaseResult(
        resultType: Int,
        proType: ProType,
    ) {
        // Code 0 finishes onboarding and opens the thank-you screen with proType's key. Code 7
        // validates subscriptions on the IO dispatcher and passes each outcome to a
        // ProPurchaseResultHandler. Every other code becomes the onboarding step.
        when (resultType) {
            0 -> {
                navigateToMain()
                // Launched after MainActivity, so the thank-you screen is placed on top of it even
                // though this activity is finishing.
                startActivity(
                    Intent(this, ProThankYouActivity::class.java).apply { putExtra("proType", proType.key()) },
                )
            }

            7 -> {
                // Built once, before the coroutine starts, and captured by the validation
                // callback.
                val resultHandler = ProPurchaseResultHandler(this@OnboardingActivity, proType, resultType)
                launchInScope(Dispatchers.IO) {
                    validateSubscriptionsCoroutine(
                        this@OnboardingActivity,
                        { resultHandler.invoke(it) },
                    )
                }
            }

            else -> {
                // The raw code is stored as the step. For example, code 5 sets step 5 and then
                // records a developer-error exception. Codes other than 5 and 6 record nothing.
                onboardingViewModel.setStep(resultType)
                when (resultType) {
                    5 -> {
                        FirebaseCrashlytics.getInstance().recordException(PlayBillingDeveloperErrorException())
                    }

                    6 -> {
                        FirebaseCrashlytics.getInstance().recordException(PlayBillingErrorException("Something critical went wrong during a user's purchase of $proType"))
                    }
                }
            }
        }
    }
}
