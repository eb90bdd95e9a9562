/*
 * Records one automatic trip per session: start time, start location and distance come from a
 * location stream, the end time comes from drive-state changes, and onSessionStopped hands these
 * to a trip-generating use case. start() resets the per-trip values, subscribes to both streams
 * and launches a pass that re-adds stored trips flagged by willFailAfterRetry as manual trips.
 * Trip start, start location and latest end time are mirrored into shared preferences, so the next
 * start() can resume a recent unfinished trip or report an older one. onSessionStopped and
 * stopAutomaticTalveRa empty those keys again. The minimum-distance flag lives in the companion,
 * so it is shared by all instances.
 */
package app.contextfactory

import android.content.Context
import android.location.Location
import android.os.SystemClock
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import app.eventbus.SubscriptionManager
import app.core.coroutines.RouteGeometry
import app.core.coroutines.isNotNullOrEmpty
import app.location3.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config2.LocationCache
import app.location2.LocationStates
import app.log2.AppLog
import app.notification.TripNotificationManager
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.di.TripHistoryEntryPoints
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.GenerateTripData
import nl.talririx.triphistory.domain.model.TripHistoryException
import app.settings5.PreferenceKeys
import app.talvera.repository.VehicleProfileRepository
import app.progress.DateFormats
import app.progress.PrefKeys
import app.lazy.SingletonHolder
import app.trip.history.GenerateTripUseCase
import java.util.Date
import java.util.concurrent.TimeUnit

class TalveRaManager internal constructor(private val context: Context) {

    /**
     * Passes the Context constructor to SingletonHolder; the fields declared here are shared
     * rather than held per instance.
     */
    companion object : SingletonHolder<TalveRaManager>(::TalveRaManager) {
        /**
         * 120000 ms; start() resumes a persisted trip only if its last recorded end time is more
         * recent than this.
         */
        private val resumeThresholdMillis = TimeUnit.MINUTES.toMillis(2)

        /**
         * Becomes true once the location subscriber in start() has summed more than 150 m; writes
         * go through setMinimumDistanceReached so each change is logged.
         */
        var minimumDistanceReached = false
            private set

        @JvmStatic
        fun setMinimumDistanceReached(value: Boolean) {
            // Logs and assigns only on a real change, so the repeated false calls made on every
            // location update stay silent.
            if (minimumDistanceReached != value) {
                "[TalveRa] [TalveRaManager] minimumDistanceTraveled set to $value".let { message ->
                    AppLog.logger?.info(message)
                    // A failure to log to Crashlytics is caught here, so the flag below is still
                    // assigned.
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logError("Exception logging to firebase crashlytics", e)
                    }
                }
                minimumDistanceReached = value
            }
        }

        var valuesReset = false

