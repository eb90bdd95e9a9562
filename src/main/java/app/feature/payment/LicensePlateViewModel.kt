package app.feature.payment

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import nl.talririx.fmx.models.data.country.Country
import app.core.coroutines.launchInScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlateNew
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.ParkingException
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository
import nl.talririx.parking.domain.util.LicensePlateUtil

@HiltViewModel
class LicensePlateViewModel @Inject constructor(
    private val application: Application,
    internal val licensePlateRepository: LicensePlateRepository,
    private val customerRepository: CustomerRepository
) : ViewModel() {
    internal val _country = MutableStateFlow<Country>(Country.Default)

    /**
     * The selected country for manual license plate entry.
     */
    val country: StateFlow<Country> = _country

    internal val _licensePlateInput = MutableStateFlow("")

    /**
     * The license plate string in manual license plate entry.
     */
    val licensePlateInput: StateFlow<String> = _licensePlateInput

    private val _isValid = MutableStateFlow(false)

    /**
     * Whether the license plate string in manual license plate entry is valid.
     */
    val isValid: StateFlow<Boolean> = _isValid

    internal val _error = MutableStateFlow<Parking4411Error?>(null)

    /**
     * Current error that must be handled. The error should be provided when an error occurred, and
     * reset to null when the error is handled (so not to handle the error again).
     */
    val error: StateFlow<Parking4411Error?> = _error

    /// <editor-fold defaultstate="collapsed" desc="Customer">
    internal val customerState: StateFlow<Customer?> = customerRepository
        .get()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )
    /// </editor-fold>

    /// <editor-fold defaultstate="expanded" desc="UiState">
    internal val _uiState = MutableStateFlow(LicensePlateUiState())
    @JvmField
    val uiState = _uiState.asStateFlow()

    data class LicensePlateUiState(
        @JvmField
        val licensePlates: List<LicensePlateItem> = emptyList(),
        val isLoadingLicensePlates: Boolean = false,
    ) {
        override fun toString() =
            "LicensePlate4411UiState(licensePlates=$licensePlates, isLoadingLicensePlates=$isLoadingLicensePlates)"
    }

    data class LicensePlateItem(
        val vehicleId: String,
        val number: String,
        val country: Int,
        val isActivated: Boolean,
        val isLoading: Boolean,
        val activatedOnDate: Date?
    ) {
        /** The plate is activated for norsavex (the name the plate rows read). */
        val norsavexEnabled: Boolean get() = isActivated

        override fun toString() =
            "LicensePlate4411(vehicleId=$vehicleId, number=$number, country=$country, isActivated=$isActivated, isLoading=$isLoading, activatedOnDate=$activatedOnDate)"
    }
    /// </editor-fold>

    init {
        viewModelScope.launch {
            // customerState starts at null and a StateFlow skips repeated equal values, so a fetch
            // starts once per distinct non-null customer.
            customerState
                .collect {
                    it?.let {
                        fetchLicensePlates()
                    }
                }
        }
    }

    /// <editor-fold defaultstate="expanded" desc="License plate functions">
    fun setCountry(country: Country) {
        _country.value = country
    }

    /** [country] under the name the link flow's plate step reads. */
    val selectedCountry: StateFlow<Country> get() = country

    /** [setCountry] under the name the link flow's plate step calls. */
    fun selectCountry(country: Country) = setCountry(country)

    /** The error has been shown (its dialog dismissed): nothing is left to handle. */
    fun clearError() {
        _error.value = null
    }

    /** [deleteLicensePlate] under the name the toll plate list calls. */
    fun removeLicensePlate(licensePlateItem: LicensePlateItem) = deleteLicensePlate(licensePlateItem)

    private var loadLicensePlatesJob: Job? = null

    /**
     * Adds the typed plate for the customer; see [AddLicensePlateAction].
     */
    fun addLicensePlate(isNorsavexRequested: Boolean, onDone: () -> Unit) {
        viewModelScope.launch { AddLicensePlateAction(this@LicensePlateViewModel, isNorsavexRequested, onDone)() }
    }

    /**
     * Fetches the latest license plates from the server.
     */
    fun fetchLicensePlates() {
        // Cancelling the previous fetch keeps an older, slower response from overwriting a newer
        // list.
        loadLicensePlatesJob?.cancel()
        loadLicensePlatesJob = viewModelScope.launch {
            _uiState.value = uiState.value.copy(isLoadingLicensePlates = true)
            delay(0.2.seconds)

            val customer = customerState.value ?: return@launch
            val plates = licensePlateRepository.fetchLicensePlates(customer).getOrElse { return@launch }

            updateLicensePlates(plates)
            delay(0.2.seconds)
            _uiState.value = uiState.value.copy(isLoadingLicensePlates = false)
        }
    }

    /**
     * Loads the latest license plates from the server.
     */
    suspend fun loadLicensePlates() {
        // Unlike fetchLicensePlates, this suspends the caller, is not cancelled by a new fetch and
        // never touches isLoadingLicensePlates.
        val customer = customerState.value ?: return
        val plates = licensePlateRepository.fetchLicensePlates(customer).getOrElse { return }
        updateLicensePlates(licensePlates = plates)
    }

    /**
     * Updates the license plates in the current screen state and saves the license plates with
     * norsavex enabled locally.
     */
    fun updateLicensePlates(
        licensePlates: List<LicensePlateNew>
    ) {
        val new = licensePlates
            .map {
                LicensePlateItem(
                    vehicleId = it.vehicleId,
                    number = LicensePlateUtil.formatLicensePlateString(
                        it.licensePlate,
                        UserCountries.getCountryCode(it.country)
                    ),
                    country = it.country,
                    isActivated = it.norsavexEnabled,

                    // Default should be false
                    isLoading = false,
                    activatedOnDate = it.norsavexStartDate,
                )
            }

        // The list is replaced as a whole, so any isLoading flag set by toggleLicensePlate is
        // cleared.
        _uiState.value = uiState.value.copy(licensePlates = new)

        // Save the active license plates
        viewModelScope.launch {
            // Only plates with norsavex enabled are saved, so an empty list is passed when none are
            // enabled.
            val licensePlate = licensePlates
                .filter { it.norsavexEnabled }
            LicensePlateNew.saveLicensePlatesTemp(application, licensePlate)
        }
    }

    /**
     * Toggles the `isActivated` state of the license plate. Includes the network
     * call.
     */
    fun toggleLicensePlate(licensePlate: LicensePlateItem) {
        // Call endpoint to update server
        launchInScope(Dispatchers.Default) {
            // Runs on Dispatchers.Default; the MutableStateFlow writes below are thread-safe.
            val result = licensePlateRepository.licensePlateToggleNorsavex(
                vehicleId = licensePlate.vehicleId,
                enable = !licensePlate.isActivated
            )

            // Handle errors
            result
                .onFailure { throwable ->
                    val error = (throwable as? ParkingException)?.toError()
                    // Only these two errors reach the UI as they are; any other ParkingException
                    // error, and any throwable that is not a ParkingException (error is null
                    // then), becomes UnknownException.
                    val mappedError = when (error) {
                        is Parking4411Error.ANPRSubscriptionNotAllowedForPaymentMethod,
                        is Parking4411Error.PaymentMethodRequired -> error
                        else -> Parking4411Error.UnknownException
                    }

                    _error.value = mappedError
                }
                .onSuccess {
                    // The refetch replaces the optimistic loading item with the server state.
                    fetchLicensePlates()
                }
        }

        // Update UI
        val licensePlates = uiState.value.licensePlates.toMutableList()
        // indexOf uses data-class equality on every field, so the item passed in must equal an
        // entry of the list currently in uiState, including its isLoading and activatedOnDate.
        val index = licensePlates.indexOf(licensePlate)
        // Only isLoading changes here; isActivated keeps the old value until the refetch after a
        // successful toggle replaces the whole list with server data.
        val newLicensePlate = LicensePlateItem(
            vehicleId = licensePlate.vehicleId,
            number = licensePlate.number,
            country = licensePlate.country,
            isActivated = licensePlate.isActivated,
            isLoading = true,
            activatedOnDate = licensePlate.activatedOnDate, // Keep old activation date
        )
        licensePlates[index] = newLicensePlate
        _uiState.value = uiState.value.copy(licensePlates = licensePlates)
    }

    /**
     * Deletes a license plate. When the call is successful, the license plates are fetched again.
     */
    fun deleteLicensePlate(licensePlate: LicensePlateItem) {
        // Call endpoint to update server
        launchInScope(Dispatchers.Default) {
            // Without a loaded customer no request is made, but the removal below still happens.
            val customer = customerState.value ?: return@launchInScope
            // number holds the formatted plate from updateLicensePlates, so dashes are stripped
            // before sending, e.g. "AB-12-CD" becomes "AB12CD".
            val number = licensePlate.number.replace("-", "") // Strip the dashes
            val result = licensePlateRepository.deleteLicensePlate(
                customer,
                number
            )

            // Handle errors
            result
                .onFailure {
                    // The server's reason for a failed delete is dropped; the UI always gets
                    // UnknownException.
                    _error.value = Parking4411Error.UnknownException
                }
                .onSuccess {
                    // Reload the list
                    fetchLicensePlates()
                }
        }

        // Update UI
        val licensePlates = uiState.value.licensePlates.toMutableList()
        // The plate leaves the list before the server answers; a failure only sets the error.
        licensePlates.remove(licensePlate)
        _uiState.value = uiState.value.copy(licensePlates = licensePlates)
    }

    /**
     * Validates the license plate as described below.
     *
     * For [Country.Netherlands] and [Country.Unknown]:
     *  - Drop all spaces and split the license plate on dashes
     *  - Validate that there are at least 2 parts and the 1st part has 1-3 chars without digits
     *  - Validate that the length without spaces is at least six
     *
     * For other countries:
     *  - Remove all spaces
     *  - Validate only that the length is at least six
     */
    fun validateLicensePlate(licensePlate: String, country: Country) {
        // Dashes stay in this string and count toward the minimum of six, e.g. "ab-12 3" becomes
        // "ab-123", length 6.
        val strippedLicensePlate = licensePlate
            .replace(" ", "") // Drop all blanks

        // Empty input splits into one empty part, so NL and Other fail the two-part check. "ab-12
        // 3" gives ["ab", "123"] and is valid; "1A-2345" fails because the first part holds a
        // digit.
        val licensePlateParts = licensePlate
            .replace(" ", "") // Drop all blanks
            .split(delimiters = *arrayOf("-")) // Split on dashes

        // Set so that text field can display it
        _licensePlateInput.value = licensePlate

        // Validate the license plate
        _isValid.value = when (country) {
            // Parts separated by dashes are validated for these countries
            Country.Netherlands, Country.Unknown -> {
                // First part should be 1-3 chars long
                (
                    licensePlateParts.size >= 2 &&
                        licensePlateParts[0].isNotEmpty() &&
                        licensePlateParts[0].length <= 3 &&
                        // First part must not contain digits
                        !licensePlateParts[0].contains(Regex("[0-9]"))
                    ) &&
                    // Also require a minimum of 6 chars
                    strippedLicensePlate.length >= 6
            }

            // Only require a minimum of 6 chars
            else -> {
                // Any text of six or more characters passes here, whatever characters it holds.
                strippedLicensePlate.length >= 6
            }
        }
    }
    /// </editor-fold>
}
