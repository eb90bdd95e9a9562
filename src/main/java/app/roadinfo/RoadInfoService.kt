/*
 * Tracks the vehicle's current road, hectometre post (Hmp) and driving direction from location
 * fixes, and turns them into one max speed that it posts on buses and state flows. After onStart
 * subscribes its handlers, each fix reaches onLocationChanged, which, depending on
 * CountryFilter.country, clears the Hmp state, looks up the local Hmp database through
 * updateRoadInfoFromHmp, or starts a web lookup through requestRoadInfo. Both paths write the
 * shared RoadInfo fields through updateFromHmp or updateFromWebservice, publish a RoadInfoBundle
 * through publishRoadInfo and then call applyMaxSpeed. Fields such as currentHmp, lastBearing and
 * maxSpeed carry state from one fix to the next, and onStop ends the subscriptions and the
 * preference collection.
 */
package app.roadinfo

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.text.TextUtils
import app.analytics.getConfigurationManager
import app.analytics.getDatabaseClient
import app.analytics.trackEvent
import app.cits4.SendMonitoringCoroutine
import app.config2.CountryFilter
import app.config2.LocationCache
import app.config2.ReportCache
import app.config2.ReportState
import app.config2.RoadInfo
import app.core.coroutines.ReportUtils
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.location2.StateFlowHolder
import app.location3.GeoUtils
import app.log2.AppLog
import app.main.ui.logDebug
import app.preferences.ext.AppPreferences
import app.preferences.ext.getDataStore2
import app.profile.toHmp
import app.roadinfo2.roadInfoAsync
import app.roads.getTruckMaxSpeed
import app.progress.RoadNames
import app.task.BaseBackgroundService
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hmp.HmpRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.enums.HmpDirection
import nl.talririx.fmcore.hmp.HmpDatabase
import nl.talririx.fmcore.models.data.location.RoadInfoResult
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.models.eventbuses.VehicleProfileBus
import nl.talririx.fmcore.models.eventbuses.cits.CitsMaxSpeedBus
import nl.talririx.fmcore.models.eventbuses.cits.ExpressLaneBus
import nl.talririx.fmcore.service.roadinfo.model.Hmp
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Instances are obtained through the companion SingletonHolder, which is given the constructor
 * reference.
 */
class RoadInfoService(private val context: Context) : BaseBackgroundService() {
    private val profileRepository: AppPreferences
    /**
     * Serialises the lazy creation in getOrCreateRepository, so coroutines that overlap build at
     * most one HmpRepository.
     */
    private val mutex: Mutex

    private val serviceName = "RoadInfoService"
    override val name: String get() = serviceName

    private var hmpRepository: HmpRepository? = null
    private var lastLocation: Location? = null
    private var lastBearing: Float? = null
    /**
     * -1 means no lookup yet; the abs(now - (-1)) interval in shouldUpdate is then already past
     * any normal interval.
     */
    private var lastLookupTime = -1L
    private var lastBearingTime = -1L
    /**
     * Makes the next shouldUpdate call return true whatever the bearing or speed; cleared by the
     * first accepted update.
     */
    internal var firstUpdate = true
    /**
     * Flipped on every fix in the Hmp path of onLocationChanged, so without a sharp turn only
     * every second fix queries the database.
     */
    private var alternateUpdate = false
    /**
     * Read in shouldUpdate to track whether the last large speed difference has already produced
     * an update.
     */
    private var bearingSettled = true
    internal var expressLaneActive = false
    /**
     * Last speed published by applyMaxSpeed; shouldUpdate compares the current speed against it.
     */
    private var maxSpeed: Int = 0
    @JvmField
    internal var maxSpeedSource: String = ""
    private var sourceName: String = ""
    /**
     * Counts publishes since the last database refresh in publishRoadInfo.
     */
    private var updateCount: Int = 0
    private var currentHmp: Hmp? = null
    private var roadInfo: RoadInfoBundle? = null
    private var updateJob: Job? = null
    private var collectJob: Job? = null
    private val maxSpeedFlow = MutableStateFlow(false)
    private var lastHealthCheck = -1L
    private var lastHmpFallbackTime = -1L
    /**
     * Default of 30 s until the preference flow collected in onStart supplies a value;
     * shouldUpdate uses it for forced lookups.
     */
    private var updateIntervalMs: Long = TimeUnit.SECONDS.toMillis(30)