        private var lastRestartTime: Pair<Date?, Int> = null to -1
    }

    /**
     * Assigned only in onSessionStopped, right before its single use there.
     */
    private lateinit var generateTripUseCase: GenerateTripUseCase

    /**
     * Set to now by resetTripState or restored from preferences when a trip is resumed;
     * stopAutomaticTalveRa nulls it, and a null value is passed to generateTrip unchanged.
     */
    var tripStartTime: Date? = null
        private set
    private var startLocation: LatLng? = null
    /**
     * Metres summed from Location.distanceTo; km values divide by 1000 and truncate, so 2750 m
     * becomes 2.
     */
    private var distanceTraveled = 0f
    private var lastLocation: Location? = null
    /**
     * Moment the drive state last left DRIVING; used as the trip end unless driving is still in
     * progress.
     */
    private var stopTime: Date? = null

    private val disposables = SubscriptionManager()

    /**
     * A var because a cancelled scope runs no new coroutines, so start() must replace it after
     * cancelling.
     */
    private var scope = CoroutineScope(Dispatchers.Default)

    internal val talveRaRepository = EntryPointAccessors.fromApplication(context, TripHistoryEntryPoints::class.java).talveRaRepository()
    internal val sessionManager = VehicleProfileRepository.getInstance(context)

    /**
     * Last value received from DriveStateBus; stays UNKNOWN until the first event.
     */
    private var driveState = DriveState.UNKNOWN

    /**
     * Turns a stored trip into a manual trip request; when either location is missing, the data is
     * saved through saveGeneratedTrip without any manual trip being added.
     */
    internal suspend fun addFallbackTrip(data: GenerateTripData) {
        val repository = talveRaRepository
        val from = data.fromLocation
        if (from == null) {
            AppLog.logException("[TalveRa] [Fallback] No start location available for failed trip. Unable to save.", null)
            repository.saveGeneratedTrip(data)
            return
        }
        val to = data.toLocation
        if (to == null) {
            AppLog.logException("[TalveRa] [Fallback] No end location available for failed trip. Unable to save.", null)
            repository.saveGeneratedTrip(data)
            return
        }

        // Uses the stored length if positive, else the RouteGeometry distance divided by 1000 and
        // truncated, so a null or 0 length with a distance of 4500 gives 4.
        val lengthInKm = data.lengthInKm?.takeIf { it > 0 } ?: RouteGeometry.distanceBetween(from, to).let {
            (it / 1000).toInt()
        }

        val manualTripRequest = ManualTripRequest(
            null,
            data.from,
            data.to,
            lengthInKm,
            0.0,
            ManualTripRequest.Coordinate(from.latitude, from.longitude),
            ManualTripRequest.Coordinate(to.latitude, to.longitude)
        )

        // saveGeneratedTrip runs only on success; on failure the exception is logged and nothing
        // is saved.
        repository.addManualTrip(manualTripRequest).run {
            if (isSuccess) {
                repository.saveGeneratedTrip(data)
                "[TalveRa] [Fallback] Automatically adding trip succeeded.".let { message ->
                    AppLog.logger?.info(message)
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logError("Exception logging to firebase crashlytics", e)
                    }
                }
            }
            exceptionOrNull()?.let {
                AppLog.logException("[TalveRa] [Fallback] Automatically adding trip failed: $it.", null)
            }
        }
    }

    /**
     * Despite its name, this asks the repository to update the trip type for the start–end range;
     * start() only inspects the failure of the returned result.
     */
    private suspend fun loadTrips(start: String, end: String, type: FMTrip.Type?) =
        talveRaRepository.updateTripType(start, end, type)

    /**
     * Clears the subscriptions and cancels coroutines started by start() before reading the trip
     * values, then generates the trip if enabled, and empties the persisted keys in both cases.
     */
    suspend fun onSessionStopped() {
        AppLog.logInfo(AppLog.logger, "[TalveRa] [TalveRaManager] FM Session stopped!")
        // Clean up
        disposables.clear()
        scope.cancel()

        generateTripUseCase = EntryPointAccessors.fromApplication(context,
            TripHistoryEntryPoints::class.java
        ).generateTripUseCase()

        val talveRaIsEnabled = PrefKeys.talveRaEnabled.getBoolean(context)

        if (talveRaIsEnabled) {
            val start = tripStartTime
            val from = startLocation
            // Null when no location update arrived during the session.
            val to = lastLocation?.let { upLocation ->
                GeoUtils.toGoogleLatLng(upLocation)
            }

            // If driving had stopped three minutes before the session ended, the end time is that
            // earlier moment; with no recorded stop, the end time is now.
            val endTime = if (driveState == DriveState.DRIVING) Date() else stopTime ?: Date()
            // The purpose type is stored as JSON; the serialized default is used when the key is
            // absent, so it decodes to the default type.
            val purposeType = Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(PreferenceKeys.autoTripPurposeType.key, Gson().toJson(PreferenceKeys.autoTripPurposeType.defaultValue)), FMTrip.Type::class.java)
            val notifyAfterTrip = PreferenceKeys.talveRaNotificationAfterTheTrip.getBoolean(context)
            // Null rather than 0 when no distance was recorded.
            val lengthInKm = distanceTraveled.takeIf { it > 0 }?.let { (it / 1000).toInt() }

            // The end-of-trip notification is posted only within five minutes of this event.
            TripNotificationManager.lastEventRealtime = SystemClock.elapsedRealtime()
            generateTripUseCase.generateTrip(
                start,
                from,
                to,
                endTime,
                purposeType,
                lengthInKm,
                showNotification = notifyAfterTrip,
            )
        } else {
            AppLog.logInfo(AppLog.logger, "[TalveRa] [TalveRaManager] Not generating trip because TalveRa is disabled")
        }

        // Clean shared preferences
        PreferenceKeys.activeTripStart.putString2(context, "")
        // Emptying these keys makes the unfinished-trip check in start() fail, so a trip that has
        // been handled is not resumed or reported again.
        PreferenceKeys.activeTripStartLocation.putString2(context, "")
        PreferenceKeys.activeTripEnd.putString2(context, "")
    }

    /**
     * Stops recording without generating a trip (trip logging switched off) and forgets the trip
     * in progress.
     */
    fun stopAutomaticTalveRa() {
        // startLocation, lastLocation and distanceTraveled are left as they are; the next start()
        // zeroes distance and lastLocation, and, with the keys empty, resetTripState replaces
        // startLocation.
        disposables.clear()
        scope.cancel()
        tripStartTime = null
        PreferenceKeys.activeTripStart.putString2(context, "")
        PreferenceKeys.activeTripStartLocation.putString2(context, "")
        PreferenceKeys.activeTripEnd.putString2(context, "")
    }

    /**
     * Begins a new trip now at the last cached location; if none is cached, startLocation stays
     * null until the first location update fills it. The end key is emptied, so the trip counts as
     * unfinished only after the location subscriber writes an end.
     */
    fun resetTripState() {
        tripStartTime = Date()
        startLocation = LocationCache.lastLocation?.let { location -> GeoUtils.toGoogleLatLng(location) }
        lastLocation = null
        PreferenceKeys.activeTripStartLocation.putString2(context, Gson().toJson(startLocation))
        PreferenceKeys.activeTripStart.putString2(context, Gson().toJson(Date()))
        PreferenceKeys.activeTripEnd.putString2(context, "")
    }

    /**
     * Does nothing when the feature is disabled, leaving any earlier subscriptions and scope
     * untouched.
     */
    fun start() {
        val talveRaIsEnabled = PrefKeys.talveRaEnabled.getBoolean(context)

        if (talveRaIsEnabled) {
            "[TalveRa] [TalveRaManager] Started!".let { message ->
                AppLog.logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
            }

            disposables.clear()
            scope.cancel()
            scope = CoroutineScope(Dispatchers.Default)

            // Reset state to default
            setMinimumDistanceReached(false)
            valuesReset = false
            lastRestartTime = null to -1
            // Kept before zeroing so an unfinished trip that is reported below can carry the
            // previous session's distance.
            val previousDistanceTraveled = distanceTraveled
            distanceTraveled = 0f
            lastLocation = null
            stopTime = null
            "[TalveRa] [TalveRaManager] values have been reset!".let { message ->
                AppLog.logger?.info(message)
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
            }
            // For each update: fill a missing start location, add the distance from the previous
            // fix, then check the 150 m threshold. For example, fixes 100 m and then 60 m apart
            // give 160 m and set the flag.
            val disposable = LocationStates.getLocation25M().subscribe { location ->
                // Init start location
                if (startLocation == null) {
                    startLocation = GeoUtils.toGoogleLatLng(location)
                    PreferenceKeys.activeTripStartLocation.putString2(context, Gson().toJson(startLocation))
                }

                // The first fix after a reset only becomes lastLocation and adds no distance.
                lastLocation?.let { previousLocation ->
                    val distanceDiff = previousLocation.distanceTo(location)
                    distanceTraveled += distanceDiff

                    lastLocation = location
                } ?: run {
                    lastLocation = location
                }

                if (!minimumDistanceReached) {
                    val fromLocation = startLocation?.let { location -> GeoUtils.toLocation(location) }
                    // fromLocation serves only as a null check; the threshold is strictly more
                    // than 150 m.
                    val metTravelTreshold = fromLocation != null && distanceTraveled > 150

                    setMinimumDistanceReached(metTravelTreshold)
                } else {
                    // The end key is refreshed only after the threshold is reached, so a trip
                    // shorter than 150 m never leaves a non-empty end behind.
                    PreferenceKeys.activeTripEnd.putString2(context, Gson().toJson(Date()))
                }
            }
            disposables.add(disposable)

            disposables.add(
                DriveStateBus.getBusDriveStateChanged().subscribe {
                    // Only a transition out of DRIVING records stopTime, so repeated non-driving
                    // events do not move it later.
                    if (driveState == DriveState.DRIVING && it != DriveState.DRIVING) {
                        stopTime = Date()
                    }
                    driveState = it
                }
            )

            scope.launch {
                withContext(Dispatchers.IO) {
                    // Runs on IO and handles the matching trips one after another; each is passed
                    // to addFallbackTrip.
                    talveRaRepository.loadTrips().filter {
                        it.willFailAfterRetry()
                    }.forEach {
                        "[TalveRa] [Fallback] Found unrecoverable trip (${it.from} - ${it.to}). Will try to add it as a manual trip.".let { message ->
                            AppLog.logger?.info(message)
                            try {
                                FirebaseCrashlytics.getInstance().log(message)
                            } catch (e: IllegalStateException) {
                                AppLog.logError("Exception logging to firebase crashlytics", e)
                            }
                        }
                        addFallbackTrip(it)
                    }
                }
            }

            // Both keys are non-empty only when the previous trip passed the threshold and was not
            // closed by onSessionStopped or stopAutomaticTalveRa.
            if (PreferenceKeys.activeTripEnd.getString(context).isNotNullOrEmpty() && PreferenceKeys.activeTripStart.getString(context).isNotNullOrEmpty()) {
                // Still have unfinished trip without an end
                AppLog.logInfo(AppLog.logger, "[TalveRa] [TalveRaManager] Trip end time was not reset, handling unfinished trip")

                val resumedTripStartTime = Gson().fromJson(PreferenceKeys.activeTripStart.getString(context), Date::class.java)
                val resumedTripStartLocation = Gson().fromJson(PreferenceKeys.activeTripStartLocation.getString(context), LatLng::class.java)

                val resumedTripEndTime = Gson().fromJson(PreferenceKeys.activeTripEnd.getString(context), Date::class.java)
                // An end written 90 s ago resumes the old start time and location; one written 3
                // min ago is reported instead. In both cases the distance counts from zero again.
                if (Date().time - resumedTripEndTime.time < resumeThresholdMillis) {
                    AppLog.logInfo(AppLog.logger, "[TalveRa] [TalveRaManager] Trip end time less than 2 minutes, resuming trip")
                    tripStartTime = resumedTripStartTime
                    startLocation = resumedTripStartLocation
                } else {
                    AppLog.logInfo(AppLog.logger, "[TalveRa] [TalveRaManager] Trip end time more than 2 minutes, tyring to generate previous trip")
                    // Formatted here, so the coroutine keeps these values even though
                    // resetTripState below overwrites the keys first.
                    val start = DateFormats.utcMillisFormat().format(resumedTripStartTime)
                    val end = DateFormats.utcMillisFormat().format(resumedTripEndTime)
                    scope.launch {
                        val purposeType = Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(PreferenceKeys.autoTripPurposeType.key, Gson().toJson(PreferenceKeys.autoTripPurposeType.defaultValue)), FMTrip.Type::class.java)
                        // A GenerateTripData record is saved only when the update fails; its error
                        // code is -1 if the failure is not a TripHistoryException.
                        loadTrips(start, end, purposeType).exceptionOrNull()?.let {
                            val errorCode = (it as? TripHistoryException)?.errorCode ?: -1
                            val lengthInKm = previousDistanceTraveled.takeIf { it > 0 }?.let { (it / 1000).toInt() }
                            val data = GenerateTripData(
                                from = start,
                                to = end,
                                resultCode = errorCode,
                                lengthInKm = lengthInKm,
                            )
                            talveRaRepository.saveGeneratedTrips(data)
                        }
                    }
                    // Runs immediately, without waiting for the coroutine above, so the new trip
                    // starts now.
                    resetTripState()
                }
            } else {
                // With no unfinished trip persisted, a fresh trip starts now.
                resetTripState()
            }
        }
    }
}
