/*
 * Builds the list of events ahead of the user, meaning reports plus an optional route destination,
 * and publishes it through the companion's reportsAhead flow. The route polyline is preferred over
 * the road polyline to form lookAheadPolyline. That polyline picks a geohash area, and the area is
 * turned into reports through BaseReportDataManager. updateReportsAhead filters those reports by
 * user setting, by road name for average speed checks, and by polyline or current road, adds
 * alerted reports, and attaches distance metadata to each. Flow observers run only between
 * ON_START and ON_STOP, while Rx subscriptions are added in onStart. The moving-away map, the two
 * hash-keyed caches, previousFilter and lookAheadType are shared across updates and reset in
 * onStop.
 */
package nl.talririx.fmcore.service.lookahead

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import app.progress.DistanceFormatter
import app.progress.AboutScreenState
import app.progress.DurationFormatter
import app.location3.findMatchingPoint
import app.location3.isPointOnPolyline
import app.location3.toGoogleLatLng
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location2.LocationStates
import app.config2.LocationCache
import app.config2.RoadInfo
import app.data.report.BaseReportDataManager
import nl.talririx.fmcore.service.lookahead.model.EventAhead.Companion.asReports
import warning.WarningManager
import app.log2.AppLog
import app.logging.LogTags
import app.analytics.getConfigurationManager
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TollReport
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.eventbuses.AlertStatus
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import nl.talririx.fmcore.service.lookahead.filter.EventsAheadFilter
import nl.talririx.fmcore.service.lookahead.filter.EventsAheadFilterMetadata
import nl.talririx.fmcore.service.lookahead.filter.EventsAheadOnRoadFilter
import nl.talririx.fmcore.service.lookahead.filter.EventsAheadPolylineFilter
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import nl.talririx.fmcore.service.lookahead.model.LookAheadPolyline
import nl.talririx.fmcore.service.lookahead.model.ReportAheadMetadata
import app.lifecycle.observer.FlowObserver
import app.task.BaseBackgroundService
import app.core.coroutines.launchInScope
import app.geohash.GeoHashChannels
import app.settings5.FeatureFlags
import util.AlertSettings
import util.RouteDistances
import util.findOverlappingPolylineSegment
import util.geoHashesAround
import util.lookAheadPolylineForRoute
import util.reportPolyline

/**
 * asyncDispatcher defaults to Dispatchers.Default and is the context used for geohash and
 * RouteDistances work, so passing another dispatcher moves that work.
 */