    init {
        profileRepository = AppPreferences(getDataStore2(context))
        mutex = Mutex()
    }

    /**
     * The lock is held across the IO call, so a second caller waits and then returns the cached
     * repository; unlocking in finally keeps the mutex free even when getInstance throws.
     */
    private suspend fun getOrCreateRepository(): HmpRepository {
        mutex.lock()
        try {
            hmpRepository?.let { return it }

            val hmpDatabase = withContext(Dispatchers.IO) {
                HmpDatabase.getInstance(context)
            }

            val newRepo = HmpRepository(hmpDatabase.hmpDao())
            hmpRepository = newRepo

            return newRepo
        } finally {
            mutex.unlock()
        }
    }

    internal fun shouldUpdate(
        location: Location,
        trySameLocation: Boolean
    ): Boolean {
        var updateNeeded = true
        // Only callers that pass trySameLocation may force a lookup, and only once
        // updateIntervalMs has passed since the last request.
        val forceUpdate = trySameLocation && abs(SystemClock.elapsedRealtime() - lastLookupTime) >= updateIntervalMs
        // A first update, a forced update or a turn of more than 45 degrees skips this block and
        // returns true.
        if (!firstUpdate && !forceUpdate && !(GeoUtils.angleDifference(location.bearing, lastBearing) > 45f)) {
            // Within 5 s of the last accepted update nothing else is checked, and the result is
            // false.
            if (abs(SystemClock.elapsedRealtime() - lastBearingTime) >= 5000L) {
                val currentSpeed: Float = GeoUtils.speedKmh(location)
                // Example: maxSpeed 100 and 75 km/h gives a difference of 25. The first such fix
                // finds bearingSettled true, clears it and returns true. A later fix with the same
                // difference returns false until a difference under 20 sets bearingSettled back.
                if (abs(maxSpeed - currentSpeed) >= 20f) {
                    // A large speed difference only triggers an update when it is seen twice in a row
                    if (bearingSettled) {
                        bearingSettled = false
                    } else {
                        updateNeeded = false
                    }
                } else {
                    bearingSettled = true
                    updateNeeded = false
                }
            } else {
                updateNeeded = false
            }
        }
        // Only an accepted update moves the bearing reference and the 5 s window, so small drifts
        // add up until they pass 45 degrees.
        if (updateNeeded) {
            lastBearing = location.bearing
            lastBearingTime = SystemClock.elapsedRealtime()
            firstUpdate = false
        }
        return updateNeeded
    }

    @Synchronized
    internal fun updateFromHmp(found: Hmp?) {
        // A null Hmp clears every one of these RoadInfo fields, down to false or 0 for the
        // non-null ones.
        RoadInfo.lastSpeed = found?.hectometre
        RoadInfo.roadRef = found?.rawCode
        RoadInfo.currentRoad = found?.roadName
        RoadInfo.hasHmp = found?.roadName?.let {
            RoadNames.hasRoadPrefix(it, 'A') || RoadNames.hasRoadPrefix(it, 'N')
        } ?: false
        RoadInfo.warningCount = found?.daySpeedLimit ?: 0
        // Falls back from nightSpeedLimit to daySpeedLimit, then to 0.
        RoadInfo.cameraIndex = found?.nightSpeedLimit ?: found?.daySpeedLimit ?: 0
        // Worked out against currentHmp before it is replaced, so hectometre movement can be
        // measured.
        val direction = resolveDirection(found, currentHmp)
        if (found != null) {
            // The first known direction after UNKNOWN is taken at once. Any later difference
            // alternates directionToggle, so it is applied on every second call that differs.
            if (RoadInfo.direction == HmpDirection.UNKNOWN && direction != HmpDirection.UNKNOWN) {
                RoadInfo.direction = direction
            } else if (RoadInfo.direction != direction) {
                // A direction change is only applied when it is seen twice in a row
                if (directionToggle) {
                    directionToggle = false
                    RoadInfo.direction = direction
                } else {
                    directionToggle = true
                }
            }
        } else {
            RoadInfo.direction = HmpDirection.UNKNOWN
        }
        // Recorded only when the hectometre differs from the previous Hmp, so standing at one post
        // adds no entries.
        if (found != null && found.hectometre != currentHmp?.hectometre) {
            ReportCache.passedHmps.add(
                0,
                ReportCache.PassedHmp(
                    found,
                    RoadInfo.direction,
                    System.currentTimeMillis()
                )
            )
            // Newest entries go in at index 0, so dropping the last entry removes the oldest and
            // keeps at most 50.
            if (ReportCache.passedHmps.size > 50) {
                ReportCache.passedHmps.removeAt(
                    ReportCache.passedHmps.size - 1
                )
            }
        }
        // A null Hmp yields an empty bundle, which publishRoadInfo reports as a change against a
        // bundle that had a road.
        val state = RoadInfoBundle().apply {
        if (found != null) {
                    road = found.roadName
                    hmp = found
                    this.direction = direction
                }
            }
        publishRoadInfo(state)
        // Assigned last because resolveDirection and the passed-Hmp check above need the previous
        // value.
        currentHmp = found
    }

