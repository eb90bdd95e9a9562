/*
 * Holds the state of a parking bottom sheet in one MutableStateFlow, exposed read-only as
 * sheetState, and derives a start destination from shared main-screen events. The init block
 * starts three coroutines. The customer collector derives payment-method flags and fetches that
 * customer's plates. The plate collector writes the most recent plate. A one-shot call loads
 * parking data for the selected country. In this class every sheet write copies the current value,
 * so main-screen data survives while the active view switches to a search and back.
 */
package app.parking.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.config2.CountryFilter
import app.launcher.factory.ToastManager
import app.model.options.PaymentMethod2
import app.work.WorkScheduler
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ResettableStateValue
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository
import nl.talririx.parking.domain.repository.location.DefaultLocationRepository

class ParkingBottomSheetViewModel @Inject constructor(
    val application: Application,
    toastManager: ToastManager,
    val licensePlateRepository: LicensePlateRepository,
    val customerRepository: CustomerRepository,
    val locationRepository: DefaultLocationRepository,
    @JvmField
    val insider: WorkScheduler,
): ViewModel() {

    /**
     * Read once, when the view model is built; startDestination collects this captured flow, not
     * any later value of the holder.
     */
    val mainEvents = ResettableStateValue.INSTANCE.value

    /**
     * Kept apart from the sheet state and changed here only through setLoading.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Obtained at construction and collected in init, where null emissions are skipped.
     */
    val customerFlow = customerRepository.get()

    /**
     * WhileSubscribed runs the upstream only while someone collects. The init collector keeps it
     * running for the life of viewModelScope. Its initial null is also collected and written into
     * mainState.licensePlate.
     */
    val licensePlateFlow = licensePlateRepository
        .getMostRecentlyUsedLicensePlate()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The single source of sheet state; reads in this class always take sheetState.value and copy
     * it, so concurrent fields are preserved.
     */
    val mutableSheetState = MutableStateFlow(ParkingBottomSheetState())
    val sheetState: StateFlow<ParkingBottomSheetState> = mutableSheetState.asStateFlow()


    /**
     * Until the first event arrives, subscribers see Main with the default entry source.
     */
    val startDestination = channelFlow<ParkingDestinations> {
        // The user is read once each time the upstream starts, not per event, so a later change to
        // parking access is seen only after a restart.
        val user = AccountManager.getInstance(application).user

        // The launch keeps the channelFlow open while events are collected; collectLatest drops
        // the handling of an older event when a newer one arrives.
        launch {
            mainEvents.collectLatest {
                // OpenParking and MapStateUpdate use their own destination when it is non-null;
                // ParkingSourceSelected never does. Otherwise the user decides: with a null user
                // or parking disabled the result is Onboarding, because only an exact true selects
                // Main.
                val newState = when (it) {
                    // One "open parking" event under its senders' names: the menu and the link, the
                    // payment return (with its destination) and the hint
                    is MainViewModel.Event.OpenParking, is MainViewModel.Event.ParkingSourceSelected, is MainViewModel.Event.MapStateUpdate -> {
                        ((it as? MainViewModel.Event.OpenParking)?.destination ?: (it as? MainViewModel.Event.MapStateUpdate)?.destination)
                            ?: if (user?.isParkingEnabled == true) {
                                ParkingDestinations.Main(ParkingEntrySource.Default)
                            } else {
                                ParkingDestinations.Onboarding
                            }
                    }

                    else -> {
                        // Any other event resets the destination to the default main screen.
                        ParkingDestinations.Main(ParkingEntrySource.Default)
                    }
                }

                send(newState)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ParkingDestinations.Main(ParkingEntrySource.Default))


    init {

        viewModelScope.launch {
            // Each non-null customer recomputes all payment fields.
            customerFlow.collect {
                it ?: return@collect

                // The when branches below have no else, so they must cover every constant of
                // ParkingPaymentMethod; a new constant needs a branch in each.
                val paymentMethod = ParkingPaymentMethod.findByValue(it.paymentMethod)

                // Holds the Int title of the matching PaymentMethod2 entry; NONE yields null.
                val paymentMethodDisplayName = when (paymentMethod) {
                    // Both bank-debit methods share the bank-transfer title.
                    ParkingPaymentMethod.SEPA,
                    ParkingPaymentMethod.TWIKEY,
                    -> PaymentMethod2.BANK_TRANSFER.titleText

                    ParkingPaymentMethod.CREDITCARD -> {
                        PaymentMethod2.CREDIT_CARD.titleText
                    }



                    ParkingPaymentMethod.TELCO -> {
                        PaymentMethod2.KPN_PAY.titleText
                    }

                    ParkingPaymentMethod.NONE -> null
                }

                // Only credit cards can be expired; every other method is reported as not expired.
                val paymentMethodExpired = when (paymentMethod) {
                    ParkingPaymentMethod.CREDITCARD -> {
                        // A missing or empty expiry counts as not expired.
                        if (it.paymentMethodDetails?.cardExpiry.isNullOrEmpty()) {
                            false
                        } else {
                            // The expiry is expected as month/year; part 0 is the month and part 1
                            // the year, which must be in the same form as Calendar.YEAR for the
                            // comparison to hold.
                            val cardExpiryDateParts = it.paymentMethodDetails?.cardExpiry?.split('/')
                                ?: listOf("12", "9999")

                            val calendar = Calendar.getInstance()

                            val currentYear = calendar[Calendar.YEAR]
                            // Calendar months are zero-based, the expiry month is not
                            val currentMonth = calendar[Calendar.MONTH] + 1
                            val expiryYear = cardExpiryDateParts[1].toInt()
                            val expiryMonth = cardExpiryDateParts[0].toInt()


                            // A card is expired only after its month ends. A card expiring in
                            // month 5 of this year is expired in month 6, but not during month 5.
                            if (currentYear > expiryYear) {
                                true
                            } else if (currentYear == expiryYear) {
                                if (currentMonth > expiryMonth) {
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        }
                    }

                    else -> false
                }

                // This suspends the collector, so the state update below waits for the plate
                // fetch.
                licensePlateRepository.fetchLicensePlates(customer = it)

                // The copy keeps the plate and other main fields. Passing a Main value also sets
                // activeState, so a customer update during a search returns the sheet to the main
                // view.
                updateActiveState(
                    sheetState.value.mainState.copy(
                        hasPaymentMethod = paymentMethod != ParkingPaymentMethod.NONE,
                        paymentMethodDisplayName = paymentMethodDisplayName,
                        paymentMethodExpired = paymentMethodExpired
                    )
                )
            }
        }

        viewModelScope.launch {
            // Every plate emission, the initial null included, also switches the active view back
            // to Main.
            licensePlateFlow.collect { plate ->
                updateActiveState(
                    sheetState.value.mainState.copy(
                        licensePlate = plate
                    )
                )
            }
        }

        viewModelScope.launch {
            // The country is read once, when init runs; the fetched data is not stored in this
            // view model.
            val countryCode = UserCountries.getCountryCode(CountryFilter.country)
            locationRepository.fetchParkingData(countryCode)
        }
    }

    /**
     * Returns the sheet to the main view with its current mainState, plate included, while
     * searchState goes back to its default.
     */
    fun clearLicensePlate() {
        val s = sheetState.value

        mutableSheetState.value = ParkingBottomSheetState(
            activeState = s.mainState,
            mainState = s.mainState
        )
    }

    /**
     * Shows Loading first, then Error for an empty result or Success with the list. If
     * locationByCode throws, the state stays at Loading and the exception reaches the caller.
     */
    suspend fun searchLocation(code: String) {
        updateActiveState(
            ActiveState.Search(
                ActiveState.Search.SearchState.Loading
            )
        )

        val locations = locationRepository.locationByCode(code)

        if (locations.isEmpty()) {
            updateActiveState(
                ActiveState.Search(
                    ActiveState.Search.SearchState.Error
                )
            )
        } else {
            updateActiveState(
                ActiveState.Search(
                    ActiveState.Search.SearchState.Success(
                        locations
                    )
                )
            )
        }
    }

    /**
     * A Main value replaces both the visible state and the saved mainState. A Search value
     * replaces only the visible state, so the saved main data is kept for the return.
     */
    fun updateActiveState(newState: ActiveState) {
        val d = when (newState) {
            is ActiveState.Main -> {
                sheetState.value.copy(
                    activeState = newState,
                    mainState = newState
                )
            }

            ActiveState.LicensePlateManagement -> TODO()

            ActiveState.PaymentMethod -> TODO()

            is ActiveState.Search -> {
                sheetState.value.copy(
                    activeState = newState
                )
            }
        }

        mutableSheetState.value = d
    }

    /**
     * Writes the separate loading flag; sheet state is untouched.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }

    /**
     * The view the sheet currently shows; Main also serves as the saved main-screen data.
     */
    sealed class ActiveState {

        /**
         * The payment fields are written only by the customer collector, and licensePlate only by
         * the plate collector.
         */
        data class Main(
            val licensePlate: LicensePlate? = null,
            val hasPaymentMethod: Boolean = false,
            val paymentMethodDisplayName: Int? = null,
            val paymentMethodExpired: Boolean = false,
            val historyVisible: Boolean = false,
            val hasDismissedPaymentMethodToast: Boolean = false
        ) : ActiveState() {
            override fun toString(): String {
                return "Main(" +
                        "licensePlate=$licensePlate, " +
                        "hasPaymentMethod=$hasPaymentMethod, " +
                        "paymentMethodDisplayName=$paymentMethodDisplayName, " +
                        "paymentMethodExpired=$paymentMethodExpired, " +
                        "historyVisible=$historyVisible, " +
                        "hasDismissedPaymentMethodToast=$hasDismissedPaymentMethodToast)"
            }
        }

        data object LicensePlateManagement : ActiveState()

        data class Search(
            val searchState: SearchState = SearchState.None
        ) : ActiveState() {

            /**
             * searchLocation moves a search from Loading to Success or Error; None exists only as
             * the default.
             */
            sealed class SearchState {
                data object None : SearchState()

                data object Loading : SearchState()

                /**
                 * searchLocation builds this only from a non-empty list.
                 */
                data class Success(
                    val locations: List<Parking4411Location>
                ) : SearchState()

                data object Error : SearchState()
            }
        }
        data object PaymentMethod : ActiveState() {
            override fun toString(): String {
                return "PaymentMethod"
            }
        }
    }

    data class ParkingBottomSheetState(
        @JvmField
        val activeState: ActiveState = ActiveState.Main(),
        @JvmField
        val mainState: ActiveState.Main = ActiveState.Main(),
        val searchState: ActiveState.Search = ActiveState.Search(),
    ) {
        override fun toString(): String {
            return "ParkingBottomSheetState(" +
                    "activeState=$activeState, " +
                    "mainState=$mainState, " +
                    "searchState=$searchState" +
                    ")"
        }
    }
}