class EventsAheadService @Inject constructor(
    val context: Context,
    val asyncDispatcher: CoroutineDispatcher = Dispatchers.Default
): BaseBackgroundService() {

    override val name: String = "ReportsAheadService"
    /**
     * Written only when the fallback area around the current location is built; it holds that
     * location's bearing.
     */
    var geoHashBearing: Float? = null

    private var observeJob: Job? = null
    /**
     * Kept only so a log line appears when the filter object switches; onStop resets it so the
     * first run after a restart logs again.
     */
    private var previousFilter: EventsAheadFilter? = null
    /**
     * Fed from LookAheadPolylineService.userLookAheadPolyline by an init observer; used only while
     * routeLookAheadPolyline is empty.
     */
    val roadLookAheadPolyline: MutableStateFlow<LookAheadPolyline> = MutableStateFlow(LookAheadPolyline.EMPTY)
    /**
     * Set by onRouteEvent, and emptied by route state 8 and by onStop.
     */
    val routeLookAheadPolyline: MutableStateFlow<LookAheadPolyline> = MutableStateFlow(LookAheadPolyline.EMPTY)
    /**
     * Geohash cells whose reports are candidates; replaced whole by updateGeoHashArea and never
     * merged.
     */
    private val geoHashArea: MutableStateFlow<Collection<GeoHash>> = MutableStateFlow(HashSet<GeoHash>())
    /**
     * A value of false means the report was seen moving away once, and true means it is hidden.
     * updateReportsAhead clears it at the start of every run, so only updateReportLocationMetaData
     * calls between two full runs can carry a mark to true.
     */
    var reportsMovingAway: ConcurrentHashMap<BaseReport, Boolean> = ConcurrentHashMap()
    internal val reportDatabase: DbReportsDatabase = DbReportsDatabase.getInstance(context)
    /**
     * Holds "route", "tfp" or "" so the source switch is logged once rather than on every polyline
     * emission.
     */
    private var lookAheadType = ""
    /**
     * Keyed by the sum of the two lists' hash codes and cleared in onStop; the explicit
     * synchronized blocks also cover the get-then-put sequences.
     */
    private val overlappingPolylinesCache: MutableMap<Int, List<LatLng>> = Collections.synchronizedMap(HashMap())
    private val lastPointOnPolylineCache: MutableMap<Int, LatLng> = Collections.synchronizedMap(HashMap())
    /**
     * Only reports whose alert status is ACTIVE on the notification bus end up here.
     */
    private val activeReportsFromFMService: MutableStateFlow<Collection<BaseReport>> = MutableStateFlow(emptyList())

    // Alerted reports combined with the active reports from the FM service.
    private val alertedReports: StateFlow<Collection<BaseReport>> = combine(
        activeReportsFromFMService,
        WarningManager.reportsFlow,
    ) { reportsFMS, reportsAlerted -> HashSet(reportsFMS + reportsAlerted)
    }.distinctUntilChanged().stateIn(
        scope = lifecycleScope,
        started = SharingStarted.Eagerly,
        initialValue = hashSetOf()
    )

    // This is a Flow<HashSet<BaseReport>> that automatically updates when geoHashArea is filled.
    private val reportsInGeoHashArea = geoHashArea.map {
        ArrayList(it)
    }.map {
        // Each new area triggers a fresh lookup. stateIn keeps only the latest result as a
        // HashSet, so updateReportsAhead reads a snapshot rather than querying itself.
        BaseReportDataManager.getInstance(context).getReportsForGeoHashes(it).toHashSet()
    }.stateIn(
        scope = lifecycleScope,
        started = SharingStarted.Eagerly,
        initialValue = hashSetOf()
    )

    // The route polyline when there is one, else the road (tfp) polyline.
    val lookAheadPolyline: StateFlow<LookAheadPolyline> =
        combine(roadLookAheadPolyline, routeLookAheadPolyline) { road, route ->
            if (route.polyline.isNotEmpty()) {
                // For example, three route emissions in a row log once, and a later empty route
                // logs the switch to tfp once.
                if (lookAheadType != "route") {
                    lookAheadType = "route"
                    AppLog.logReportsAhead(LogTags.reportsAheadLogger, "Using route as look ahead polyline")
                }
                route
            } else {
                if (lookAheadType != "tfp") {
                    lookAheadType = "tfp"
                    AppLog.logReportsAhead(LogTags.reportsAheadLogger, "Using tfp look ahead polyline")
                }
                road
            }
        }.stateIn(
            scope = lifecycleScope,
            started = SharingStarted.Eagerly,
            initialValue = LookAheadPolyline.EMPTY
        )

    /**
     * A polyline change first recomputes the area and then the list, but that list still uses the
     * old area's reports. When reportsInGeoHashArea then emits for the new area, the second
     * observer runs updateReportsAhead again.
     */
    init {
        // Collect the flows between ON_START and ON_STOP of this service.
        launchInScope(Dispatchers.Main) {
            FlowObserver(lifecycle, lookAheadPolyline, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) {
                updateGeoHashArea()
                updateReportsAhead()
            }
            FlowObserver(lifecycle, reportsInGeoHashArea, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) {
                updateReportsAhead()
            }
            FlowObserver(
                lifecycle,
                LookAheadPolylineService.userLookAheadPolyline,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_STOP
            ) {
                // Only the road source is written here; lookAheadPolyline still prefers a
                // non-empty route.
                roadLookAheadPolyline.value = it
            }
            FlowObserver(lifecycle, alertedReports, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) {
                updateReportsAhead()
            }
        }
    }

    /**
     * Every subscription goes into subscriptionManager; the callbacks reach lifecycleScope or the
     * companion helpers.
     */
    override fun onStart() {
        subscriptionManager.add(
            LocationStates.getRealTimeLocation()
                .subscribe { _ ->
                    lifecycleScope.launch {
                        // Each real-time location only refreshes metadata of entries already
                        // listed; no new reports are added and no filtering is repeated.
                        updateReportLocationMetaData()
                    }
                }
        )

        subscriptionManager.add(
            LocationStates.getLocation25M()
                .subscribe { onLocationWithoutPolyline(this, it) }
        )

        subscriptionManager.add(
            AppNotificationBus.getBusAlertedReports()
                .subscribe { alertedReports ->
                    val activeReports = alertedReports.filter { it.status == AlertStatus.ACTIVE }.map { it.report }
                    // Replacing the value feeds the alertedReports combine, which in turn re-runs
                    // updateReportsAhead.
                    activeReportsFromFMService.value = activeReports
                }
        )

        subscriptionManager.add(
            GeoHashChannels.observe(5)
                .subscribe {
                    lifecycleScope.launch {
                        // A geohash channel change recomputes the area, which reloads
                        // reportsInGeoHashArea.
                        updateGeoHashArea()
                    }
                }
        )

        subscriptionManager.add(
            RouteBus.getBusUpdated()
                .subscribe { onRouteEvent(this, it) }
        )
    }

    /**
     * Clearing the caches and the moving-away marks makes the next start compute everything fresh.
     * Emptying the route polyline makes lookAheadPolyline fall back to the road polyline.
     */
    override fun onStop() {
        observeJob?.cancel()
        reportsMovingAway.clear()
        routeLookAheadPolyline.value = LookAheadPolyline.EMPTY
        previousFilter = null
        synchronized(overlappingPolylinesCache) {
            overlappingPolylinesCache.clear()
        }
        synchronized(lastPointOnPolylineCache) {
            lastPointOnPolylineCache.clear()
        }
        lookAheadType = ""
    }

    /**
     * On a hit the stored segment is returned without recomputing. On a miss the segment is
     * computed outside the lock, so two threads may both compute it and the later write stays.
     */
    private fun findOverlappingPolylineSegmentWithCache(list: List<LatLng>, list2: List<LatLng>): List<LatLng> {
        val cacheKey = list.hashCode() + list2.hashCode()
        synchronized(overlappingPolylinesCache) {
            overlappingPolylinesCache[cacheKey]
        }?.let { cachedResult ->
            return cachedResult
        }

        val result = findOverlappingPolylineSegment(list, list2)

        synchronized(overlappingPolylinesCache) {
            overlappingPolylinesCache[cacheKey] = result
        }

        return result
    }

    /**
     * Yields a string such as "[12 T], [Route destination]", built only from ids and types, so
     * distance changes alone never alter it.
     */
    private fun stringRepresentation(lst: List<EventAhead>): String {
        return lst.joinToString { when (it) {
            is EventAhead.Report -> "[${it.report.id} ${it.report.reportType}]"
            is EventAhead.RouteDestination -> "[Route destination]"
        } }
    }

    /**
     * Without a cached location the area stays as it is. Without a polyline the area is the
     * geohashes around the location, otherwise it is the polyline's own geohashes.
     */
    internal suspend fun updateGeoHashArea() {
        withContext(asyncDispatcher) {
            val location = LocationCache.currentLocation ?: return@withContext

            if (lookAheadPolyline.value.polyline.isEmpty()) {
                geoHashArea.value = withContext(asyncDispatcher) {
                    geoHashesAround(location)
                }
                geoHashBearing = location.bearing
            } else {
                geoHashArea.value = lookAheadPolyline.value.geoHashes
            }
        }
    }

    /**
     * _reportsAhead lives in the companion, so this rewrites the list shared by every instance. An
     * entry is dropped when its metadata comes back null, for example when the report has no
     * location or is now hidden as moving away.
     */
    internal suspend fun updateReportLocationMetaData() {
        val location = LocationCache.currentLocation ?: return
        val list = lookAheadPolyline.value.polyline

        _reportsAhead.value = _reportsAhead.value.mapNotNull { lookAheadItem ->
            when (lookAheadItem) {
                is EventAhead.Report -> {

                    val metadata = createReportAheadMetadata(location, list, lookAheadItem.report, lookAheadItem)
                    if (metadata != null) {
                        lookAheadItem.copy(metadata = metadata)
                    } else {
                        null
                    }
                }
                is EventAhead.RouteDestination -> {
                    // Rebuilt from the current location, so the destination entry disappears once
                    // no route or location is available.
                    createRouteDestinationMetadata(context)
                }
            }
        }
    }

    /**
     * Pipeline: settings filter, road-name filter for average speed checks, polyline or road
     * filter, merge with alerted reports, then metadata for each report plus the route
     * destination.
     */
    internal suspend fun updateReportsAhead() {
        withContext(asyncDispatcher) {
            val location = LocationCache.currentLocation ?: return@withContext

            // Per report type, whether the user wants to see it; each setting is read at most once.
            val defaultEnabled = true
            // Each setting is read lazily, only when a report of its type appears, and at most
            // once per run.
            val midaLixEnabled by lazy { AlertSettings.midaLix(context, defaultEnabled) }
            val trafficJamsEnabled by lazy { AlertSettings.trafficJams(context, defaultEnabled) }
            val avgSpeedChecksEnabled by lazy { AlertSettings.avgSpeedChecks(context, defaultEnabled) }
            val speedCamsEnabled by lazy { AlertSettings.speedCams(context, defaultEnabled) }
            val calviNoEnabled by lazy { AlertSettings.calviNo(context, defaultEnabled) }
            val laneClosuresEnabled by lazy { AlertSettings.laneClosures(context, defaultEnabled) }
            val stationaryVehiclesEnabled by lazy { AlertSettings.stationaryVehicles(context, defaultEnabled) }
            val alrarexEnabled by lazy { AlertSettings.alrarex(context, defaultEnabled) }
            val bumpyRoadsEnabled by lazy { AlertSettings.bumpyRoads(context, defaultEnabled) }
            val incidentsEnabled by lazy { AlertSettings.incidents(context, defaultEnabled) }
            val roadClosuresEnabled by lazy { AlertSettings.roadClosures(context, defaultEnabled) }
            val bridgeOpeningsEnabled by lazy { AlertSettings.bridgeOpenings(context, defaultEnabled) }
            val trafficCamerasEnabled by lazy { AlertSettings.trafficCameras(context) }

            val freshReports = reportsInGeoHashArea.value.filter {
                when (it) {
                    is SpeedTrap -> midaLixEnabled
                    is TrafficJam -> trafficJamsEnabled
                    is AvgSpeedCheck -> avgSpeedChecksEnabled
                    is SpeedCam -> {
                        // Traffic cameras are SpeedCam reports with their own setting, so turning
                        // off speed cams still keeps them when trafficCameras allows it.
                        if (it.speedCamType == SpeedCamType.TRAFFIC_CAMERA) {
                            trafficCamerasEnabled
                        } else {
                            speedCamsEnabled
                        }
                    }
                    is PoliceHotspot -> calviNoEnabled
                    is Incident -> when (it.incidentType) {
                        // Incident subtypes with their own setting are listed here; every other
                        // incident type follows the general incidents setting.
                        IncidentType.ALRAREX -> alrarexEnabled
                        IncidentType.STATIONARY_VEHICLE -> stationaryVehiclesEnabled
                        IncidentType.BUMPY_ROAD -> bumpyRoadsEnabled
                        IncidentType.BRIDGE_OPEN -> bridgeOpeningsEnabled
                        IncidentType.ROAD_CLOSURE -> roadClosuresEnabled
                        else -> incidentsEnabled
                    }
                    is CitsLaneClosed -> laneClosuresEnabled
                    is TollReport -> getConfigurationManager().getAccountSession(context).userAccount?.isNorsavexEnabled == true
                    else -> false
                }
            }

            // A separate mutable copy is kept so retainAll does not alter freshReports.
            val filteredAvgSpeedChecks = freshReports.filterIsInstance<AvgSpeedCheck>().toMutableList()

            // With more than one average speed check, keep only those that match the current road name.
            val finalFreshReports = if (filteredAvgSpeedChecks.size > 1) {
                // With no known road nothing is removed. With a known road, for example three
                // checks of which two are on the current road, two are kept; if none match, all
                // average speed checks are dropped.
                RoadInfo.currentRoad?.let { roadName ->
                    filteredAvgSpeedChecks.retainAll { it.road == roadName }
                }

                // Keeps the original order and every non-average-check report.
                freshReports.filter { report ->
                    if (report is AvgSpeedCheck) {
                        report in filteredAvgSpeedChecks
                    } else {
                        true
                    }
                }
            } else {
                freshReports
            }

            // Filter on the look-ahead polyline when there is one, else on the current road.
            val lookAheadPolyline = lookAheadPolyline.value.polyline

            // The road filter gets the current road name and reference; the polyline filter gets
            // the look-ahead points.
            val filter: Pair<EventsAheadFilter, EventsAheadFilterMetadata> = if (lookAheadPolyline.isEmpty()) {
                EventsAheadOnRoadFilter to EventsAheadFilterMetadata.RoadInfo(
                    RoadInfo.currentRoad,
                    RoadInfo.roadRef
                )
            } else {
                EventsAheadPolylineFilter to EventsAheadFilterMetadata.Polyline(
                    lookAheadPolyline
                )
            }

            // Clears all moving-away marks, so every full run starts with no report marked or
            // hidden.
            reportsMovingAway.clear()

            // The filters are compared as objects, so this logs only when the choice switches
            // between road and polyline.
            if (previousFilter != filter.first) {
                previousFilter = filter.first
                AppLog.logReportsAhead(LogTags.reportsAheadLogger, "Filter changed to ${filter.first::class.simpleName}")
            }

            // The previous list is passed in as well, so the filter can take earlier results into
            // account.
            val filteredReports = filter.first.filterReports(
                finalFreshReports,
                location,
                _reportsAhead.value,
                filter.second,
            )

            // The TFP list is filled only by polyline filtering and is emptied while filtering on
            // the road.
            _reportsOnTFPLineAhead.value = if (filter.first is EventsAheadPolylineFilter) {
                filteredReports.toList()
            } else {
                listOf()
            }

            // Merge the reports with the alerted reports.
            val combinedReports = filteredReports + alertedReports.value

            // Captured before _reportsAhead is overwritten, so the log compares old and new.
            val oldReportsDescriptionForDiffing = stringRepresentation(_reportsAhead.value)

            val previousReportsAhead = _reportsAhead.value.asReports()

            // Alerted reports skip the settings and road filters. distinct removes those already
            // in filteredReports, and each report gets its previous entry so movement can be
            // detected.
            val reportsAhead =
                (combinedReports)
                .distinct()
                .mapNotNull { report ->

                    val previousReportAhead = previousReportsAhead.find {
                        // Matched by report equality, not by id.
                        it.report == report
                    }

                    val reportAheadMetadata = createReportAheadMetadata(
                        location = location,
                        routeLookAheadPolylinePoints = lookAheadPolyline,
                        report = report,
                        previousReportAhead = previousReportAhead,
                    )

                    // A null metadata, meaning no location or hidden as moving away, leaves the
                    // report out.
                    if (reportAheadMetadata != null) {
                        EventAhead.Report(
                            report,
                            reportAheadMetadata,
                        )
                    } else {
                        null
                    }
                }

            // The destination entry is appended last and only when a route and location exist.
            val combinedWithRouteDestination = reportsAhead + listOfNotNull(
                createRouteDestinationMetadata(context)
            )

            val newReportsDescriptionForDiffing = stringRepresentation(combinedWithRouteDestination)

            // Logs only when ids or types change.
            if (newReportsDescriptionForDiffing != oldReportsDescriptionForDiffing) {
                AppLog.logReportsAhead(LogTags.reportsAheadLogger, "Updated reports ahead: $newReportsDescriptionForDiffing")
            }

            _reportsAhead.value = combinedWithRouteDestination
        }
    }

    /**
     * Returns null for reports already hidden, reports without a location, and reports hidden by
     * this call; otherwise it fills distances, the on-polyline check and the progress share.
     */
    internal suspend fun createReportAheadMetadata(
        location: Location,
        routeLookAheadPolylinePoints: List<LatLng>,
        report: BaseReport,
        previousReportAhead: EventAhead.Report?
    ): ReportAheadMetadata? {
        // Reports the user was already seen moving away from stay hidden.
        val reportMovingAway = reportsMovingAway[report]

        if (reportMovingAway == true) {
            return null
        }

        val reportLocation = report.location ?: return null

        // A null or single-point report polyline switches to start-only mode below.
        val reportPolylinePoints = reportPolyline(report)

        val LOCATION_VALIDATED_ON_ROUTE = FeatureFlags.locationValidatedOnRoute

        // Distance from the user to the report's location, measured by RouteDistances with the
        // look-ahead points.
        val routeDistanceToStart: Int = withContext(asyncDispatcher) {
            RouteDistances.between(location, reportLocation, routeLookAheadPolylinePoints)
        }

        val polylinePointsForDistanceToEndCheck: List<LatLng>?
        val routeDistanceToEnd: Int?
        val reportSensorCheckOnPolyline: Boolean
        val calculatedPercentageDistance: Float?

        if (reportPolylinePoints == null || reportPolylinePoints.size <= 1) {
            polylinePointsForDistanceToEndCheck = null
            routeDistanceToEnd = null
            reportSensorCheckOnPolyline = false
            calculatedPercentageDistance = null
        } else {
            // With the flag on and a look-ahead polyline, the end is the report point matched by
            // findMatchingPoint with 30.0, or the report's last point when none matches. The
            // result is cached per pair of polylines.
            val lastPointOnPolyline: LatLng = if (LOCATION_VALIDATED_ON_ROUTE && routeLookAheadPolylinePoints.isNotEmpty()) {
                val cacheKey = routeLookAheadPolylinePoints.hashCode() + reportPolylinePoints.hashCode()
                synchronized(lastPointOnPolylineCache) {
                    lastPointOnPolylineCache[cacheKey]
                } ?: run {
                    // Calculate and cache if not present
                    val closestPoint = reportPolylinePoints.findMatchingPoint(
                        routeLookAheadPolylinePoints,
                        30.0,
                    ) ?: reportPolylinePoints.last()

                    synchronized(lastPointOnPolylineCache) {
                        lastPointOnPolylineCache[cacheKey] = closestPoint
                    }
                    closestPoint
                }
            } else {
                reportPolylinePoints.last()
            }

            // With the flag on this is only the part of the report polyline that overlaps the
            // look-ahead polyline; otherwise it is the whole report polyline.
            polylinePointsForDistanceToEndCheck =
                if (LOCATION_VALIDATED_ON_ROUTE && routeLookAheadPolylinePoints.isNotEmpty()) {
                    findOverlappingPolylineSegmentWithCache(
                        routeLookAheadPolylinePoints,
                        reportPolylinePoints
                    )
                } else {
                    reportPolylinePoints
                }

            routeDistanceToEnd = withContext(asyncDispatcher) {
                RouteDistances.between(location, lastPointOnPolyline, routeLookAheadPolylinePoints)
            }

            // Whether the user is on the report's own polyline.
            reportSensorCheckOnPolyline = isPointOnPolyline(location.toGoogleLatLng(), reportPolylinePoints, 30.0)

            // For example, 300 to the end and 100 to the start gives 300 / 400 = 0.75; coerceIn
            // keeps the result within 0 to 1.
            calculatedPercentageDistance = if (reportSensorCheckOnPolyline) {
                // Non-null here because routeDistanceToEnd was assigned just above in this same
                // branch.
                val distanceToEnd = routeDistanceToEnd!!
                val percentageDistance = distanceToEnd.toFloat() / (distanceToEnd + routeDistanceToStart)
                percentageDistance.coerceIn(0f, 1f)
            } else {
                null
            }
        }

        val previousRouteDistanceToStart = previousReportAhead?.metadata?.distanceToStart
        val previousReportLocation = previousReportAhead?.report?.location

        // When the report location did not change, reuse routeDistanceToStart
        // instead of computing the distance again.
        val distanceFromPreviousReportLocationToPreviousDistanceToStart = when {
            // An unchanged report location reuses the fresh start distance; a moved one is
            // measured from the user to the old location; with no previous entry the value is
            // null.
            previousReportLocation == reportLocation -> {
                routeDistanceToStart
            }
            previousReportLocation != null -> {
                withContext(asyncDispatcher) {
                    RouteDistances.between(location, previousReportLocation, routeLookAheadPolylinePoints)
                }
            }
            else -> {
                null
            }
        }

        // Compares the earlier start distance with the current distances to tell user movement
        // from report movement.
        val distanceChangeReason = DistanceChangeReason.determineDistanceChangeReason(
            previousRouteDistanceToStart = previousRouteDistanceToStart,
            currentDistanceToPreviousDistanceToStart = distanceFromPreviousReportLocationToPreviousDistanceToStart,
            routeDistanceToStart = routeDistanceToStart,
            previousReportLocation = previousReportLocation,
            reportLocation = reportLocation,
        )

        // The user moved further away from the report while not being on its polyline
        if (previousRouteDistanceToStart != null &&
            distanceChangeReason == DistanceChangeReason.USER_MOVED_FURTHER_AWAY_FROM_REPORT &&
            !reportSensorCheckOnPolyline
        ) {

            // Hide the report the second time in a row; the first time it is only marked.
            if (reportsMovingAway[report] != null) {
                reportsMovingAway[report] = true
                AppLog.logReportsAhead(LogTags.reportsAheadLogger, "Hiding [${report.id} ${report.reportType}]: user is moving away from the report.")
                return null
            } else {
                reportsMovingAway[report] = false
            }
        } else {
            reportsMovingAway.remove(report)
        }

        // The end distance when there is one, otherwise the start distance.
        val routeDistanceMeters = routeDistanceToEnd ?: routeDistanceToStart

        // Get the formatted distance string
        val formattedDistance = DistanceFormatter.formatDistance(
            context,
            124,
            routeDistanceToStart.toFloat(),
        )

        val formattedDistanceDestination = DistanceFormatter.formatDistance(
            context,
            124,
            routeDistanceToEnd?.toFloat() ?: routeDistanceToStart.toFloat(),
        )

        // Only traffic jams carry a description, which is their delay on the active route
        // formatted as minutes.
        val distanceDescription =
            if (report is TrafficJam) {
                DurationFormatter.formatMinutes(
                    report.getActualDelayInMinutesOnActiveRoute(context),
                    context,
                    AboutScreenState.DEFAULT
                )
            } else {
                null
            }

        // Arguments are positional, so their order has to follow ReportAheadMetadata's
        // constructor.
        return ReportAheadMetadata(
            routeDistanceToStart,
            routeDistanceMeters,
            formattedDistance,
            formattedDistanceDestination,
            reportSensorCheckOnPolyline,
            polylinePointsForDistanceToEndCheck,
            calculatedPercentageDistance,
            distanceDescription,
        )
    }

    /**
     * Returns null when there is no location, no stored route, or no distance along the route to
     * the location.
     */
    fun createRouteDestinationMetadata(context: Context): EventAhead.RouteDestination? {
        val location = LocationCache.currentLocation ?: return null
        val routeDestination = getConfigurationManager().loadRoute(context)?.distanceAlongRouteTo(location) ?: return null
        return EventAhead.RouteDestination(
            routeDestination.toInt(),
            DistanceFormatter.formatDistance(
                context,
                124,
                routeDestination,
            )
        )
    }

    /**
     * State here is shared by every instance of the service.
     */
    companion object {

        /** A 25 m location step; only the fallback area, without a look-ahead polyline, follows it. */
        internal fun onLocationWithoutPolyline(service: EventsAheadService, location: Location) {
            // With a polyline the area comes from the polyline's geohashes, so location steps are
            // ignored.
            if (service.lookAheadPolyline.value.polyline.isEmpty()) {
                service.lifecycleScope.launch {
                    service.updateGeoHashArea()
                }
            }
        }

        internal fun onAlertedReportsChanged(service: EventsAheadService, reports: Collection<BaseReport>) {
            service.lifecycleScope.launch {
                service.updateReportsAhead()
            }
        }

        /**
         * For states 3, 4, 5 and 10, the route polyline is rebuilt on Dispatchers.Default once the
         * loaded route's job completes; nothing happens when the route or its job is null. State 8
         * empties it, and every other state is ignored.
         */
        internal fun onRouteEvent(service: EventsAheadService, event: RouteEvent) {
            when (event.routeState) {
                3, 4, 5, 10 -> {
                    val route = getConfigurationManager().loadRoute(service.context)
                    // Update the route polyline once the route job has completed.
                    route?.job?.invokeOnCompletion {
                        launchInScope(Dispatchers.Default) {
                            service.routeLookAheadPolyline.value = lookAheadPolylineForRoute(route)
                        }
                    }
                }
                8 -> {
                    service.routeLookAheadPolyline.value = LookAheadPolyline.EMPTY
                }
                else -> { }
            }
        }

        /**
         * The only writers are the service methods; outside code reads reportsAhead.
         */
        private val _reportsAhead = MutableStateFlow(emptyList<EventAhead>())
        val reportsAhead: StateFlow<List<EventAhead>> = _reportsAhead

        /**
         * Reports ahead on the look-ahead polyline; empty when filtering on the road.
         */
        private val _reportsOnTFPLineAhead = MutableStateFlow(emptyList<BaseReport>())
        val reportsOnTFPLineAhead: StateFlow<List<BaseReport>> = _reportsOnTFPLineAhead

        /**
         * Only USER_MOVED_FURTHER_AWAY_FROM_REPORT affects hiding in createReportAheadMetadata.
         */
        enum class DistanceChangeReason {
            REPORT_MOVED_FURTHER_AWAY_FROM_USER,
            USER_MOVED_FURTHER_AWAY_FROM_REPORT,
            REPORT_MOVED_CLOSER_TO_USER,
            USER_MOVED_CLOSER_TO_REPORT,
            DID_NOT_CHANGE,
            ;

            companion object {
                /**
                 * Example with an unchanged report location: previous 500 and now 450 gives
                 * USER_MOVED_CLOSER_TO_REPORT, while previous 500 and now 520 gives
                 * USER_MOVED_FURTHER_AWAY_FROM_REPORT. If either earlier value is null, the result
                 * is DID_NOT_CHANGE.
                 */
                fun determineDistanceChangeReason(
                    previousRouteDistanceToStart: Int?,
                    currentDistanceToPreviousDistanceToStart: Int?,
                    routeDistanceToStart: Int,
                    previousReportLocation: Location?,
                    reportLocation: Location
                ): DistanceChangeReason {
                    return if (previousRouteDistanceToStart != null && currentDistanceToPreviousDistanceToStart != null) {
                        if (currentDistanceToPreviousDistanceToStart < previousRouteDistanceToStart) {
                            // Now closer to the event than before
                            if (previousReportLocation == reportLocation) {
                                // It's the user that has moved
                                USER_MOVED_CLOSER_TO_REPORT
                            } else {
                                // It's the report that has moved
                                REPORT_MOVED_CLOSER_TO_USER
                            }
                        } else if (routeDistanceToStart > previousRouteDistanceToStart) {
                            // Previously closer than now.
                            if (previousReportLocation == reportLocation) {
                                // It's the user that has moved
                                USER_MOVED_FURTHER_AWAY_FROM_REPORT
                            } else {
                                // It's the report that has moved
                                REPORT_MOVED_FURTHER_AWAY_FROM_USER
                            }
                        } else {
                            // Reached when the distance neither shrank nor grew, for example 500
                            // both times.
                            DID_NOT_CHANGE
                        }
                    } else {
                        DID_NOT_CHANGE
                    }
                }
            }
        }
    }

}
