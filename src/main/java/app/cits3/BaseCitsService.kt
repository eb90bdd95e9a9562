package app.cits3

import android.content.Context
import android.os.Build
import app.analytics.getStorage
import landeto.cits.sdk.core.service.CITSService
import app.cits.CitsManager
import app.cits.ParkingsNearEventCompletion
import app.cits.TripAdviceCompletion
import app.cits2.CitsBaseEventManager
import app.core.coroutines.launchInScope
import app.guard.DriveFeatures
import app.task.BaseBackgroundService
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import landeto.cits.sdk.core.interfaces.CITSEventListener
import landeto.cits.sdk.core.interfaces.CITSLocationProvider
import landeto.cits.sdk.core.interfaces.QualaLinEventListener
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.enums.RatingCITSURL
import landeto.cits.sdk.core.model.request.ClientInfo
import landeto.cits.sdk.core.model.request.DeviceInfo
import landeto.cits.sdk.core.model.request.PriorityInfo
import landeto.cits.sdk.core.model.request.VehicleInfo
import landeto.cits.sdk.core.model.request.VehicleMetaData
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent
import landeto.cits.sdk.core.model.response.parking.ParkingsNearEvent
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.models.data.Gmp

/**
 * Runs the C-ITS SDK for the app: the app's implementation answers what to register with and
 * which events to show; this class starts and stops the SDK and hands its events on.
 */
abstract class BaseCitsService(@JvmField val context: Context) : BaseBackgroundService() {

    override val name: String = "CitsService"

    val citsService: CITSService = CITSService(context)

    /** True once CitsStartContinuation has attached every listener. */
    @Volatile
    var running = false

    /** Null lets the SDK use its own location updates. */
    open val locationProvider: CITSLocationProvider? = null

    val mainHandler: Lazy<CITSEventListener> = lazy { CitsBaseEventManager(context, getNotificationSettings()) }

    /** Parking answers go to the callbacks CitsManager keeps per request id. */
    val parkingEventListener: QualaLinEventListener = object : QualaLinEventListener {
        override fun onParkingEventAdded(event: BaseParkingEvent) {
            when (event) {
                is ParkingsNearEvent -> launchInScope(
                    Dispatchers.Main,
                    @Suppress("UNCHECKED_CAST")
                    (ParkingsNearEventCompletion(event, ArrayList(event.parkings), null) as suspend CoroutineScope.() -> Unit)
                )
                is ParkingsTripAdviceResponse -> launchInScope(
                    Dispatchers.Main,
                    @Suppress("UNCHECKED_CAST")
                    (TripAdviceCompletion(event, null) as suspend CoroutineScope.() -> Unit)
                )
                else -> {}
            }
        }

        override fun onDeleteAllParkingEvents() {}
    }

    override fun onStart() {
        if (!isEnabled()) return
        launchInScope(Dispatchers.Main) { CitsStartContinuation(this@BaseCitsService).run() }
    }

    override fun onStop() {
        running = false
        citsService.stop()
        CitsManager.serviceRef = WeakReference(null)
        resetState()
    }

    fun restart() {
        stop()
        start()
    }

    /** Sends the current vehicle, client and device data to the back end again. */
    fun updateRegistration() {
        if (running) citsService.updateRegistration(buildRegistration())
    }

    /** In the background the SDK keeps running only where the implementation allows it. */
    fun onBackgroundStateChanged() {
        if (TalririxApplication.appInBackground) {
            if (isStarted && !isBackgroundAllowed()) stop()
        } else if (!isStarted && isEnabled()) {
            start()
        }
    }

    fun buildConfiguration(): CITSConfiguration = CITSConfiguration(getBaseUrl(), ratingUrl = getRatingUrl())

    fun buildRegistration(): CITSRegistration = CITSRegistration(
        vehicleInfo = getVehicleInfo(),
        vehicleMetaData = getVehicleMetaData(),
        deviceInfo = DeviceInfo(
            deviceOS = "Android",
            deviceType = Build.MODEL,
            deviceId = getDeviceId(),
            deviceAndroidVersionRelease = Build.VERSION.RELEASE,
            deviceAndroidVersionSdk = Build.VERSION.SDK_INT
        ),
        clientInfo = getClientInfo(),
        priorityInfo = PriorityInfo(isCitsEnabled()),
        fleetClientId = getVehicleIdentifier()
    )

    abstract fun resetState()

    /** An added event: true when it is shown. */
    abstract fun interceptEventAdded(event: BaseEvent): Boolean

    /** A deleted event: true when it is left alone. */
    abstract fun shouldSkipEvent(event: BaseEvent): Boolean

    /** A changed event: true when the change is shown. */
    abstract fun isEventAccepted(event: BaseEvent): Boolean

    abstract fun isReportsAheadEnabled(): Boolean
    abstract fun isEnabled(): Boolean
    abstract fun isCitsEnabled(): Boolean
    abstract fun isParkingEnabled(): Boolean
    abstract fun isBackgroundAllowed(): Boolean
    abstract fun isLocationAllowed(): Boolean
    abstract fun getNotificationSettings(): DriveFeatures
    abstract fun getRegistrationTimestamp(): Long
    abstract fun getClientInfo(): ClientInfo
    abstract fun getDeviceId(): String
    abstract fun getVehicleMetaData(): VehicleMetaData
    abstract fun getVehicleInfo(): VehicleInfo
    abstract fun getBaseUrl(): CITSBaseURL
    abstract fun getGmp(): Gmp?
    abstract fun getRatingUrl(): RatingCITSURL
    abstract fun getVehicleIdentifier(): String?

    companion object {
        @JvmStatic
        fun getInstance(context: Context): BaseCitsService = getStorage(context)
    }
}