    private fun publishRoadInfo(bundle: RoadInfoBundle) {
        val previous = roadInfo
        // A bundle whose hashCode equals the previous one's is neither posted nor counted.
        if (previous != null && bundle.hashCode() == previous.hashCode()) {
            return
        }
        bundle.isRoadChanged = bundle.road != roadInfo?.road
        bundle.isDirectionChanged = bundle.direction != roadInfo?.direction
        RoadInfoBus.getBusRoadInfo().post(bundle)
        // After a refresh the counter ends at 1, so on an unchanged road every fifth publish
        // triggers the next refresh, while road or direction changes refresh at once.
        if (updateCount == 5 || bundle.isRoadChanged || bundle.isDirectionChanged) {
            updateCount = 0
            getDatabaseClient(context).refresh(context)
        }
        updateCount++
        roadInfo = bundle
    }

    private fun requestRoadInfo(location: Location, callback: (RoadInfoResult) -> Unit) {
        // Stamped before the asynchronous call, so the forced-update interval in shouldUpdate
        // counts from the request, not from the answer.
        lastLookupTime = SystemClock.elapsedRealtime()
        // Uses the second cached location when there is one, or else the fix stored by the
        // previous onLocationChanged call.
        val loc = LocationCache.copyLocations().getOrNull(1) ?: lastLocation
        launchInScope(Dispatchers.IO) { roadInfoAsync(context, location, loc, callback) }
    }

    @Synchronized
    internal fun updateFromWebservice(result: RoadInfoResult) {
        val road = normalizeRoadName(result.road)
        // Clearing currentHmp means the next fix handled with country 0 goes to a web lookup again
        // instead of the Hmp path.
        currentHmp = null
        RoadInfo.currentRoad = road
        RoadInfo.lastSpeed = null
        RoadInfo.roadRef = null
        RoadInfo.direction = HmpDirection.UNKNOWN
        // The web result's max speed becomes the base speed that applyMaxSpeed starts from.
        RoadInfo.speedCamCount = result.maxSpeed
        RoadInfo.isHighway = result.noLimit
        RoadInfo.hasHmp = result.highway
        maxSpeedSource = "webserviceMaxSpeed"
        val client = getDatabaseClient(context)
        val usersAhead = result.usersAhead
        RoadInfoBus.getBusUsersAhead().post(usersAhead)
        client.lastUpdate = System.currentTimeMillis()
        client.logDebug("Updated users ahead: $usersAhead")
        val state = RoadInfoBundle().apply {
            this.road = road
            roadId = result.id
        }
        publishRoadInfo(state)
        applyMaxSpeed()
    }

