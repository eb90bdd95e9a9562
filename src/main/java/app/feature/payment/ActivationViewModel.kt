/*
 * Holds the UI state for activating a parking account by phone: the chosen country, the entered
 * number, the SMS code, a resend cooldown, and error, loading and verifying flags, each kept in
 * its own MutableStateFlow. The phone number and country must be set before sendSms, and the code
 * before verifyPhone. Both calls build a FormattedPhoneNumber from the entered number and the
 * country's phone code and pass it to ParkingAccountRepository. A successful verification also
 * updates the cached AccountManager user and refetches it. Static helpers derive an EmailState
 * from a user and ask the Parse cloud function to resend the email validation.
 */
package app.feature.payment

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.callbacks.AccountListener
import accountactions.FlagListener
import app.account2.AccountManager
import app.launcher.factory.ToastManager
import app.log2.AppLog
import app.preferences.ext.AppPreferences
import app.settings2.PreferencesStore
import nl.talririx.fmx.models.data.country.Country
import app.user.ResendValidationCallback
import com.parse.ParseCloud
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.models.enums.EmailState
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.repository.account.ParkingAccountRepository

@HiltViewModel
class ActivationViewModel @Inject constructor(
    val application: Application,
    val preferences: PreferencesStore,
    corePreferencesRepository: AppPreferences,
    val accountRepository: ParkingAccountRepository,
    toastManager: ToastManager,
) : ViewModel() {

    /**
     * Read once at construction, blocking until the stored value arrives, so later changes to the
     * preference do not reach this field.
     */
    val norsavexTransactionCosts: Int = runBlocking { preferences.norsavexTransactionCosts.get() }

    @JvmField
    val corePreferenceFlow = corePreferencesRepository.zeroTransactionCostsEnabled.flow()

    val countryState = MutableStateFlow(Country.Default)
    /**
     * Same object as countryState, so a write through either name is seen through the other;
     * phoneNumber and smsSentFlow alias their state flows the same way.
     */
    @JvmField
    val countryFlow = countryState

    // region phone number and sms
    val phoneNumberState = MutableStateFlow("")
    @JvmField
    val phoneNumber = phoneNumberState

    val smsSentState = MutableStateFlow(false)
    @JvmField
    val smsSentFlow = smsSentState

    // Requests an activation SMS for the entered number, optionally starting the resend cooldown first.
    fun sendSms(
        sendCooldown: Boolean,
        onSent: () -> Unit
    ) {
        viewModelScope.launch {
            // The countdown runs in its own child coroutine, so the SMS request below starts at
            // once instead of waiting two minutes.
            if (sendCooldown) {
                // Counts the two-minute cooldown down in one-second steps, then clears it.
                viewModelScope.launch {
                    var cooldown = Duration.ofMinutes(2)
                    cooldownState.value = cooldown

                    // Two minutes in one-second steps is 120 ticks: 2:00, 1:59 … 0:00, and then
                    // null marks that no cooldown is active.
                    while (cooldown > Duration.ZERO) {
                        delay(1000)
                        cooldown = cooldown.minus(Duration.ofSeconds(1))
                        cooldownState.value = cooldown
                    }
                    cooldownState.value = null
                }
            }

            val number = FormattedPhoneNumber(
                phoneNumber.value,
                UserCountries.fromCountryPhoneCode(
                    countryFlow.value.phoneCode
                )
            )
            // Every failure is reported as InvalidMSISDN, whatever the repository's cause was.
            accountRepository.activatePhoneNumber(number).onSuccess {
                cooldownState.value = null
                onSent()
            }.onFailure {
                errorState.value = Parking4411Error.InvalidMSISDN
            }
        }
    }

    fun setCode(code: String) {
        codeState.value = code
    }

    val codeState = MutableStateFlow("")
    val code = codeState

    val cooldownState = MutableStateFlow<Duration?>(null)
    val cooldownFlow = cooldownState
    // endregion

    // region account

    fun observeAccount(context: Context, listener: AccountListener) {
        // Nothing in this method sets loading back to false, so it stays true until
        // setLoading(false) is called.
        setLoading(true)
        AccountManager.getInstance(context).fetchUser(listener)
    }

    fun verifyPhone(isNorsavex: Boolean, onResult: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            verifyingState.value = true

            // Only the number and the flag are logged; the activation code is masked.
            AppLog.debugTagged(
                "verifyPhone",
                "verifyPhone: ${phoneNumber.value}, ***, $isNorsavex"
            )

            accountRepository.verifyPhone(
                FormattedPhoneNumber(
                    phoneNumber.value,
                    UserCountries.fromCountryPhoneCode(
                        countryFlow.value.phoneCode
                    )
                ),
                code.value,
                isNorsavex
            ).onSuccess {
                val accountManager = AccountManager.getInstance(application)
                // The cached user gets its flags before fetchUser refreshes it, so readers of
                // AccountManager.user see the new state at once.
                accountManager.user?.has4411Account = true
                if (isNorsavex) {
                    accountManager.user?.isNorsavexEnabled = true
                } else {
                    accountManager.user?.isParkingEnabled = true
                }
                accountManager.fetchUser(NoOpAccountListener())
                // onResult runs before verifyingState is cleared, in both the success branch and
                // the failure branch.
                onResult(Result.success(it))
                verifyingState.value = false
            }.onFailure {
                onResult(Result.failure(it))
                errorState.value = Parking4411Error.InvalidActivationCode
                verifyingState.value = false
            }
        }
    }

    val verifyingState = MutableStateFlow(false)

    fun clearError() {
        errorState.value = null
    }

    fun setError(e: Parking4411Error) {
        errorState.value = e
    }

    val errorState = MutableStateFlow<Parking4411Error?>(null)
    @JvmField
    val errorFlow = errorState

    /** [errorState] under the name the link flow's plate step reads. */
    val parking4411Error get() = errorState

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    val loadingState = MutableStateFlow(false)
    @JvmField
    val loadingFlow = loadingState.asStateFlow()

    // endregion

    companion object {

        @JvmStatic
        fun emailState(user: UserAccountFM?): EmailState = when {
            user == null -> EmailState.NO_ACCOUNT
            user.email.isNullOrEmpty() -> EmailState.NO_EMAIL
            !user.isEmailValidated -> EmailState.NOT_VALIDATED
            user.has4411Account -> EmailState.HAS_4411_ACCOUNT
            else -> EmailState.VALIDATED
        }

        @JvmStatic
        fun getUserEmail(context: Context): String? {
            val accountManager = AccountManager.getInstance(context)
            return accountManager.user?.email
        }

        @JvmStatic
        fun resendValidation(context: Context, listener: FlagListener) {
            val accountManager = AccountManager.getInstance(context)
            val email = accountManager.user?.email
            if (email != null) {
                val parseListener = ForwardingListener(listener)
                // The address is lowercased before it is sent, and the callback also receives the
                // AccountManager.
                ParseCloud.callFunctionInBackground("resendValidation", mapOf(Pair("userEmail", email.lowercase())), ResendValidationCallback(parseListener, accountManager))
            } else {
                // geen email
                listener.onChanged(102, false)
            }
        }

    }
}
