package nl.talririx.fmcore.service.lookahead

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import app.location2.LocationStates
import app.location3.cover
import app.location3.findMatchingSegment
import app.location3.toGoogleLatLng
import app.core.coroutines.RouteGeometry
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.log2.AppLog
import app.network.retry.callWithRetry
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.service.lookahead.model.LookAheadPolyline
import nl.talririx.fmcore.service.roadinfo.model.Hmp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.BaseBackgroundService
import app.lazy.SingletonHolder
import app.config2.CountryFilter
import app.config2.LocationCache

/**
 * Service that looks ahead of the user and calculates the polyline of the road ahead.
 * It takes the route points that are within 12 kilometers along the polyline ahead of the user and provides them as a polyline.
 * It uses the following inputs:
 * - Location updates to get the user's location and bearing
 * - Roadinfo to get the current road ID and HMP.
 * */
class LookAheadPolylineService private constructor(val context: Context) : BaseBackgroundService() {

    companion object : SingletonHolder<LookAheadPolylineService>(creator = ::LookAheadPolylineService) {
        private const val DISTANCE_THRESHOLD_METERS = 12000F // 12 km

        internal val _fullLookAheadPolyline = MutableStateFlow(LookAheadPolyline.EMPTY)
        val fullLookAheadPolyline: StateFlow<LookAheadPolyline> = _fullLookAheadPolyline

        private val _userLookAheadPolyline = MutableStateFlow(LookAheadPolyline.EMPTY)
        val userLookAheadPolyline: StateFlow<LookAheadPolyline> = _userLookAheadPolyline

        enum class UpdateReason {
            UNKNOWN,
            USER_DEVIATED,
            ROAD_INFO_CHANGED
        }
    }

    override val name = "LookAheadPolylineService"

    private val datasource by lazy {
        DefaultLookAheadDatasource(context)
    }

    private var updateJob: Job? = null
    private var currentRoadId: String? = null

    /**
     * The index of the closest route polyline to the user
     */
    internal var currentIndex: Int? = null
    private var currentHmp: Hmp? = null

    internal var allowedToUpdateIfPolylineIsEmpty = true

    /**
     * Returns the index of the first point at which the distance along the polyline, starting from
     * the user's location, reaches 12 km. If the whole polyline is shorter, its size is returned,
     * so an exclusive end keeps the last point.
     */
    private fun findIndexXKmAway(location: Location, fullPolyline: List<LatLng>): Int {
        // With zero or one point there is no segment to measure, so index 0 is returned.
        if (fullPolyline.size <= 1) return 0
        var distance = 0.0
        fullPolyline.forEachIndexed { index, point ->
            if (index > 0) {
                // The first segment is measured from the user's location to point 1, not from
                // point 0. For example, with 5 km from the user to point 1 and 5 km between
                // points, the sums are 5, 10 and 15 km, so index 3 is returned.
                val start = if (index == 1) {
                    location.toGoogleLatLng()
                } else {
                    fullPolyline[index - 1]
                }
                val end = point
                distance += RouteGeometry.distanceBetween(start, end)
                if (distance >= DISTANCE_THRESHOLD_METERS) {
                    return index // Cut off at index before exceeding the threshold
                }
            }
        }
        return fullPolyline.size // If total distance is within the threshold
    }

    private fun onLocationUpdate(location: Location) {
        updatePolylineAsync(location)
    }

    /**
     * If the road ID or HMP changes, we need to update the polyline.
     */
    internal fun onRoadInfoUpdate(roadInfoBundle: RoadInfoBundle) {
        val previousRoadId = currentRoadId
        val previousHmp = currentHmp

        // Update current road ID on update
        currentRoadId = roadInfoBundle.roadId
        // Update current HMP on update
        currentHmp = roadInfoBundle.hmp

        // Determine if HMP or road ID has changed
        val hmpChanged = currentHmp != null && currentHmp != previousHmp
        // With no HMP, a null road ID counts as a change on every update, so each such update may
        // start a fetch. With an HMP present, only an HMP change counts and the road ID is
        // ignored.
        val roadIdChanged = currentHmp == null && (previousRoadId != currentRoadId || currentRoadId == null)
        val roadOrHmpChanged = hmpChanged || roadIdChanged

        if (roadOrHmpChanged) {
            // A new road or HMP may have a polyline even where the last request found none.
            allowedToUpdateIfPolylineIsEmpty = true // Reset the flag on road or HMP change
            val location = LocationCache.lastLocation
            if (location != null) {
                updatePolylineAsync(location)
            }
        }
    }

