/*
 * Drives a payment-method screen: it holds the customer's stored payment method, its details and a
 * name-and-address form in state flows the UI reads. On creation it follows the customer
 * repository's flow. Each customer it receives is mapped to a payment method by
 * resolvePaymentMethod and copied into the form by fillFormFromCustomer.
 * refreshUserPaymentMethodAsLongAsNeeded polls resolvePaymentMethod until the resolved method
 * matches any selection set through setSelectedPaymentMethod, and startEditing or cancelRefreshJob
 * stops that polling. updateCustomerAndCreateMandate saves the form and only then asks for a
 * mandate. The companion's pure checks feed both form-filling paths.
 */
package app.feature.payment

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsLogger
import app.model.options.PaymentMethod2 as PaymentMethod
import app.settings2.PreferencesStore
import nl.talririx.fmx.models.data.country.Country
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Mandate
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.util.PostalCodeUtil
import ui.address.NawuiState

/**
 * The four dependencies arrive through constructor injection; the application context is only used
 * here for the analytics call in enableKpnPay.
 */
class PaymentMethodViewModel @Inject constructor(
    val application: Application,
    val provider: PreferencesStore,
    val customerRepository: CustomerRepository,
    val parkingRepository: ParkingRepository
): ViewModel() {

    /**
     * The characters that mark a street as erroneous in containsSpecialChar; kept as a set so each
     * lookup is a membership test.
     */
    private val specialChars = "{}&\\<>*%/?!`\"=".toSet()

    /**
     * Each public field below is the same MutableStateFlow object as its private twin, so a write
     * through either name changes the same state.
     */
    private val _isLoading = MutableStateFlow(false)
    @JvmField
    val isLoading = _isLoading

    private val _selectedPaymentMethod = MutableStateFlow<PaymentMethod?>(null)
    @JvmField
    val selectedPaymentMethod = _selectedPaymentMethod

    /**
     * The method resolved from the customer record, as opposed to _selectedPaymentMethod, which
     * holds the user's choice; the polling loop compares the two.
     */
    private val _paymentMethod = MutableStateFlow<PaymentMethod?>(null)
    @JvmField
    val paymentMethod = _paymentMethod

    private val _ibanOrCardNumber = MutableStateFlow<String?>(null)
    @JvmField
    val ibanOrCardNumber = _ibanOrCardNumber

    private val _expiry = MutableStateFlow<String?>(null)
    @JvmField
    val expiry = _expiry

    private val _nawForm = MutableStateFlow(NawuiState())
    @JvmField
    val nawForm = _nawForm

    /**
     * Internal so code in the same module can write it; the UI gets the read-only uiState view.
     */
    internal val _uiState = MutableStateFlow(UiState())
    @JvmField
    val uiState = _uiState.asStateFlow()

    /**
     * Holds at most one polling coroutine, because each new refresh cancels the previous job
     * before launching.
     */
    private var refreshJob: Job? = null

    init {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoadingPaymentMethod = true)
            // Every emission of the customer flow re-resolves the method and refills the form. A
            // null emission falls back to fetchInitialCustomer, and a failed fetch ends loading
            // with the form left untouched.
            customerRepository.get().collect { result ->
                val customer = result ?: customerRepository.fetchInitialCustomer().getOrNull()

                if (customer == null) {
                    _uiState.value = _uiState.value.copy(isLoadingPaymentMethod = false)
                } else {
                    resolvePaymentMethod(customer)
                    fillFormFromCustomer(customer)
                }
            }
        }

        viewModelScope.launch {
            // Runs in its own coroutine, so it never waits for the endless customer collection
            // above.
            KpnPayAvailabilityAction(this@PaymentMethodViewModel)()
        }
    }

    /**
     * Missing customer fields become empty strings, and the flags are computed exactly as
     * updateFormValidation computes them, so a prefilled form and a typed form show the same
     * errors and check marks.
     */
    internal fun fillFormFromCustomer(customer: Customer) {
        _nawForm.value = with(customer) {
            val firstName = firstName ?: ""
            val lastName = lastName ?: ""
            val zipcode = postal ?: ""
            val city = city ?: ""
            // Country.Unknown is used only when the customer has no country at all; any code
            // present goes through Country.fromCode.
            val country = country?.let { Country.fromCode(it) } ?: Country.Unknown
            val street = street ?: ""

            _nawForm.value.copy(
                firstName = firstName,
                firstNameError = firstNameHasDigit(firstName),
                firstNameShowCheck = isFirstNameInvalid(firstName).not(),
                lastName = lastName,
                lastNameError = lastNameHasDigit(lastName),
                lastNameShowCheck = isLastNameInvalid(lastName).not(),
                zipcode = zipcode,
                zipCodeError = isZipCodeInvalid(zipcode, country),
                zipCodeShowCheck = zipcode.isNotBlank() && isZipCodeInvalid(zipcode, country).not(),
                country = country,
                place = city,
                placeError = cityHasDigit(city),
                placeShowCheck = isCityInvalid(city).not(),
                street = street,
                streetError = containsSpecialChar(street),
                streetShowCheck = isStreetInvalid(street).not()
            )
        }
    }

    private fun isFirstNameInvalid(firstName: String): Boolean {
        return !isFirstNameValid(firstName)
    }

    private fun isLastNameInvalid(lastName: String): Boolean {
        return !isLastNameValid(lastName)
    }

    private fun isCityInvalid(city: String): Boolean {
        return !isCityValid(city)
    }

    private fun isStreetInvalid(street: String): Boolean {
        return !isStreetValid(street)
    }

    // Checks the zip code against the country currently selected in the form.
    internal fun isZipCodeInvalid(zipCode: String): Boolean {
        // Reads the country from the current form state, so the result changes when the user picks
        // another country.
        return isZipCodeInvalid(zipCode = zipCode, country = _nawForm.value.country)
    }

    fun refreshUserPaymentMethodAsLongAsNeeded() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Waits before each check, so the first refetch comes five seconds after the call. The
            // loop ends once a payment method resolves (the one just selected, if any) or the job is cancelled.
            while ((_paymentMethod.value == null || _selectedPaymentMethod.value.let { it != null && it != _paymentMethod.value }) && isActive) {
                delay(5000L)
                resolvePaymentMethod()
            }
        }
    }

    internal suspend fun resolvePaymentMethod(
        customer: Customer? = null,
        callback: (() -> Unit)? = null,
    ) {
        // A passed customer is used as is, with no network call; otherwise the fetch runs on the
        // IO dispatcher and a failed result counts as no customer.
        val userCustomer = customer ?: withContext(Dispatchers.IO) { CustomerFetchAction(this@PaymentMethodViewModel)() }.getOrNull()

        // Only the credit-card branch can set this, so every other method is reported as not
        // expired.
        var isExpired = false

        if (userCustomer == null) {
            _paymentMethod.value = null
        } else {
            when (ParkingPaymentMethod.findByValue(userCustomer.paymentMethod)) {
                ParkingPaymentMethod.SEPA,
                ParkingPaymentMethod.TWIKEY -> {
                    _paymentMethod.value = PaymentMethod.BANK_TRANSFER
                    _ibanOrCardNumber.value = userCustomer.paymentMethodDetails?.iban
                    _expiry.value = null
                }

                ParkingPaymentMethod.CREDITCARD -> {
                    _paymentMethod.value = PaymentMethod.CREDIT_CARD
                    _ibanOrCardNumber.value = userCustomer.paymentMethodDetails?.cardNumber
                    _expiry.value = userCustomer.paymentMethodDetails?.cardExpiry

                    // Expects the month and year separated by '/'. With "03/2030", it is expired
                    // from January 2031 onward, or in April 2030, since the month then exceeds 3.
                    userCustomer.paymentMethodDetails?.cardExpiry?.let {
                        if (userCustomer.paymentMethodDetails?.cardExpiry.isNullOrEmpty()) {
                            return@let
                        }
                        val cal = Calendar.getInstance()
                        val (expMonth, expYear) = (userCustomer.paymentMethodDetails?.cardExpiry?.split('/')
                            ?: listOf("12", "9999"))

                        // Calendar.MONTH is zero-based, the expiry month is not
                        isExpired = cal.get(Calendar.YEAR) > expYear.toInt() || (cal.get(Calendar.YEAR) == expYear.toInt() &&
                                cal.get(Calendar.MONTH) + 1 > expMonth.toInt())
                    }
                }

                // The detail shown for this method is the customer's phone number; if that lookup
                // fails, the detail becomes null while the method still resolves.
                ParkingPaymentMethod.TELCO -> {
                    val phoneNumberResult = customerRepository.getCustomerPhoneNumber()
                    _paymentMethod.value = PaymentMethod.KPN_PAY
                    _ibanOrCardNumber.value = phoneNumberResult.getOrNull()
                    _expiry.value = null
                }

                ParkingPaymentMethod.NONE -> {
                    // The public paymentMethod is the same flow as _paymentMethod, so this clears
                    // the resolved method.
                    paymentMethod.value = null
                    _ibanOrCardNumber.value = null
                }
            }
        }

        // Read after the when, so a missing customer and the NONE case both yield hasPaymentMethod
        // = false.
        val variablesPairForBottomSheet =
            _paymentMethod.value

        // A single copy clears loading and publishes presence, expiry and title together, so the
        // UI never sees them out of step.
        _uiState.value = _uiState.value.copy(
            isLoadingPaymentMethod = false,
            hasPaymentMethod = variablesPairForBottomSheet != null,
            paymentMethodExpired = isExpired,
            paymentMethodTitleResource = paymentMethod.value?.getTitleText(),
        )

        // Invoked only after the UI state is published, so the caller sees the updated flags.
        callback?.invoke()
    }

    /**
     * Returns null when there is no customer number or when the address update fails; in both
     * cases no mandate request is made.
     */
    suspend fun updateCustomerAndCreateMandate(
        firstName: String,
        lastName: String,
        street: String,
        zipCode: String,
        city: String,
        countryCode: Int,
        language: String,
        redirectUrl: String
    ): Mandate? {
        // get cost center
        val costCenter = customerRepository.getCustomerNumber() ?: return null

        // update customer NAW
        customerRepository.updateCustomerNAW(
            costCenter,
            firstName,
            lastName,
            street,
            zipCode,
            city,
            countryCode,
            // The API takes a numeric language_id; the tree holds no id for a language code
            // ([language]), so the API's default id is sent, which the 4411 stand-in accepts.
            DEFAULT_LANGUAGE_ID
        ).onFailure {
            // A non-local return from the inline onFailure lambda: it leaves
            // updateCustomerAndCreateMandate, skipping createMandate.
            return null
        }

        // create mandate
        return customerRepository.createMandate(costCenter, redirectUrl).getOrNull()
    }

    /**
     * Recomputes all five error flags and five check marks from the given form. For example, the
     * first name "A" gets no error, since it has no digit, but also no check mark, since it is
     * shorter than two characters.
     */
    fun updateFormValidation(
        validatedForm: NawuiState,
    ) {
        _nawForm.value = with(validatedForm) {
            copy(
                firstNameError = firstNameHasDigit(firstName),
                lastNameError = lastNameHasDigit(lastName),
                zipCodeError = isZipCodeInvalid(zipcode, country),
                placeError = cityHasDigit(place),
                streetError = containsSpecialChar(street),
                firstNameShowCheck = isFirstNameInvalid(firstName).not(),
                lastNameShowCheck = isLastNameInvalid(lastName).not(),
                zipCodeShowCheck = zipcode.isNotBlank() && isZipCodeInvalid(zipcode, country).not(),
                placeShowCheck = isCityInvalid(place).not(),
                streetShowCheck = isStreetInvalid(street).not(),
            )
        }
    }

    /**
     * Setting this lets an active polling loop keep running until the stored method equals the new
     * choice.
     */
    fun setSelectedPaymentMethod(paymentMethod: PaymentMethod?) {
        _selectedPaymentMethod.value = paymentMethod
    }

    // A blank zip code is not flagged; otherwise it must match the country's postal code pattern.
    private fun isZipCodeInvalid(
        zipCode: String,
        country: Country,
    ): Boolean {
        // Blank input returns early, so the throwing checks below only see a non-blank zip code.
        if (zipCode.isBlank()) return false

        // Upper-cased because that is the key form used to look up PostalCodeUtil.patterns; a
        // country with a blank code makes this method throw.
        val countryCode = country.code.uppercase()
        if (countryCode.trim { it <= ' ' }.isEmpty()) {
            throw IllegalArgumentException("'countryCode' must not be null, empty or blank")
        }
        if (zipCode.trim { it <= ' ' }.isEmpty()) {
            throw IllegalArgumentException("'zipCode' must not be null, empty or blank")
        }

        // A country with no pattern in the map counts as an invalid zip code, not as an unchecked
        // one.
        val isValid = PostalCodeUtil.patterns[countryCode]?.matcher(zipCode)?.matches() ?: false
        return isValid.not()
    }

    fun containsSpecialChar(value: String): Boolean = value.any { it in specialChars }

    /**
     * The user starts changing the payment method (the toll's edit deeplink, an error asking for
     * another method): the stored method is no longer polled while a new one is chosen.
     */
    fun startEditing() = cancelRefreshJob()

    /**
     * Cancelling ends the polling loop at its next delay or isActive check; calling it with no job
     * does nothing.
     */
    fun cancelRefreshJob() {
        refreshJob?.cancel()
    }

    /**
     * Reads the current customer once, asks for the telco method through its own request, and logs
     * the analytics event only on success. resolvePaymentMethod runs whether or not the update
     * succeeded, so the UI reflects whatever the server now holds.
     */
    fun enableKpnPay() {
        viewModelScope.launch {
            val customer = withContext(Dispatchers.IO) {
                customerRepository.get().first()
            }
            if (customer == null) {
                return@launch
            }

            val result = withContext(Dispatchers.IO) {
                // The customer form has no payment method: it is set through its own request
                customerRepository.updatePaymentMethod(customer, nl.talririx.parking.domain.model.PaymentMethod.Telco)
            }

            if (result.isFailure.not()) {
                AnalyticsLogger.logEventSimple(application, "Parking_kpn_pay_enabled")
            }

            resolvePaymentMethod()
        }
    }

    /** The companion's checks, as the form callbacks call them on the view model. */
    @JvmName("firstNameHasDigitOf")
    fun firstNameHasDigit(firstName: String): Boolean = Companion.firstNameHasDigit(firstName)

    @JvmName("isFirstNameValidOf")
    fun isFirstNameValid(firstName: String): Boolean = Companion.isFirstNameValid(firstName)

    /** The last name's error flag: a last name may hold no digit (LastNameUpdateLambda). */
    fun validateLastName(lastName: String): Boolean = Companion.lastNameHasDigit(lastName)

    @JvmName("isLastNameValidOf")
    fun isLastNameValid(lastName: String): Boolean = Companion.isLastNameValid(lastName)

    @JvmName("isStreetValidOf")
    fun isStreetValid(street: String): Boolean = Companion.isStreetValid(street)

    /**
     * Pure checks with no state, usable from both instance code and Java via the static methods.
     */
    companion object {
        /** The language_id the customer API takes when none is given (ParkingApiService.updateCustomer). */
        const val DEFAULT_LANGUAGE_ID = 1

        // Char.isDigit accepts any Unicode digit, not only 0 to 9.
        @JvmStatic
        fun firstNameHasDigit(firstName: String): Boolean = firstName.any { it.isDigit() }

        @JvmStatic
        fun lastNameHasDigit(lastName: String): Boolean = lastName.any { it.isDigit() }

        @JvmStatic
        fun cityHasDigit(city: String): Boolean = city.any { it.isDigit() }

        // Counts characters, including spaces, so two spaces pass this length rule.
        @JvmStatic
        fun isFirstNameValid(firstName: String): Boolean = firstName.length >= 2

        @JvmStatic
        fun isLastNameValid(lastName: String): Boolean = lastName.length >= 2

        @JvmStatic
        fun isCityValid(city: String): Boolean = city.length >= 2

        @JvmStatic
        fun isStreetValid(street: String): Boolean = street.length >= 2
    }

    /**
     * hasPaymentMethod starts true, so the UI shows no missing-method state before the first
     * resolution finishes.
     */
    data class UiState(
        val isLoadingPaymentMethod: Boolean = false,
        val hasPaymentMethod: Boolean = true,
        val paymentMethodExpired: Boolean = false,
        val paymentMethodTitleResource: Int? = null
    ) {
        // The toll screens' names for the same state: an expired method is warned about, its
        // title then shown as the error.
        val isLoading: Boolean = isLoadingPaymentMethod
        /**
         * These are body properties, not constructor parameters, so copy() recomputes them from
         * the new values instead of carrying the old ones over.
         */
        val hasWarning: Boolean = paymentMethodExpired
        val hasError: Boolean = paymentMethodExpired
        val errorMessageRes: Int? = paymentMethodTitleResource
    }
}
