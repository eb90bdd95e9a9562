package landeto.cits.sdk.core.manager.traffic_sign

import android.content.Context
import android.location.Location
import android.os.SystemClock
import landeto.cits.sdk.core.extensions.runOnAsyncThread
import landeto.cits.sdk.core.extensions.runOnIOThread
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.manager.traffic_sign.models.GeoHash
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import landeto.cits.sdk.core.manager.traffic_sign.utils.isDistanceValid
import landeto.cits.sdk.core.manager.traffic_sign.utils.isHeadingValid
import landeto.cits.sdk.core.manager.traffic_sign.utils.isTraceValid
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.data.CITSUrlEnum
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This is the Traffic Sign Manager which is responsible for keeping
 * track of all the active Traffic Signs while the SDK is running.
 * This class relies on the used registration (which holds the
 * vehicle type) and on the current configuration (which holds the
 * base URL to use to fetch the traffic signs from the CITS backend).
 */
class CITSTrafficSignManager(private val context: Context, internal val trafficSignListener: CITSTrafficSignListener) {
    //region Properties
    private var trafficSignRepository: CITSTrafficSignRepository? = null
    private var trafficSignApi: CITSTrafficSignApi? = null

    // While a traffic sign is active, it means that the vehicle is
    // still in the range to see that traffic sign. Consider the
    // situation as described in the documentation under
    // isTraceValid() where the car enters the range for which the
    // traffic sign is active but it does not match the majority of
    // points yet. If we don't consider the amount of time that the
    // vehicle is close to the traffic sign, then the request to
    // display the traffic sign and then to hide it directly after
    // could occur. Considering this, we work with a minimum time
    // from which you can keep the traffic sign "active" before it
    // has to be hidden.
    private val currentlyActiveTrafficSigns: MutableMap<TrafficSign, Long> = Collections.synchronizedMap(HashMap())

    // The currentGeoHash is the one for which the signsWithinGeoHashRange
    // were last requested. If the current location of the user matches
    // that geo-hash, there is no need to fetch the signs within range
    // since they will already be locally available. Only if the user
    // comes within a "new" geo-hash range will the currentGeoHash change
    // and the signs within range be fetched again.
    private var currentGeoHash: GeoHash? = null

    // The current configuration to use. This will for example tell what
    // the Base URL is for calling CITS backend API.
    private var currentConfiguration: CITSConfiguration? = null

    // The traffic signs that are relevant for the current geo-hash.
    internal val signsWithinGeoHashRange: MutableList<TrafficSign> = Collections.synchronizedList(ArrayList())

    // The current registration being used, which holds the vehicle type.
    private var currentRegistration: CITSRegistration? = null
    //endregion

    //region Companion Objects
    companion object {
        /**
         * Minimum display time in milliseconds, compared against differences of
         * SystemClock.elapsedRealtime(), so 5_000L keeps a sign shown for at least five seconds.
         */
        private const val MINIMUM_TIME_TO_SHOW = 5_000L
    }
    //endregion

    //region Private Methods
    private fun checkIfInitialized() {
        // These local copies let the null checks below smart-cast, which is not possible on
        // mutable properties.
        val currentRegistration = currentRegistration
        val currentConfiguration = currentConfiguration

        // Nothing is rebuilt until both values are present and the base URL is a CITSUrlEnum.
        // Otherwise any existing repository stays in use.
        if (currentRegistration != null && currentConfiguration != null && currentConfiguration.baseURL is CITSUrlEnum) {
            // The previous repository is stopped before it is replaced, so only one stays running
            // after each registration or configuration update.
            trafficSignRepository?.stop()
            val trafficSignURL = when ((currentConfiguration.baseURL as CITSUrlEnum).citsBaseURL.isProductionUrl) {
                true -> CITSTrafficSignURL.PRODUCTION
                false -> CITSTrafficSignURL.ACCEPTANCE
            }
            val trafficSignApi = CITSTrafficSignApi.create(context, currentRegistration, trafficSignURL)
            this.trafficSignRepository = CITSTrafficSignRepository(trafficSignApi)
            this.trafficSignApi = trafficSignApi
        }
    }

    /**
     * Tries to fetch any Traffic Sign within the current geo-hash
     * range that has become newly active.
     *
     * @return a List of Traffic Signs that have become newly active.
     */
    private suspend fun getNewlyActiveTrafficSigns(location: Location): List<TrafficSign> {
        val trafficSignsNewlyActive: MutableList<TrafficSign> = ArrayList()

        withContext(Dispatchers.Default) {
            // A synchronized list must be locked manually while iterating. The filter also locks
            // currentlyActiveTrafficSigns through isSignAlreadyActive and `this` through
            // isSignValidForVehicleType. Keep that lock order wherever these are nested.
            synchronized(signsWithinGeoHashRange) {
                val trafficSignsToStart = signsWithinGeoHashRange.filter { isTrafficSignNewlyActive(location, it) }
                trafficSignsNewlyActive.addAll(trafficSignsToStart)
            }
        }
        return trafficSignsNewlyActive
    }