    /**
     * Rule order matters. The average-speed check, incident and express lane can only lower the
     * speed. A VMS value replaces it, even upward. The truck limit runs last, so it also applies
     * to a VMS value. The source is the last rule that changed the speed. Example: base 130,
     * average check 100 gives 100 "avgSpeedCheckMaxSpeed". An incident at 70 then gives 70
     * "alraRexMaxSpeed".
     */
    fun applyMaxSpeed() {
        var speed = RoadInfo.speedCamCount
        var source = maxSpeedSource
        val avgMaxSpeed = ReportState.avgSpeedCheck?.maxSpeed ?: 0
        // A missing check or a maxSpeed of 0 leaves the speed untouched.
        if (avgMaxSpeed > 0) {
            val limited = speed.coerceAtMost(avgMaxSpeed)
            if (limited != speed) {
                source = "avgSpeedCheckMaxSpeed"
            }
            speed = limited
        }
        // -1 stands for no incident or no limit from it, and fails the > 0 test.
        val incidentSpeed = ReportState.incident?.let { ReportUtils.getSpeedLimit(it) } ?: -1
        if (incidentSpeed > 0) {
            val limited = speed.coerceAtMost(incidentSpeed)
            if (limited != speed) {
                source = "alraRexMaxSpeed"
            }
            speed = limited
        }
        if (expressLaneActive) {
            // With no current Hmp or a non-positive default limit the cap is 100; base 130 then
            // gives 100 with source "expressLaneMaxSpeed".
            val highwayMax = currentHmp?.defaultSpeedLimit?.takeIf { it > 0 } ?:
                100
            val expressSpeed = speed.coerceAtMost(highwayMax)
            // A capped value of 0 or less is ignored, so the lane never sets the speed to 0.
            if (expressSpeed != speed && expressSpeed > 0) {
                speed = expressSpeed
                source = "expressLaneMaxSpeed"
            }
        }
        val vmsMaxSpeed= RoadInfo.maxSpeed.maxSpeed
        if (vmsMaxSpeed > 0) {
            speed = vmsMaxSpeed
            source = "vmsMaxSpeed"
        }
        val truckMax= speed.let { hmpSpeed ->
            getTruckMaxSpeed(
                hmpSpeed,
                RoadInfo.hasHmp
            )
        }
        if (truckMax != speed) {
            source = "truckMaxSpeed"
            speed = truckMax
        }
        // Speed and source unchanged: a health line is logged at most once every 5 minutes.
        if (maxSpeed == speed && sourceName == source) {
            if (abs(SystemClock.elapsedRealtime() - lastHealthCheck) >= TimeUnit.MINUTES.toMillis(5)) {
                val text ="[RoadInfo] [Health check] Service is still running. Current max speed: " + speed + " is from source: " + source

                AppLog.getDefaultLogger()?.info(text)
                try {
                    FirebaseCrashlytics.getInstance().log(text)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }

                lastHealthCheck = SystemClock.elapsedRealtime()
            }
        } else {

            // New speed or source: logged only when the configuration allows it, and the health
            // timer restarts either way.
            val enabled = getConfigurationManager().isSessionIdLogged(context)

            if (enabled) {
                val msg = "[RoadInfo] New max speed found: " + speed + ", from source " + source + " on position: " + GeoUtils.formatLocation(
                    LocationCache.lastLocation
                )


                AppLog.getDefaultLogger()?.info(msg)
                try {
                    FirebaseCrashlytics.getInstance().log(msg)
                } catch (e: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", e)
                }
            }
            lastHealthCheck = SystemClock.elapsedRealtime()
        }
        // Monitoring fires only when the number changes, not on a source change alone, and only
        // when a last location is cached.
        if (maxSpeed != speed) {
            LocationCache.lastLocation?.let {
                val event = MonitoringEvent(
                    id = UUID.randomUUID().toString(),
                    location = it,
                    startTime = System.currentTimeMillis()
                )
                val alert = MonitoringAlert(
                    userLocation = it,
                    timestamp = System.currentTimeMillis(),
                    description = "max speed changed to $speed"
                )
                trackEvent(context, "gmp_ttme_status", mapOf("status" to "function called"))

                launchInScope(
                    Dispatchers.Default,
                    SendMonitoringCoroutine(
                        context,
                        UseCase.MAX_SPEED_STATIC,
                        event,
                        alert
                    )
                )
            }
        }
        RoadInfo.hmpCount = speed
        AppLog.debugTagged(
            "MaxSpeedObservable",
            "bus send maxSpeed: " + RoadInfo.hmpCount
        )
        // Posted on every call, even when the value is unchanged.
        RoadInfoBus.getBusMaxSpeed().post(speed)
        maxSpeedFlow.value = RoadInfo.isHighway
        StateFlowHolder.flagState.value = speed
        // Stored last so the comparisons above see the previous speed and source.
        maxSpeed = speed
        sourceName = source
    }