    /**
     * Trim the full polyline to the user's location.
     * This is used to update the user's polyline.
     */
    internal fun trimFullPolylineToUserPolyline(location: Location) {
        val currentIndex = currentIndex
        if (currentIndex == null) {
            // user deviated from the route
            _userLookAheadPolyline.value = LookAheadPolyline.EMPTY
        } else {
            val fullPolyline = fullLookAheadPolyline.value.takeIf { it.polyline.isNotEmpty() }
            fullPolyline?.let {
                val fullPolylineListFromUserLoc = it.polyline.subList(currentIndex, it.polyline.size)
                val indexXKmPolyline = findIndexXKmAway(location, fullPolylineListFromUserLoc)
                val userPolylinePoints = fullPolylineListFromUserLoc.subList(0, indexXKmPolyline)
                _userLookAheadPolyline.value = LookAheadPolyline(
                    polyline = userPolylinePoints,
                    geoHashes = cover(userPolylinePoints, 5) ?: emptySet()
                )
            }
        }
    }

    private suspend fun updatePolyLine(location: Location) = withContext(context = Dispatchers.Default) {
        val fullPolygonPoints = fullLookAheadPolyline.value.polyline
        val index = location.toGoogleLatLng().run {
            findMatchingSegment(
                location.bearing,
                fullPolygonPoints
            )
        }
        // A negative or missing segment index both mean the user is off the current polyline.
        currentIndex = if (index != null && index >= 0) index else null
        var updateReason = UpdateReason.UNKNOWN
        val shouldUpdateBasedOffCurrentIndex: Boolean
        if (fullPolygonPoints.isEmpty()) {
            shouldUpdateBasedOffCurrentIndex = allowedToUpdateIfPolylineIsEmpty
            if (shouldUpdateBasedOffCurrentIndex) {
                updateReason = UpdateReason.ROAD_INFO_CHANGED
            }
        } else {
            // the user is no longer on the current polyline
            shouldUpdateBasedOffCurrentIndex = currentIndex == null
            if (shouldUpdateBasedOffCurrentIndex) {
                updateReason = UpdateReason.USER_DEVIATED
            }
        }
        // A fetch happens only when the full polyline is empty and fetching is still allowed, or
        // when the user is off a non-empty polyline. A road-info change while the user is still on
        // the polyline therefore only re-trims it.
        if (shouldUpdateBasedOffCurrentIndex) {
            updatePolylineFromWebservice(location, updateReason)
        }
        // This runs after any fetch, so it trims the freshly stored polyline with the currentIndex
        // that the fetch may have set to 0.
        trimFullPolylineToUserPolyline(location = location)
    }

    private fun updatePolylineAsync(location: Location) {
        val updateJobLocal = updateJob
        // While a job is still running, the new location is dropped rather than queued, so only
        // one update runs at a time.
        if (updateJobLocal != null && !updateJobLocal.isCompleted) return
        updateJob = launchInScope(Dispatchers.Default) {
            updatePolyLine(location)
        }
    }