    /**
     * Tries to retrieve a list of Traffic Signs that were active but which
     * are no longer active and must therefore be removed from the list
     * of active Traffic Signs and dispatched to the listener.
     *
     * @return a List of Traffic Signs which are no longer active.
     */
    private suspend fun getTrafficSignsThatAreNoLongerActive(location: Location): List<TrafficSign> {
        val trafficSignsNoLongerActive: MutableList<TrafficSign> = ArrayList()

        withContext(Dispatchers.Default) {
            // Iterating a synchronized map also needs the explicit lock. The result is copied out
            // so callers work on a snapshot.
            synchronized(currentlyActiveTrafficSigns) {
                val inactiveEntries = currentlyActiveTrafficSigns.filterNot {
                    isTrafficSignStillActive(location, it.key, it.value)
                }
                trafficSignsNoLongerActive.addAll(inactiveEntries.map { it.key })
            }
        }
        return trafficSignsNoLongerActive
    }

    /**
     * Verifies if the given (parameter) Traffic Sign is already
     * being displayed or not. A Traffic Sign should not be
     * displayed again if it has already been added to the list
     * of Traffic Signs that is shown to the caller of this SDK.
     *
     * @param sign to double check.
     *
     * @return true if the given Traffic Sign is already being displayed.
     */
    private fun isSignAlreadyActive(sign: TrafficSign): Boolean {
        return synchronized(currentlyActiveTrafficSigns) {
            return@synchronized currentlyActiveTrafficSigns.containsKey(sign)
        }
    }

    /**
     * Validates whether the given `sign` makes sense for
     * the vehicle type as indicated in the current
     * registration.
     *
     * @param sign to validate.
     *
     * @return `true` if the given `sign` is valid.
     */
    @Synchronized
    private fun isSignValidForVehicleType(sign: TrafficSign) : Boolean {
        val vehicleType = this.currentRegistration?.vehicleInfo?.vehicleType
        // Only truck signs are filtered. If the vehicle type is unknown (null), truck signs still
        // pass. For example, a truck sign with vehicleType "Car" is rejected, but with null it is
        // accepted.
        return if (sign.isTruckSign() && vehicleType != null && vehicleType != "Truck") {
            false
        } else return true
    }

    /**
     * Checks whether the given Traffic Sign is newly active or not.
     * i.e. indicates whether the given `sign` was not yet being
     * displayed or not.
     *
     * The `location` refers to the user's current location.
     *
     * @return true if the given Traffic Sign should be displayed.
     */
    internal fun isTrafficSignNewlyActive(location: Location, sign: TrafficSign): Boolean {
        // It is important that the already active traffic
        // sign is checked in the beginning! A traffic sign should
        // not be displayed again if it has already been added to
        // the list of Traffic Signs that is shown to the caller.
        return if (isSignAlreadyActive(sign)) {
            false
        } else if (sign.traces.isEmpty()) {
            // Without traces the sign is not displayed.
            false
        } else if (!isHeadingValid(location.bearing.toInt(), sign.heading)) {
            // The direction of the traffic sign does not match the
            // heading (direction) of the user.
            false
        } else if (!isDistanceValid(location, sign.location)) {
            // The distance is not within the acceptable range between
            // the user and the traffic sign.
            false
        } else if (!isTraceValid(location, sign.traces)) {
            // The route that the user is currently following
            // does not match the traces.
            false
        } else if (!isSignValidForVehicleType(sign)) {
            // The sign cannot be triggered on the currently
            // active vehicle type.
            false
        } else {
            // The traffic sign is otherwise valid so it can be displayed.
            true
        }
    }

    /**
     * Checks if the traffic sign is still valid or
     * if the traffic sign is no longer active and
     * can therefore be hidden.
     *
     * A traffic sign stays active for a minimum amount
     * of time, after which it stays active only while
     * the user's location matches its traces.
     *
     * @return true if the Traffic Sign is still active.
     */
    internal fun isTrafficSignStillActive(location: Location, sign: TrafficSign, timeStampInMilliseconds: Long): Boolean {
        // elapsedRealtime() is monotonic and unaffected by wall-clock changes, so the timestamp
        // must come from the same clock (see setTrafficSignActive). For example, a sign activated
        // at 10_000 and checked at 14_000 gives 4_000 < 5_000, so it stays active regardless of
        // the traces.
        val now = SystemClock.elapsedRealtime()
        return if (now - timeStampInMilliseconds < MINIMUM_TIME_TO_SHOW) {
            // No matter where the user is and how accurately he is on
            // the correct route, he will be able to see the sign for
            // at least a minimum amount of time.
            true
        } else {
            // If the minimum amount of time has passed, we check if
            // the user will be allowed to see the traffic sign still
            // depending on whether he is heading in the right direction
            // (as defined by the traces[] array).
            return isTraceValid(location, sign.traces)
        }
    }

