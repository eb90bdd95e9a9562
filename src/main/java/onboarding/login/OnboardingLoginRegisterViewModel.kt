package onboarding.login

import account2.AccountRepository
import android.app.Application
import android.content.Context
import android.util.Patterns
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.ui.composables3.EmailAndPasswordUIState
import app.user.PasswordResetCallback
import app.util3.getSimCountry
import auth.AuthError
import auth.TwoFactorMetadata
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.ResetPasswordResult
import onboarding2.SignInResult
import onboarding2.SignInType
import rge.tech.usuarios.R
import java.time.Duration

/**
 * State and actions of the e-mail login and register screens, the SMS verification step and the
 * Google sign-in. Error codes go to [errorCode]: 0 is none, 101 e-mail in use, 201 any other
 * failure, 923 wrong credentials, 924 password reset failed.
 */
class OnboardingLoginRegisterViewModel @Inject constructor(
    application: Application,
    val accountRepository: AccountRepository,
) : AndroidViewModel(application) {

    enum class LoginType { LOGIN, REGISTER }

    val context: Context
        get() = getApplication()

    private val accountManager: AccountManager
        get() = AccountManager.getInstance(context)

    private val _uiState = MutableStateFlow(EmailAndPasswordUIState("", "", false, false))
    val uiState: StateFlow<EmailAndPasswordUIState> = _uiState.asStateFlow()

    val isLoading = MutableStateFlow(false)
    val errorCode = MutableStateFlow(0)
    val showLoginErrorDialog = MutableStateFlow(false)
    val loginType = MutableStateFlow(LoginType.LOGIN)
    val emailInUse = MutableStateFlow(false)
    val resetPasswordState = MutableStateFlow(false)

    /** True while a screen showing the password is on top; the activity keeps it off screenshots. */
    private val secureScreen = MutableStateFlow(false)
    val keepScreenOnFlow: StateFlow<Boolean> = secureScreen.asStateFlow()

    val smsCode = MutableStateFlow("")

    /** Time left before another SMS code may be requested; null when a new one may be asked for. */
    val smsCooldown = MutableStateFlow<Duration?>(null)
    val resendTimeout: StateFlow<Duration?> = smsCooldown.asStateFlow()

    val enableButtonLogin: StateFlow<Boolean> =
        combine(_uiState, loginType) { state, _ -> isValidEmail(state.email) && state.password.isNotEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun updateEmail(email: String) {
        val trimmed = email.trim()
        emailInUse.value = false
        _uiState.value = _uiState.value.copy(
            email = trimmed,
            showEmailError = trimmed.isNotEmpty() && !isValidEmail(trimmed),
            showEmailCheckmark = isValidEmail(trimmed),
        )
    }

    fun updatePassword(password: String) {
        _uiState.value = _uiState.value.copy(
            password = password,
            showPasswordError = false,
            showPasswordCheckmark = password.isNotEmpty(),
        )
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setShowLoginErrorDialog(show: Boolean) {
        showLoginErrorDialog.value = show
    }

    fun setEmailInUse(inUse: Boolean) {
        emailInUse.value = inUse
        _uiState.value = _uiState.value.copy(showEmailError = inUse)
    }

    fun setFlag(secure: Boolean) {
        secureScreen.value = secure
    }

    fun setCode(code: String) {
        smsCode.value = code.filter { it.isDigit() }.take(6)
    }

    fun enableLogin() {
        loginType.value = LoginType.LOGIN
    }

    fun enableRegister() {
        loginType.value = LoginType.REGISTER
    }

    /**
     * Logs in with the e-mail and password in [uiState]. [onResult] gets true when signed in, or
     * true with the SMS details when the account asks for a code first; false otherwise, with the
     * reason in [errorCode].
     */
    fun login(onResult: (Boolean, TwoFactorMetadata?) -> Unit) {
        val state = _uiState.value
        isLoading.value = true
        errorCode.value = 0
        viewModelScope.launch {
            val error = accountRepository.login(state.email, state.password).exceptionOrNull()
            when {
                error == null -> onResult(true, null)
                error is AuthError.TwoFactorRequired -> {
                    viewModelScope.launch { SmsCooldownJob(this@OnboardingLoginRegisterViewModel).invoke() }
                    onResult(true, TwoFactorMetadata(error, error.phoneNumber))
                }
                else -> {
                    errorCode.value = if (error is AuthError.SignInFailed && error.error == null) 923 else 201
                    isLoading.value = false
                    onResult(false, null)
                }
            }
        }
    }

    /**
     * Creates an account with the e-mail and password in [uiState] and signs it in. [onResult] gets
     * whether that worked; the reason of a failure is in [errorCode].
     */
    fun register(onResult: (Boolean) -> Unit) {
        val state = _uiState.value
        isLoading.value = true
        errorCode.value = 0
        val countryCode = context.getSimCountry()?.code
        viewModelScope.launch {
            accountManager.register(state.email, state.password, countryCode, LoginResultHandler(this@OnboardingLoginRegisterViewModel, onResult))
        }
    }

    fun onRegisterResult(code: Int, success: Boolean, onResult: (Boolean) -> Unit) {
        viewModelScope.launch { RegisterResultJob(success, this@OnboardingLoginRegisterViewModel, code, onResult).invoke() }
    }

    /** Asks the back end to mail a password reset link to the e-mail in [uiState]. */
    fun resetPassword(onResult: (Boolean) -> Unit) {
        resetPasswordState.value = true
        accountManager.resetPassword(_uiState.value.email, PasswordResetCallback(ResetPasswordHandler(this, onResult), accountManager))
    }

    fun onResetPasswordResult(result: ResetPasswordResult, onResult: (Boolean) -> Unit) {
        viewModelScope.launch { ResetPasswordJob(result, onResult, this@OnboardingLoginRegisterViewModel).invoke() }
    }

    /** Signs in again with the SMS [code] the back end sent. */
    fun verifySmsCode(code: String, signInType: SignInType, onResult: (Result<SignInResult>) -> Unit) {
        viewModelScope.launch { TwoFactorVerifyJob(signInType, this@OnboardingLoginRegisterViewModel, code, onResult).invoke() }
    }

    /** Signs in again without a code, which makes the back end send a new one. */
    fun requestNewCode(signInType: SignInType, onResult: (Result<SignInResult>) -> Unit) {
        viewModelScope.launch { TwoFactorRetryJob(this@OnboardingLoginRegisterViewModel, signInType, onResult).invoke() }
    }

    /**
     * Picks a Google account with the Credential Manager and signs in with its ID token. A Google
     * account that asks for an SMS code fails with [AuthError.RegistrationRequired].
     */
    suspend fun loginGoogleAccount(): Result<Unit> {
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(context.getString(R.string.default_web_client_id))
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        val credential = try {
            CredentialManager.create(context).getCredential(context, request).credential
        } catch (e: GetCredentialException) {
            return Result.failure(AuthError.SignInFailed(e))
        }
        if (credential !is CustomCredential || credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            return Result.failure(AuthError.SignInFailed(null))
        }
        val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
        updateEmail(googleCredential.id)
        return accountRepository.loginGoogle(googleCredential.idToken, context.getSimCountry()?.code)
    }

    companion object {
        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
