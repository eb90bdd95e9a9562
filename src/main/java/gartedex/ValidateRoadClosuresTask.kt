package gartedex

import android.content.Context
import android.location.Location
import app.log2.AppLog
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import app.location2.LocationStates
import app.logging.LogTags.defaultLog
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.eventbuses.RoadClosureValidationBus
import nl.talririx.models.data.validation.RoadClosureValidation
import app.report.RateReportManager
import app.report.ViewType
import app.lazy.SingletonHolder
import tasks.BaseTask

/**
 * Used both as the worst accepted fix accuracy and as the distance tolerance to the closure
 * polyline.
 */
private const val MAX_LOCATION_ACCURACY_IN_M = 7.5

class ValidateRoadClosuresTask(private val context: Context) : BaseTask() {
    companion object {
        fun getInstance(context: android.content.Context) = creator.getInstance(context)
        val creator: Creator = Creator(ValidateRoadClosuresFactory.FACTORY)
    }

    private val pendingValidations = HashSet<RoadClosureValidation>()
    /**
     * Ids stay here until onStop, so a closure is rated down at most once per run.
     */
    private val ratedDownIds = HashSet<String>()

    override fun onStart() {
        addSubscription(
            RoadClosureValidationBus.busRoadClosureValidation.subscribe { event ->
                launchInScope(Dispatchers.Default) {
                    onEvent(event)
                }
            },
        )
        addSubscription(
            LocationStates.locationAux.subscribe { location ->
                launchInScope(Dispatchers.Default) {
                    onLocationChanged(location)
                }
            },
        )
    }

    override fun onStop() {
        unsubscribeToAll()
        synchronized(this) {
            pendingValidations.clear()
            ratedDownIds.clear()
        }
    }

    fun onEvent(event: RoadClosureValidationBus.Event) {
        // Events and locations arrive on separate Default-dispatcher coroutines; this lock
        // serialises their access to both sets.
        synchronized(this) {
            val incident = event.roadClosure
            // Only road closures that have both an id and a GPS path are tracked.
            if (incident.incidentType != IncidentType.ROAD_CLOSURE) return@synchronized

            val id = incident.id ?: return@synchronized
            val gpsPath = incident.gpsPath ?: return@synchronized

            if (!event.isAdded) {
                // The road closure is no longer reported, so it is no longer being alerted.
                pendingValidations.find { it.roadClosureId == id }?.isBeingAlerted = false

                creator.logRoadClosure("Road closure no longer active: $id")
                return@synchronized
            }
            if (ratedDownIds.contains(id) || pendingValidations.any { it.roadClosureId == id }) {
                // This road closure was already rated down or is already being validated.
                creator.logRoadClosure("Tried to add a road closure that already existed: $id")
                return@synchronized
            }

            // At most the first 10 cached locations seed the user's path.
            val locations = LocationCache.copyLocations().filterIndexed { index, _ -> index < 10 }

            pendingValidations.add(
                RoadClosureValidation(
                    roadClosureId = id,
                    roadClosureGpsPath = gpsPath,
                    isBeingAlerted = true,
                    userGpsPathThroughRoadClosure = GeoUtils.toGoogleLatLngList(locations),
                ),
            )

            creator.logRoadClosure("Will start checking if road closure $id is still active.")
        }
    }

    private fun onLocationChanged(location: Location) {
        synchronized(this) {
            // If we have no road closures to validate or the accuracy is too low, we don't need to validate anything.
            if (pendingValidations.isEmpty() || location.accuracy > MAX_LOCATION_ACCURACY_IN_M) {
                return@synchronized
            }

            val locationLatLng = GeoUtils.toGoogleLatLng(location)
            val toBeRemoved = ArrayList<RoadClosureValidation>()

            for (validation in pendingValidations) {
                // Always keep track of the user's path through the road closure.
                validation.userGpsPathThroughRoadClosure.add(0, locationLatLng)
                // Check whether the user is on the road closure.
                if (GeoUtils.isPointOnPolyline(
                        locationLatLng,
                        validation.roadClosureGpsPath,
                        MAX_LOCATION_ACCURACY_IN_M,
                    )
                ) {
                    // Each on-path fix counts, and it resets the off-path run.
                    validation.amountOfPositionsOnRoadClosure++
                    // The user is on the road closure again, so the off-path count starts over.
                    validation.extraCheckCount = 0
                }
                // No longer alerted and off the road closure path: count the positions off the path.
                else if (!validation.isBeingAlerted) {
                    // Counts go 0, 1, 2, so removal happens on the third consecutive off-path fix
                    // after the closure stopped being alerted.
                    if (validation.extraCheckCount >= 2) {
                        // Off the road closure path too often; stop validating it.
                        toBeRemoved.add(validation)
                    } else {
                        // Not on the road closure; give it another position.
                        validation.extraCheckCount++
                    }
                }
            }

            // Removal runs after the loop because changing the set while iterating it would throw
            // ConcurrentModificationException.
            for (validation in toBeRemoved) {
                pendingValidations.removeAll { it.roadClosureId == validation.roadClosureId }

                // We only rate down the road closure if we validated that the user went on it.
                if (validation.amountOfPositionsOnRoadClosure > 1 && !ratedDownIds.contains(validation.roadClosureId)) {
                    creator.logRoadClosure("Automatically rating down road closure ${validation.roadClosureId} with user gps path size ${validation.userGpsPathThroughRoadClosure.size}")

                    // The id is marked before the cached-location check, so if there is no last
                    // location the closure is dropped without any rating being sent.
                    ratedDownIds.add(validation.roadClosureId)
                    LocationCache.lastLocation?.let { lastLocation ->
                        RateReportManager.getInstance(context).rateReport(
                            report = Incident().apply {
                                id = validation.roadClosureId
                                setIncidentType(IncidentType.ROAD_CLOSURE.incidentCode)
                            },
                            rating = false,
                            ratingType = ViewType.DEFAULT,
                            userLocation = lastLocation,
                            isAutomatic = true,
                            gpsPath = validation.userGpsPathThroughRoadClosure.toMutableList(),
                        )
                    }
                } else {
                    creator.logRoadClosure("Wanted to rate down road closure ${validation.roadClosureId}, but the user wasn't on its gps path.")
                }
            }
        }
    }

    class Creator(creator: (context: Context) -> ValidateRoadClosuresTask) :
        SingletonHolder<ValidateRoadClosuresTask>(creator) {
        fun logRoadClosure(message: String) {
            // The same prefixed message goes to both the default log and AppLog.
            val stringBuilder = "[ValidateRoadClosures] $message"
            defaultLog.info(stringBuilder)
            AppLog.debug(stringBuilder)
        }
    }
}
