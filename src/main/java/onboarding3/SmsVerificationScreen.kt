/*
 * Runs the SMS code step of onboarding: a Scaffold with a back button hosts SmsScreen, which is
 * fed the code and resend countdown collected from the view model. Incoming SMS messages are
 * observed through a callback bound to that view model. Verify and resend requests go through the
 * view model, and their results pass to handleSignInResult. handleSignInResult writes a shared
 * error state, and the when block after the Scaffold uses that state's type to pick a dialog. A
 * local loading flag is set when verification starts and cleared in the request callbacks.
 */
package onboarding3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.text.input.internal.SmsCodeReceivedLambda
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import auth.AuthError
import app.checkout.SMSScreen as SmsScreen
import app.ui.composables2.SemanticsLambda
import ui.dialogs.AppDialog
import language.stringResourceLocale
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding2.SignInResult
import onboarding2.SignInType
import paymentmethod.ErrorDialogSemanticsLambda
import onboarding.register.ProfileDialogSemantics
import rge.tech.usuarios.R
import app.composables.SmsReader as observeSms
import app.compose.util.statusBarColor
import theme2.LocalColors

/**
 * signInType is forwarded to every verify and resend request, and phoneNumber is handed to
 * SmsScreen unchanged.
 */
@Composable
fun SmsVerificationScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onFinishOnboarding: () -> Unit,
    onNavigateToLocationScreen: () -> Unit,
    onboardingLoginRegisterViewModel: OnboardingLoginRegisterViewModel,
    phoneNumber: String,
    signInType: SignInType
) {
    // The context is captured during composition so that callbacks running later can check the
    // location permission in handleSignInResult.
    val context = LocalContext.current
    // Collecting as Compose state recomposes the screen on each view-model change; a code such as
    // 123456 has length 6 and is passed as complete, while 12345 is not.
    val smsCode = onboardingLoginRegisterViewModel.smsCode.collectAsState()
    val resendTimeout = onboardingLoginRegisterViewModel.resendTimeout.collectAsState()
    // Both flags use remember, not rememberSaveable, so they reset when the screen leaves
    // composition or the activity is recreated.
    val isLoading = remember { mutableStateOf(false) }
    // When this is null, no dialog is shown; any throwable stored here by handleSignInResult or
    // the dialogs selects the dialog below.
    val error = remember { mutableStateOf<Throwable?>(null) }
    // The SMS callback is remembered per view model instance, so passing a different view model
    // creates a new callback.
    observeSms(
        LocalContext.current,
        0,
        remember(onboardingLoginRegisterViewModel) { SmsCodeReceivedLambda(onboardingLoginRegisterViewModel, 1) as (String) -> Unit }
    )
    // The status bar uses the same color as containerColor, so the bar blends into the screen
    // background.
    statusBarColor(LocalColors.current.background.neutral.secondary)
    Scaffold(
        modifier = modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            IconButton(onClick = onBackPressed) {
                BackIconContent()
            }
        },
        containerColor = LocalColors.current.background.neutral.secondary,
        contentWindowInsets = WindowInsets.navigationBars
    ) { innerPadding ->
        SmsScreen(
            Modifier.padding(innerPadding).imePadding(),
            smsCode.value,
            smsCode.value.length == 6,
            isLoading.value,
            resendTimeout.value,
            phoneNumber,
            remember(onboardingLoginRegisterViewModel) { { code: String -> onboardingLoginRegisterViewModel.setCode(code) } },
            {
                // Loading is raised before the request and lowered only in its callback, so
                // SmsScreen shows progress for the whole round trip.
                isLoading.value = true
                // The code is read at click time, so whatever the view model holds at that moment
                // is verified.
                val code = smsCode.value
                onboardingLoginRegisterViewModel.verifySmsCode(code, signInType) { result ->
                    setLoading(isLoading, false)
                    handleSignInResult(error, context, onFinishOnboarding, onNavigateToLocationScreen, result)
                }
            },
            {
                // Resending does not touch isLoading; its result only clears or stores the error,
                // or navigates.
                onboardingLoginRegisterViewModel.requestNewCode(signInType) { result ->
                    handleSignInResult(error, context, onFinishOnboarding, onNavigateToLocationScreen, result)
                }
            },
            remember(onboardingLoginRegisterViewModel) { { onboardingLoginRegisterViewModel.setFlag(false) } }
        )
    }
    // The specific AuthError cases are matched before else, so only unrecognised throwables fall
    // through to the generic dialog.
    when (error.value) {
        is AuthError.CodeExpired -> {
            val semanticsModifier = Modifier.semantics(properties = remember { SemanticsLambda(1) } as SemanticsPropertyReceiver.() -> Unit)
            val title = stringResourceLocale(R.string.parking_error_activation_code_expired_title)
            val description = stringResourceLocale(R.string.parking_error_activation_code_expired_description)
            val confirmText = stringResourceLocale(R.string.twofa_request_new_code)
            // Confirming requests a fresh code; the dialog stays open until a CodeSent result sets
            // error to null, and dismissing leaves the screen.
            AppDialog(
                modifier = semanticsModifier,
                title = title,
                description = description,
                icon = R.drawable.ic_container_warning,
                onDismiss = onBackPressed,
                onConfirm = {
                    onboardingLoginRegisterViewModel.requestNewCode(signInType) { result ->
                        setLoading(isLoading, false)
                        handleSignInResult(error, context, onFinishOnboarding, onNavigateToLocationScreen, result)
                    }
                },
                confirmText = confirmText
            )
        }
        is AuthError.InvalidCode -> {
            val semanticsModifier = Modifier.semantics(properties = remember { ProfileDialogSemantics(1) })
            val title = stringResourceLocale(R.string.parking_error_invalid_activation_code_title)
            val description = stringResourceLocale(R.string.parking_error_invalid_activation_code_description)
            val confirmText = stringResourceLocale(R.string.common_try_again)
            // Confirming clears both error and loading, so the user can edit the code and verify
            // again; dismissing leaves the screen.
            AppDialog(
                modifier = semanticsModifier,
                title = title,
                description = description,
                icon = R.drawable.ic_container_warning,
                onDismiss = onBackPressed,
                onConfirm = {
                    error.value = null
                    setLoading(isLoading, false)
                },
                confirmText = confirmText
            )
        }
        null -> {}
        else -> {
            // Both confirm and dismiss call onBackPressed, so any unexpected error ends this step.
            AppDialog(
                modifier = Modifier.semantics(properties = remember { ErrorDialogSemanticsLambda(2) } as SemanticsPropertyReceiver.() -> Unit),
                description = stringResourceLocale(R.string.common_oops),
                onDismiss = onBackPressed,
                onConfirm = onBackPressed,
                confirmText = stringResourceLocale(R.string.action_close)
            )
        }
    }
}

/**
 * Clears or stores the error for a sign-in result; once signed in, continues to the end of
 * onboarding when fine location is already granted, otherwise to the location screen.
 */
fun handleSignInResult(
    error: MutableState<Throwable?>,
    context: Context,
    onFinishOnboarding: () -> Unit,
    onNavigateToLocationScreen: () -> Unit,
    result: Result<SignInResult>
) {
    // A Result holds either a value or an exception, so only this branch or the failure line below
    // takes effect.
    result.onSuccess { signInResult ->
        when (signInResult) {
            is SignInResult.CodeSent -> error.value = null
            is SignInResult.SignedIn -> {
                // The error is cleared before navigating, so no stale dialog appears if this
                // screen stays composed.
                error.value = null
                // Only fine location counts; a user who granted just coarse location is sent to
                // the location screen.
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    onFinishOnboarding()
                } else {
                    onNavigateToLocationScreen()
                }
            }
        }
    }
    // Storing the throwable here is what opens a dialog, and its type chooses which one.
    result.exceptionOrNull()?.let { error.value = it }
}

/**
 * Writing through the MutableState makes the composable that remembered it recompose.
 */
fun setLoading(isLoading: MutableState<Boolean>, value: Boolean) {
    isLoading.value = value
}
