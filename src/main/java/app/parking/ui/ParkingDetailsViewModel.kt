/*
 * Holds the state of a parking details screen: location, tariffs, customer with a payment-method
 * flag, most recent license plate, the first running session and a ParkingState. Init starts
 * collectors on the customer, the running-session observable and the running-sessions stream,
 * while loadLocation, loadTariffs and loadSessions fill the rest on demand. startSession reads the
 * customer and plate already in state, starts a session through the repository and, on success,
 * runs follow-up steps and reloads sessions.
 */
package app.parking.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.trackEvent
import app.core.coroutines.isNotEmptyOrNull
import app.log2.AppLog
import app.parking.ui.ParkingDetailsViewModel.ParkingState
import app.settings4.CountryDetector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.bus.RunningParkingSessionObservable
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation
import nl.talririx.parking.domain.model.customer.CustomerException
import nl.talririx.parking.domain.model.license_plate.LicensePlateException
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository
import nl.talririx.parking.domain.repository.location.LocationRepository
import nl.talririx.parking.domain.repository.session.SessionRepository
import nl.talririx.services.parking.Parking4411Service
import tripstats.TripStatisticsManager

@HiltViewModel
class ParkingDetailsViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val customerRepository: CustomerRepository,
    private val licensePlateRepository: LicensePlateRepository,
    val sessionRepository: SessionRepository,
    val runningParkingSessionObservable: RunningParkingSessionObservable,
    application: Application
) : ViewModel() {

    val locationState = MutableStateFlow<Parking4411Location?>(null)
    /**
     * Same object as locationState, typed read-only; tariffFlow mirrors tariffState the same way.
     */
    val locationFlow: StateFlow<Parking4411Location?> = locationState
    val tariffState = MutableStateFlow<Parking4411TariffLocation?>(null)
    val tariffFlow: StateFlow<Parking4411TariffLocation?> = tariffState
    val customerState = MutableStateFlow<Customer?>(null)
    val hasPaymentState = MutableStateFlow<Boolean>(false)
    /**
     * Unlike the other pairs, this is the mutable flow itself, so holders of hasPaymentFlow can
     * also write to it.
     */
    val hasPaymentFlow = hasPaymentState
    val sessionsState = MutableStateFlow<Parking4411Session?>(null)
    /**
     * A fresh repository stream collected in init; loadSessions takes its own one-shot snapshot
     * instead of reading this one.
     */
    val sessionsFlow: Flow<List<Parking4411Session>> = sessionRepository.getRunningSessions()
    val parkingState = MutableStateFlow<ParkingState>(ParkingState.IdleState)
    val parkingStateFlow: StateFlow<ParkingState> = parkingState.asStateFlow()
    /**
     * Shared only while subscribed, stopping 5 seconds after the last collector leaves; until
     * something collects it, value stays null and startSession fails with a missing-plate
     * exception.
     */
    val licensePlateFlow: StateFlow<LicensePlate?> =
        licensePlateRepository.getMostRecentlyUsedLicensePlate().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            null
        )
    val customerFlow: Flow<Customer?> = customerRepository.get()
    private val parkingService = Parking4411Service.getInstance(application)

    /**
     * Four coroutines run independently. Several paths set RunningState, but only loadSessions
     * sets IdleState, so an emptied running-sessions list or a null from the observable does not
     * by itself return the screen to idle.
     */
    init {
        viewModelScope.launch {
            customerFlow.collect {
                AppLog.debugTagged("PARKING", "new value for customer: $it")
                // The flag is computed for each emitted customer, including null, before
                // customerState is updated.
                hasPaymentState.value = customerRepository.hasPaymentMethod(it)
                customerState.value = it
            }
        }
        viewModelScope.launch {
            // collectLatest drops handling of a superseded value; null emissions leave the state
            // unchanged.
            runningParkingSessionObservable.flow().collectLatest {
                if (it != null) {
                    setState(ParkingState.RunningState)
                }
            }
        }
        viewModelScope.launch {
            loadSessions()
        }
        viewModelScope.launch {
            sessionsFlow.collect {
                if (it.isNotEmptyOrNull()) {
                    // running sessions found
                    setState(ParkingState.RunningState)
                }
            }
        }
    }

    suspend fun loadLocation(locationId: String) {
        locationState.value = locationRepository.locationByDatabaseId(locationId)
    }

    suspend fun loadTariffs(locationId: String, evCode: String) {
        tariffState.value = locationRepository.tariffsByCode(locationId, evCode)
    }

    /**
     * Takes one snapshot of running sessions on the IO dispatcher. Example: an empty list sets
     * IdleState and sessionsState to null; a list of two sessions sets RunningState and keeps only
     * the first.
     */
    suspend fun loadSessions() {
        val list = withContext(Dispatchers.IO) {
            sessionRepository.getRunningSessions().first()
        }
        if (list.isNotEmptyOrNull()) {
            setState(ParkingState.RunningState)
        } else {
            setState(ParkingState.IdleState)
        }
        sessionsState.value = list.firstOrNull()
    }

    /**
     * No transition checks: any state may replace any other, and every collector in init writes
     * through here.
     */
    fun setState(state: ParkingState) {
        parkingState.value = state
    }

    /**
     * The toString overrides give short names such as Idle and Running for logs.
     */
    sealed class ParkingState {
        data object IdleState : ParkingState() {
            override fun toString(): String {
                return "Idle"
            }
        }

        data object LoadingState : ParkingState() {
            override fun toString(): String {
                return "Loading"
            }
        }

        data object SuccessState : ParkingState() {
            override fun toString(): String {
                return "Success"
            }
        }

        data object RunningState : ParkingState() {
            override fun toString(): String {
                return "Running"
            }
        }

        data object ErrorState : ParkingState() {
            override fun toString(): String {
                return "Error"
            }
        }
    }

    /**
     * Needs customerState and licensePlateFlow to hold values already; the customer is checked
     * first, so with both missing the result carries the customer exception. Repository failures
     * are returned unchanged, with none of the success steps run.
     */
    suspend fun startSession(
        context: Context,
        location: Parking4411Location
    ): Result<Parking4411Session> {
        val customer =
            customerState.value ?: return Result.failure(CustomerException.CustomerNotFoundException("Couldn't start session without customer"))
        val licensePlate = licensePlateFlow.value
            ?: return Result.failure(LicensePlateException.LicensePlateNotFoundException("Couldn't start session without a license plate"))
        // The country comes from location.location; any value other than 37 is mapped to an
        // upper-case code.
        val country = CountryDetector.getInstance(context).findCountry(location.location)
        // 37 gets no country code, so the session falls back to "NL"
        val code = if (country == 37) {
            null
        } else {
            UserCountries.getCountryCode(country).uppercase()
        }
        val result = sessionRepository.startSession(
            customer = customer,
            plate = licensePlate,
            location = location,
            country = code ?: "NL"
        )
        // Runs only on success, in order: trip statistics, obtainActiveSessionFromServer,
        // expiration notifications for the new session, a session reload that sets RunningState,
        // then the analytics event.
        result.onSuccess {
            TripStatisticsManager.onParkingStarted(context)
            parkingService.obtainActiveSessionFromServer()
            parkingService.scheduleExpirationNotifications(it)
            withContext(Dispatchers.IO) {
                loadSessions()
            }
            trackEvent(
                context,
                "parking_session_start",
                mapOf("status" to "success")
            )
        }
        return result
    }
}