    internal fun onLocationChanged(location: Location) {
        when (CountryFilter.country) {
            // With country 37 every fix clears the Hmp state and no lookup is made.
            37 -> updateFromHmp(null)
            0 -> {
                // With no Hmp yet, or when shouldUpdate accepts, a web lookup runs;
                // trySameLocation false means elapsed time alone never forces one here.
                if (currentHmp == null || shouldUpdate(location, false)) {
                    requestRoadInfo(location, RoadInfoHandler(this, location))
                } else if (currentHmp != null) {
                    // Starting from false, the first fix queries the database, the next is skipped
                    // unless the bearing turned more than 45 degrees, and so on.
                    val shouldUpdateFromHmp = !alternateUpdate || GeoUtils.angleDifference(location.bearing, lastBearing) > 45f
                    if (shouldUpdateFromHmp) {
                        lastBearing = location.bearing
                    }
                    alternateUpdate = !alternateUpdate
                    if (shouldUpdateFromHmp){
                        updateRoadInfoFromHmp(location, false)
                    }
                }
            }
            else -> {
                // In all other countries only web lookups are used, forced again once
                // updateIntervalMs has passed.
                if (shouldUpdate(location, true)) {
                    requestRoadInfo(location, ::updateFromWebservice)
                }
            }
        }
        // Stored after handling, so requestRoadInfo during this call still sees the previous fix.
        lastLocation = location
    }