    /**
     * Sets the given traffic sign to active or inactive and notifies
     * the listener.
     *
     * @param sign that needs to be set to active or not.
     *
     * @param isActive indicates whether the traffic sign is set to active or not.
     */
    private suspend fun setTrafficSignActive(sign: TrafficSign, isActive: Boolean) {
        CITSLogger.logInfo("CITSTrafficSignManager", "Traffic Sign state changed: isActive: $isActive, Traffic Sign: $sign ")

        if(isActive) {
            synchronized(currentlyActiveTrafficSigns) {
                // Putting a sign that is already present overwrites its timestamp and restarts its
                // minimum display time.
                val now = SystemClock.elapsedRealtime()
                currentlyActiveTrafficSigns[sign] = now
            }
            // The listener is always called on the main thread, after the map has been updated.
            withContext(Dispatchers.Main) {
                trafficSignListener.onTrafficSignAdded(sign)
            }
        }
        else {
            synchronized(currentlyActiveTrafficSigns) {
                currentlyActiveTrafficSigns.remove(sign)
            }
            withContext(Dispatchers.Main) {
                trafficSignListener.onTrafficSignRemoved(sign)
            }
        }
    }

    /**
     * Updates the list of Traffic Signs whenever the user has moved
     * outside the range defined by the current Geo-Hash. If this
     * happens, the Traffic Signs that are in range of the given Geo-Hash
     * need to be updated.
     *
     * @param hash for which to fetch the traffic signs.
     */
    private fun updateTrafficSignsWithinGeoHashRange(hash: GeoHash) {
        // This runs asynchronously, so location updates keep matching against the previous cell's
        // signs until the fetch completes. With no repository the result is an empty list, which
        // clears the signs and notifies the listener with that empty list.
        runOnIOThread {
            trafficSignRepository?.updateTrafficSignsAroundGeoHash(hash)
            val trafficSigns = trafficSignRepository?.getRelevantTrafficSignsForGeoHash(hash) ?: emptyList()
            synchronized(signsWithinGeoHashRange) {
                // Clearing and refilling happen under one lock, so a concurrent reader never sees
                // a half-replaced list.
                signsWithinGeoHashRange.clear()
                signsWithinGeoHashRange.addAll(trafficSigns)
            }
            withContext(Dispatchers.Main) {
                trafficSignListener.onTrafficSignsInAreaChanged(trafficSigns)
            }
        }
    }
    //endregion

    //region Internal Methods
    internal fun onLocationUpdate(location: Location) {
        // When traffic signs are disabled, nothing is updated, and signs that are already active
        // are neither removed nor reported to the listener.
        if (currentConfiguration?.serviceSettings?.trafficSignsEnabled == true) {
            // A six-character geohash cell determines when the signs in range are fetched again.
            val newGeoHash = GeoHash.withCharacterPrecision(
                location.latitude,
                location.longitude,
                6
            )

            // currentGeoHash is updated before the fetch finishes, so further updates within the
            // same cell do not start another fetch.
            if (newGeoHash != currentGeoHash) {
                currentGeoHash = newGeoHash
                updateTrafficSignsWithinGeoHashRange(newGeoHash)
            }

            runOnAsyncThread {
                // Both lists are computed before any state changes. A sign added in this pass is
                // not yet in currentlyActiveTrafficSigns, so it can never be removed again within
                // the same location update.
                val trafficSignsNewlyActive = getNewlyActiveTrafficSigns(location)
                val trafficSignsNoLongerActive = getTrafficSignsThatAreNoLongerActive(location)

                for (trafficSignNewlyActive in trafficSignsNewlyActive) {
                    setTrafficSignActive(trafficSignNewlyActive, true)
                }

                for (trafficSignNoLongerActive in trafficSignsNoLongerActive) {
                    setTrafficSignActive(trafficSignNoLongerActive, false)
                }
            }
        }
    }

    /**
     * Stops the traffic sign manager from updating its lists of
     * traffic signs. This results also in the manager's current
     * list of traffic signs being cleared.
     *
     * @see currentlyActiveTrafficSigns
     * @see signsWithinGeoHashRange
     */
    internal fun stop() {
        // The lists are cleared without calling onTrafficSignRemoved. Resetting currentGeoHash
        // makes the next location update fetch the signs for its cell again.
        trafficSignRepository?.stop()
        signsWithinGeoHashRange.clear()
        currentlyActiveTrafficSigns.clear()
        currentGeoHash = null
    }

    /**
     * Updates the configuration of the current Traffic Sign
     * manager and re-initializes the API and repository when
     * both a registration and a configuration are available.
     *
     * @param configuration the new configuration.
     */
    internal fun updateConfiguration(configuration: CITSConfiguration) {
        // Registration and configuration can arrive in either order. Each update after both are
        // set recreates the API and repository.
        currentConfiguration = configuration
        checkIfInitialized()
    }

    /**
     * Updates the registration which had previously been used.
     *
     * @param registration the (updated) registration.
     */
    internal fun updateRegistration(registration: CITSRegistration) {
        this.currentRegistration = registration
        checkIfInitialized()
    }
    //endregion
}
