package app.drararex.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.talvera.repository.VehicleProfileRepository
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dallario.RetryGenerateTripsUseCase
import app.popup.PopupContent
import app.torvivia.TripRepository
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nl.talririx.models.enums.TalveRaOverViewEmptyState
import nl.talririx.triphistory.domain.model.FMTrip
import rge.tech.usuarios.R

/**
 * The trip overview's state: the paged trip list, the trips marked in selection mode, removals
 * waiting for the undo snackbar, and the trip opened in the detail screens.
 */
class SettingsViewModel @Inject constructor(
    val application: Application,
    val tripRepository: TripRepository,
    val retryGenerateTripsUseCase: RetryGenerateTripsUseCase,
) : ViewModel() {

    enum class SelectionMode { NORMAL, SELECTING }

    sealed class FailedTripsState {
        data class Failed(val count: Int, val noInternet: Boolean) : FailedTripsState()
    }

    val logTag = "[TalveRa] [OverviewViewModel]"

    val context: Context
        get() = application

    /** The trip-logging vehicle profile; each change (a new rate per km) means the costs are recomputed. */
    val costEvents: LiveData<BaseVehicleProfile>
        get() = VehicleProfileRepository.getInstance(application).vehicleProfiles

    /** The rate per km of the trip-logging vehicle profile. */
    val perKmRate: Double
        get() = costEvents.value?.costPerKm?.toDouble() ?: 0.0

    val selectionMode = MutableLiveData(SelectionMode.NORMAL)

    val selectedTrip = MutableLiveData<FMTrip?>()
    var tripBackup: FMTrip? = null

    /** Set while the opened trip's note has edits not saved yet. */
    var noteChanged = false

    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)

    val trips = MutableLiveData(ArrayList<FMTrip>())
    val tripsResult = MutableLiveData<Result<Set<FMTrip>>>()
    var endReached = false

    /** Trips marked in selection mode, each with the list position it was marked at. */
    val pendingTrips = MutableLiveData(ArrayList<Pair<Int, FMTrip>>())

    val errorMessage = MutableLiveData<String>()

    /** The empty state to show after a page load, or null while trips are listed. */
    val emptyState: LiveData<TalveRaOverViewEmptyState?> = tripsResult.map { result ->
        when {
            !trips.value.isNullOrEmpty() -> null
            result.isSuccess -> TalveRaOverViewEmptyState.NO_TRIPS
            result.exceptionOrNull() is UnknownHostException -> TalveRaOverViewEmptyState.NO_INTERNET
            else -> TalveRaOverViewEmptyState.OTHER
        }
    }

    val undoChannel = Channel<String>(Channel.BUFFERED)
    val undoMessages: Flow<String> = undoChannel.receiveAsFlow()

    val dismissSnackbarChannel = Channel<Unit>(Channel.BUFFERED)
    val dismissSnackbarEvents: Flow<Unit> = dismissSnackbarChannel.receiveAsFlow()

    val popupChannel = Channel<PopupContent>(Channel.BUFFERED)
    val popupEvents: Flow<PopupContent> = popupChannel.receiveAsFlow()

    /** Trips taken out of the list while the undo snackbar shows. */
    var pendingRemovals: List<FMTrip> = emptyList()
    var snackbarPending = false
    /** Set by removeTrips() two seconds after a removal: from then on a scroll lets the undo snackbar go. */
    var removingTrips: Boolean
        get() = snackbarPending
        set(value) { snackbarPending = value }
    var pendingRemoval = false
    val removeTripsResult = MutableLiveData<Result<Int?>>()
    val removeResult = MutableLiveData<Result<Int?>>()

    val failedCountChannel = Channel<Int>(Channel.BUFFERED)
    val retryChannel = Channel<FailedTripsState>(Channel.BUFFERED)
    val retryEvents: Flow<FailedTripsState> = retryChannel.receiveAsFlow()

    val updateCurrentTripResult = MutableLiveData<Result<FMTrip>>()
    val updateTripResult = MutableLiveData<Result<FMTrip>>()
    val updateTripTimeResult = MutableLiveData<Result<FMTrip>>()

    /** Failed saves of the opened trip's note and type. */
    val warningLiveData = MutableLiveData<Throwable?>()

    /** Offers to retry the stored trips that failed to generate, if any may succeed now. */
    fun checkForFailedTrips() {
        viewModelScope.launch { CheckForFailedTripsCoroutine(this@SettingsViewModel).run() }
    }

    /** Generates the failed trips again; the use case reports on retryResults whether one succeeded. */
    fun retryFailedTrips() {
        viewModelScope.launch { retryFailedTripsContinuation() }
    }

    fun isPending(trip: FMTrip): Boolean = pendingTrips.value.orEmpty().any { it.second == trip }

    /** The number of trips marked in selection mode (the delete dialog's and the snackbar's count). */
    fun selectedCount(): Int = pendingTrips.value.orEmpty().size
    fun selectedTripCount(): Int = selectedCount()

    /**
     * Loads the next page of trips; forceRefresh starts again from the first page.
     */
    fun loadTrips(forceRefresh: Boolean = false) {
        if (forceRefresh) {
            endReached = false
            trips.value = ArrayList()
            isRefreshing.value = true
        }
        isLoading.value = true
        viewModelScope.launch {
            GetTripsCoroutine(this@SettingsViewModel, forceRefresh).run()
            val result = tripsResult.value
            if (result != null && result.isFailure && !trips.value.isNullOrEmpty()) {
                errorMessage.value = context.getString(R.string.get_trips_failed)
            }
            isLoading.value = false
            isRefreshing.value = false
        }
    }

    /** Saves the opened trip; validate picks the result live data its observer reads. */
    fun saveTrip(validate: Boolean) {
        val trip = selectedTrip.value ?: return
        viewModelScope.launch {
            UpdateCurrentTripCoroutine(this@SettingsViewModel, trip, validate).run()
        }
    }

    /**
     * Gives the selected trips the type picked in the toolbar menu; the remove item (no type)
     * deletes them instead.
     */
    suspend fun updateTripsType(selected: List<FMTrip>, type: FMTrip.Type?) {
        if (selected.isEmpty()) return
        if (type == null) {
            val result = tripRepository.deleteTrips(selected.joinToString(",") { it.id }, "", "", false)
            if (result.isSuccess) {
                val list = trips.value ?: return
                list.removeAll(selected.toSet())
                trips.postValue(list)
            }
            removeTripsResult.postValue(result)
            return
        }
        ChangeTripTypeCoroutine(ArrayList(selected), Ref.IntRef(), this, type).run()
        selectionMode.postValue(SelectionMode.NORMAL)
    }

    /** Deletes the opened trip; the first trip of the list is removed remotely as well. */
    fun removeCurrentTrip() {
        val trip = selectedTrip.value ?: return
        val isFirstTrip = trips.value?.firstOrNull() == trip
        viewModelScope.launch {
            removeCurrentTripContinuation(trip, isFirstTrip)
        }
    }

    fun applyUpdatedTrip(trip: FMTrip) {
        tripBackup = trip
        selectedTrip.postValue(trip)
        updateLocalTrip(trip)
    }

    /** Replaces the listed trip with the same id by [trip]. */
    fun updateLocalTrip(trip: FMTrip) {
        val list = trips.value ?: return
        val index = list.indexOfFirst { it.id == trip.id }
        if (index >= 0) {
            list[index] = trip
            trips.postValue(list)
        }
    }
}