    internal suspend fun updatePolylineFromWebservice(location: Location, reason: UpdateReason) {
        val updateMessage = "[LookAheadPolylineService] updating polyline [reason: $reason]"
        AppLog.logger?.info(updateMessage)
        try {
            // A failure to write to Crashlytics is only logged, so it never stops the request.
            FirebaseCrashlytics.getInstance().log(updateMessage)
        } catch (e: IllegalStateException) {
            AppLog.loge("Exception logging to firebase crashlytics", e)
        }
        // the road ID is not sent when the user deviated
        val roadId = if (reason != UpdateReason.USER_DEVIATED) {
            currentRoadId
        } else {
            null
        }
        // 37 is not sent as a country
        val country = CountryFilter.country.takeIf { it != 37 }?.let { UserCountries.getCountryCode(it) }
        val result = callWithRetry {
            datasource.getPolyLine(
                latitude = location.latitude,
                longitude = location.longitude,
                bearing = location.bearing,
                roadId = roadId,
                countryCode = country
            )
        }

        val lookAheadPolyLine = when (result) {
            is ResultWrapper.Success.ResponseWithData -> {
                val polyline = result.data.path
                val foundMessage = "[LookAheadPolylineService] polyline found: $polyline"
                AppLog.logger?.info(foundMessage)
                try {
                    FirebaseCrashlytics.getInstance().log(foundMessage)
                } catch (e: IllegalStateException) {
                    AppLog.loge("Exception logging to firebase crashlytics", e)
                }
                var points = PolyUtil.decode(polyline)
                // find index on polyline closest to user
                val index = location.toGoogleLatLng().run {
                    findMatchingSegment(
                        location.bearing,
                        points
                    )
                }
                if (index != null && index >= 0) {
                    // The points are cut to start at the closest segment, so the user is now at
                    // index 0. If no segment is found, currentIndex keeps the value set in
                    // updatePolyLine, and the user polyline is emptied on the next trim.
                    currentIndex = 0
                    // get the polyline starting from the closest point
                    points = points.subList(index, points.size)
                }
                // A successful response blocks further fetches while the polyline is empty, even
                // if it held no points. Only a road-info change or onStop allows them again.
                allowedToUpdateIfPolylineIsEmpty = false
                LookAheadPolyline(
                    polyline = points,
                    geoHashes = cover(polyline = points, 5) ?: emptySet()
                )
            }
            is ResultWrapper.Error -> {
                if (result.code in 400..499) {
                    val noResultsMessage = "[LookAheadPolylineService] no polyline found [location: (${location.latitude}, ${location.longitude}), " +
                        "bearing: ${location.bearing}, accuracy: ${location.accuracy}], roadId: $roadId, country: $country"
                    AppLog.logger?.info(noResultsMessage)
                    try {
                        FirebaseCrashlytics.getInstance().log(noResultsMessage)
                    } catch (e: IllegalStateException) {
                        AppLog.loge("Exception logging to firebase crashlytics", e)
                    }
                    // No polyline from the webservice: don't request again while the polyline is empty until the road info changes
                    allowedToUpdateIfPolylineIsEmpty = false
                } else {
                    AppLog.logException(
                        "[LookAheadPolylineService] error while getting polyline: ${result.debugMessage()} [location: (${location.latitude}, ${location.longitude}), " +
                            "bearing: ${location.bearing}, accuracy: ${location.accuracy}], roadId: $roadId, country: $country",
                        null
                    )
                }
                LookAheadPolyline.EMPTY
            }
            is ResultWrapper.Exception -> {
                AppLog.logException(
                    "[LookAheadPolylineService] exception while getting polyline: ${result.exception.message} [location: (${location.latitude}, ${location.longitude}), " +
                        "bearing: ${location.bearing}, accuracy: ${location.accuracy}], roadId: $roadId, country: $country",
                    result.exception
                )
                LookAheadPolyline.EMPTY
            }
            else -> {
                val noResultsMessage = "[LookAheadPolylineService] response success but no polyline found: ${result.debugMessage()} " +
                    "[location: (${location.latitude}, ${location.longitude}), bearing: ${location.bearing}, " +
                    "accuracy: ${location.accuracy}], roadId: $roadId, country: $country"
                AppLog.logger?.info(noResultsMessage)
                try {
                    FirebaseCrashlytics.getInstance().log(noResultsMessage)
                } catch (e: IllegalStateException) {
                    AppLog.loge("Exception logging to firebase crashlytics", e)
                }
                // No polyline from the webservice: don't request again while the polyline is empty until the road info changes
                allowedToUpdateIfPolylineIsEmpty = false
                LookAheadPolyline.EMPTY
            }
        }
        _fullLookAheadPolyline.value = lookAheadPolyLine
    }

    override fun onStart() {
        addSubscription(LocationStates.getLocationAux().subscribe(::onLocationUpdate))
        addSubscription(RoadInfoBus.getBusRoadInfo().subscribe(::onRoadInfoUpdate))
    }

    override fun onStop() {
        updateJob?.cancel()
        // Resetting the flag lets the first location after a restart fetch a polyline again.
        allowedToUpdateIfPolylineIsEmpty = true
        _fullLookAheadPolyline.value = LookAheadPolyline.EMPTY
        _userLookAheadPolyline.value = LookAheadPolyline.EMPTY
    }
}