    @Synchronized
    internal fun updateRoadInfoFromHmp(location: Location, fallbackToWebservice: Boolean) {
        // A call made while a lookup is still running is dropped, so at most one database lookup
        // runs at a time.
        if (updateJob?.isActive == true) {
            return
        }

        updateJob?.cancel()
        updateJob = launchInScope(Dispatchers.Default) {
            // Read before the lookup, while currentHmp is still the previous post.
            val road = currentHmp?.roadName

            val hmpRecord = getOrCreateRepository().locateHmpForLocation(location)
            val newHmp = hmpRecord?.toHmp()

            if (newHmp == null) {
                // With fallbackToWebservice set, a miss leaves all state as it was.
                if (fallbackToWebservice) {
                    return@launchInScope
                }

                // HmpMatchCheck runs only when the value is first read in the if below.
                val allowedToupdateFromWebserver by lazy(
                    HmpMatchCheck(road ?: "", newHmp, this@RoadInfoService, location)
                )

                updateFromHmp(null)

                if (allowedToupdateFromWebserver) {
                    requestRoadInfo(location, ResultHandler(this@RoadInfoService, 0))
                } else {
                    AppLog.getDefaultLogger()?.info("HMP LOGS - updateRoadInfoFromHmp, foundHmp = null & allowedToUpdateFromWebserver = false")
                    try {
                        FirebaseCrashlytics.getInstance().log("HMP LOGS - updateRoadInfoFromHmp, foundHmp = null & allowedToUpdateFromWebserver = false")
                    } catch (e: IllegalStateException) {
                        AppLog.logError("Exception logging to firebase crashlytics", e)
                    }

                    // When no web lookup is allowed, the base speed falls to 0 with the Hmp
                    // source, and applyMaxSpeed's later rules may still set a value.
                    RoadInfo.speedCamCount = 0
                    maxSpeedSource = "hmpMaxSpeed"
                    applyMaxSpeed()
                }
                // Reset so the next Hmp without a limit may ask the web service at once.
                lastHmpFallbackTime = -1
                return@launchInScope
            }

            updateFromHmp(newHmp)

            if (newHmp.currentSpeedLimit> 0) {
                RoadInfo.speedCamCount = newHmp.currentSpeedLimit
                RoadInfo.isHighway = false
                maxSpeedSource = "hmpMaxSpeed"
                applyMaxSpeed()
            } else {
                // An Hmp without a positive current limit asks the web service for the speed at
                // most once every 10 s.
                if (abs(SystemClock.elapsedRealtime() - lastHmpFallbackTime) >= 10_000L) {
                    requestRoadInfo(location, RoadInfoResultHandler(this@RoadInfoService))
                    lastHmpFallbackTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    override fun onStart() {
        addSubscription(LocationStates.locationAux.subscribe(LocationHandler(this)))
        addSubscription(CitsMaxSpeedBus.INSTANCE.busCitsMaxSpeed.subscribe(ActionHandler(this, 0)))
        addSubscription(ExpressLaneBus.busExpressLaneOpen().subscribe(FlagHandler(this)))
        addSubscription(AppNotificationBus.getBusAlertedReports().subscribe(CollectionHandler(this)))
        addSubscription(VehicleProfileBus.getBusVehicleProfileChanged().subscribe(ProfileHandler(this, 0)))

        // Start listening to updateIntervalSeconds
        collectJob?.cancel()
        collectJob = launchInScope(Dispatchers.IO) {
            profileRepository.maxSpeedUpdateInterval.flow().collect { seconds ->
                val intervalMs = TimeUnit.SECONDS.toMillis(seconds.toLong())
                // The preference gives seconds; 45 becomes 45000 ms for shouldUpdate.
                updateIntervalMs = intervalMs
                AppLog.logInfo(AppLog.getDefaultLogger(), "[RoadInfoService] Max speed update interval set to $intervalMs ms")
            }
        }
    }

    /**
     * updateIntervalMs keeps its last collected value after stopping.
     */
    override fun onStop() {
        unsubscribeToAll()
        collectJob?.cancel()
        collectJob = null
    }

    /** Handles one location fix off the delivering thread (see LocationHandler). */
    class LocationUpdateCoroutine(
        private val service: RoadInfoService,
        private val location: Location
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope is not used; the fix is handled in whatever coroutine launched this.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            service.onLocationChanged(location)
        }
    }

    companion object : SingletonHolder<RoadInfoService>(::RoadInfoService) {
        /**
         * Kept in the companion, so the alternation used by updateFromHmp does not reset when a
         * new instance is created.
         */
        private var directionToggle = false

        /**
         * Example: "A 12" becomes "A12" and "N 201" becomes "N201", while "Main Street" is
         * returned as given because its first part is longer than one letter.
         */
        fun normalizeRoadName(road: String?): String? {
            if (road == null) return null

            val parts = road.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            if (parts.size > 1 && parts[0].length == 1 &&
                listOf("A", "N", "E", "R", "B", "S").contains(parts[0]) &&
                TextUtils.isDigitsOnly(parts[1])
            ) {
                // Removes the spaces from the original string, so leading or trailing spaces go
                // too.
                return road.replace(" ", "")
            }
            return road
        }

        /**
         * "R" and "L" side codes decide at once; otherwise the hectometre change from oldHmp
         * decides, for example 123 to 124 gives ASCENDING.
         */
        fun resolveDirection(
            found: Hmp?,
            oldHmp: Hmp?
        ): HmpDirection {
            if (found == null) {
                return HmpDirection.UNKNOWN
            }
            var result: HmpDirection = RoadInfo.direction
            val sideDirection = when (found.direction) {
                "R" -> HmpDirection.ASCENDING
                "L" -> HmpDirection.DESCENDING
                else -> HmpDirection.UNKNOWN
            }
            if (sideDirection != HmpDirection.UNKNOWN) {
                result = sideDirection
            } else {
                // With no old Hmp, or with equal hectometres, neither branch fires and the current
                // RoadInfo.direction is kept.
                val oldHectometre = oldHmp?.hectometre ?: found.hectometre
                val newHectometre = found.hectometre
                if (newHectometre > oldHectometre) {
                    result = HmpDirection.ASCENDING
                } else if (newHectometre < oldHectometre) {
                    result = HmpDirection.DESCENDING
                }
            }
            return result
        }
    }
}