/**
 * Saves one trip and reports the result on one of two live data, chosen by validate.
 */
class UpdateCurrentTripCoroutine(private val viewModel: SettingsViewModel, private val trip: FMTrip, private val validate: Boolean) {
    suspend fun run() {
        val result = viewModel.tripRepository.updateTrip(trip.id, trip)

        if (result.isSuccess) {
            viewModel.applyUpdatedTrip(result.getOrThrow())
        }

        // On failure the live data falls back to the last known current trip
        if (result.isFailure) {
            viewModel.tripBackup?.let {
                // setValue has to run on the main thread, unlike the postValue calls.
                viewModel.selectedTrip.value = it
            }
        }

        // Only observers of the chosen live data see this result.
        if (validate) {
            viewModel.updateCurrentTripResult.postValue(result)
        } else {
            viewModel.updateTripResult.postValue(result)
            if (result.isFailure) {
                viewModel.warningLiveData.postValue(result.exceptionOrNull())
            }
        }
    }
}

/**
 * Observer wrapping a function. Equality and hash follow the wrapped function, so two wrappers of
 * one function count as the same observer.
 */
class FunctionDelegateObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter  {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only observers that are also FunctionAdapter can match.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        val thisFunc = function
        val otherFunc = other.getFunctionDelegate()
        if (thisFunc == otherFunc) return true
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
