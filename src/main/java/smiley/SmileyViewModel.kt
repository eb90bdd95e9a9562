package smiley

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventbus.EventBus
import app.eventbus.SubscriptionManager
import app.fuel2.DataWarning
import app.fuel2.FuelSheetStates
import app.settings5.SmileyPictureLoader
import app.topnotification.ParkingNotificationController
import app.topnotification.ParkingNotificationController.NotificationState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import android.graphics.Bitmap
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import nl.talririx.parking.domain.bus.Parking4411Update
import nl.talririx.parking.domain.bus.Parking4411BusKt

/**
 * Drives the smiley overlay style from the geofence update and the parking notification state.
 */
class SmileyViewModel @Inject constructor(private val application: Application) : ViewModel() {

    private val disposables = SubscriptionManager()
    private val _state = MutableStateFlow(OverlayStyle.DEFAULT)
    val state = _state
    private val _parkingInfo : MutableStateFlow<Any?> = MutableStateFlow(null)
    val parkingInfo = _parkingInfo

    /** The user's own smiley picture (fm_smiley.png, cut out of its background), or null for the animated smiley. */
    val bitmapWithoutBackground: Flow<Bitmap?> = _parkingInfo.map { it as? Bitmap }
    val parkingNotificationController: ParkingNotificationController by lazy {
        ParkingNotificationController.creator.getInstance(application)
    }
    val parkingState = parkingNotificationController.scope
    /**
     * Geofence updates only store parkingUpdate, so this tick (every 10 seconds) or a parkingState
     * change is what applies them.
     */
    private val tickSeconds = 10

    /**
     * Determines if user is in a parking zone based on geofence updates.
     * It is used in combination with the parking notification state
     * to determine the smiley state.
     */
    var parkingUpdate : Parking4411Update? = null


    /**
     * Status of any occurred warnings about data. E.g. the cam data
     * is outdated, or their was problem with downloading the data, or we
     * cannot find any cams nearby
     */
    var warningState : DataWarning = DataWarning.NO_WARNING

    init {
        // Runs in viewModelScope, so the ticks stop when the view model is cleared.
        viewModelScope.launch {
            while (isActive) {
                delay(tickSeconds * 1000L)
                updateState()
            }
        }

        // Subscribe to data updates so we can display warnings
        disposables.add((FuelSheetStates.getDataWarningType() as EventBus<DataWarning>).subscribe {
            warningState = it
        })

        // The user's own smiley picture, or null when there is none.
        SmileyPictureLoader.loadSmileyPicture(application.applicationContext) {
            _parkingInfo.value = it
        }

        // Subscribe to background buses
        disposables.add(InBackgroundBus.busInBackgroundChanged().subscribe { isInBackground: Boolean ->
            if (!isInBackground) { // Check if FM is in the foreground
                // Runs in viewModelScope, so a pending wave is cancelled when the view model is
                // cleared.
                viewModelScope.launch { VisibilityWaveAction(this@SmileyViewModel)() }
            }
        })

        // Subscribe to a parking geofence bases on the results of the 4411 system call.
        disposables.add(Parking4411BusKt.getBus4411Update().subscribe {
            parkingUpdate = it
        })

        // Start the collection of parking Information
        viewModelScope.launch {
            parkingState.collect {
                updateState()
            }

        }

    }

    /**
     * Never reset here, so the wave happens at most once per view model.
     */
    var hasWaved = false

    /**
     * Updates the visual state of the OverlayView
     */
    fun updateState() {
        // Set the default icon
        var style: OverlayStyle = OverlayStyle.NO_PARKING

        // If we are in a parking zone
        if (parkingUpdate?.isInParkingZone == true || parkingState.value == NotificationState.StartParkingState) {
            style = OverlayStyle.PARKING
        }

        // Always writes NO_PARKING or PARKING, replacing WAKE_UP or WAVE.
        setState(style)
    }

    /**
     * Loads the user's smiley picture again (it may have changed on another screen), the same way
     * the view model does when it is created.
     */
    fun refresh() {
        SmileyPictureLoader.loadSmileyPicture(application.applicationContext) {
            _parkingInfo.value = it
        }
    }

    fun setState(style: OverlayStyle) {
        _state.value = style
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
