/*
 * Builds matrix sign portals from incoming VMS events, puts them in road order and reports the
 * upcoming lane closure, the active portal and the ordered portal list through the three
 * constructor callbacks. The onBaseEvent methods change rawMatrixSignPortalList and then call
 * updatePortalList. That method re-sorts when a portal was added or removed, then validates, then
 * checks lane closures and the active portal, and last posts a copy of the sorted list. Express
 * lane closed events are kept in a separate set and only affect the express alert flag. The active
 * portal and sorted list callbacks run on the main thread, while laneClosedCallback runs on
 * whichever thread performs the check.
 */
package landeto.cits.sdk.core.manager

import android.location.Location
import landeto.cits.sdk.core.extensions.runOnAsyncThread
import landeto.cits.sdk.core.extensions.runOnMainThread
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.data.MatrixSignPortal
import landeto.cits.sdk.core.model.enums.LaneClosedType
import landeto.cits.sdk.core.model.response.ExpressLaneClosed
import landeto.cits.sdk.core.model.response.VMSLaneClosed
import landeto.cits.sdk.core.model.response.VMSNonActive
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.Info
import landeto.cits.sdk.core.model.response.generalObjects.LaneInfo
import landeto.cits.sdk.core.model.response.generalObjects.VMS
import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent
import landeto.cits.sdk.core.utils.LocationInfo
import landeto.cits.sdk.core.utils.differenceBetweenBearings
import landeto.cits.sdk.core.utils.getLocation
import landeto.cits.sdk.core.utils.trueBearingTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Responsible for the management of the portals and the events contained within them.
 */
class CITSMatrixSignManager constructor(
    private val activePortalUpdatedCallback: (activePortal: MatrixSignPortal?) -> Unit,
    private val laneClosedCallback: (event: VMSLaneClosed?, laneClosedType: LaneClosedType, shouldShowExpressLaneClosedAlert: Boolean) -> Unit,
    private val sortedMatrixSignsInAreaCallback: (matrixSigns: List<MatrixSignPortal>) -> Unit
) {


    //region Public Properties

    var checkUpcomingLaneClosed = true
    /**
     * Both flags are read on every updatePortalList call. When a flag is false, that step is
     * skipped there.
     */
    var checkActiveMatrixSignPortal = true

    //endregion



    //region Private Properties

    private val expressLaneClosedEvents = hashSetOf<ExpressLaneClosed>()
    /**
     * Holds the last event reported to laneClosedCallback. Non-null means a closure is being
     * shown, which picks the immediate check path and lets a later "no closure" result report null
     * once.
     */
    private var currentLaneClosedEvent: VMSLaneClosed? = null
    /**
     * Pending delayed lane check. It is cancelled before a new one is scheduled, so only the
     * latest delayed check runs.
     */
    private var checkLaneClosedJob: Job? = null

    /**
     * Holds every known portal in insertion order. Sorting links these portals to each other by
     * id, and the sorted list is derived from them.
     */
    private var rawMatrixSignPortalList = arrayListOf<MatrixSignPortal>()
    /**
     * Holds the ordered view of the portals. validateMatrixSigns walks only this list, and removes
     * a portal from both lists when it drops it.
     */
    private var sortedMatrixSignPortalList = arrayListOf<MatrixSignPortal>()
    /**
     * Hash code of the last portal sent to activePortalUpdatedCallback. It is null when nothing
     * was reported yet or when null was last reported.
     */
    private var activeMatrixSignHashCode: Int? = null

    //endregion



    //region Private and Internal Methods

    @Synchronized
    private fun checkForUpcomingLaneClosed() {

        // Takes the first portal in sorted order that has any closed lane, so the ordering decides
        // which closure is reported.
        val portal = sortedMatrixSignPortalList
            .firstOrNull { it.numberOfLanesClosed > 0 }

        val event = portal?.laneClosedEvent

        // If that portal has closed lanes but no laneClosedEvent, it is handled the same as "no
        // closure".
        if (event != null && portal != null) {

            val laneClosedCount = portal.numberOfLanesClosed

            // Example with maxUniformIndex 3 and one closed lane: uniformIndex 1 gives LEFT_LANE,
            // 3 gives RIGHT_LANE and 2 gives ANY_MIDDLE_LANE. Two or more closed lanes, or a
            // one-lane road, always give ANY_MIDDLE_LANE.
            val laneClosedType = with(event.laneInfo) {
                when {

                    maxUniformIndex == 1 || laneClosedCount > 1 -> LaneClosedType.ANY_MIDDLE_LANE
                    uniformIndex == 1 -> LaneClosedType.LEFT_LANE
                    uniformIndex == maxUniformIndex -> LaneClosedType.RIGHT_LANE
                    else -> LaneClosedType.ANY_MIDDLE_LANE

                }
            }

            // The express alert needs at least one express closure still held in the set and
            // exactly one closed lane on this portal.
            val shouldShowExpressLaneClosedAlert = expressLaneClosedEvents.isNotEmpty() && laneClosedCount == 1

            // The callback is sent on every check that finds a closure, even if it is the same
            // event as before.
            currentLaneClosedEvent = event
            laneClosedCallback(event, laneClosedType, shouldShowExpressLaneClosedAlert)

        } else {

            // Null is sent only on the change from a reported closure to none, not on every empty
            // check.
            if (currentLaneClosedEvent != null) {
                laneClosedCallback(null, LaneClosedType.UNKNOWN, false)
            }

            currentLaneClosedEvent = null
        }
    }

    @Synchronized
    private fun sortMatrixSignPortals() {

        // Each portal's links are reset before matching, so links to removed portals don't remain.
        // This is O(n²). If one portal matches both ids, the successor branch wins.
        rawMatrixSignPortalList.forEach { portal ->

            portal.successor = null
            portal.predecessor = null

            rawMatrixSignPortalList.forEach { comparePortal ->

                if (portal.successorId == comparePortal.commonId) {
                    portal.successor = comparePortal
                } else if (portal.predecessorId == comparePortal.commonId) {
                    portal.predecessor = comparePortal
                }
            }
        }

        val sortedList = arrayListOf<MatrixSignPortal>()

        // The chain is used only when exactly one portal has no predecessor but does have a
        // successor. Zero or several such heads give null, which switches to distance sorting.
        val firstPortals = rawMatrixSignPortalList
            .filter { it.predecessor == null && it.successor != null }
            .let { if (it.count() == 1) it else null }

        // Follow the successor chain from the single start portal, stopping on a loop
        var portalToAssess = firstPortals?.first()
        while (portalToAssess != null) {

            sortedList.add(portalToAssess)

            // Portals not reachable from the head through successor links are left out of the
            // sorted list, though they stay in the raw list.
            portalToAssess = portalToAssess.successor.let {
                if (it == null || sortedList.contains(it)) null else it
            }
        }

        sortedMatrixSignPortalList = if (firstPortals != null) {
            sortedList
        } else {
            // Fallback sorts all raw portals by distance to the current location. A portal without
            // a location, or any portal when the location is unknown, gets a null key, and
            // sortedBy puts null keys first.
            sortedList.addAll(rawMatrixSignPortalList.sortedBy { portal ->
                portal.location?.let { LocationInfo.currentLocation?.distanceTo(it) }
            })
            sortedList
        }

        CITSLogger.logInfo(TAG, "Sorted portals: ${sortedList.joinToString(", ") { "[${it.commonId} | ${it.location}]" }}")
    }

    @Synchronized
    private fun updatePortalList(shouldSortPortals: Boolean) {

        // Callers pass true only when a portal joined or left the raw list. Sign changes inside an
        // existing portal keep the current order.
        if (shouldSortPortals) {
            sortMatrixSignPortals()
        }

        // Runs after sorting because it walks the sorted list and may shrink it.
        validateMatrixSigns()

        if (checkUpcomingLaneClosed) {

            // With no closure shown, the check runs after 500 ms on a background job that restarts
            // on each update. With a closure shown, it runs at once, so clearing or changing it is
            // reported without delay.
            if (currentLaneClosedEvent == null) {

                checkLaneClosedJob?.cancel()
                checkLaneClosedJob = runOnAsyncThread {

                    delay(500)

                    checkForUpcomingLaneClosed()

                }

            } else {

                checkForUpcomingLaneClosed()
            }
        }

        if (checkActiveMatrixSignPortal) {

            // The active portal is recomputed only when a current location is known.
            val location = LocationInfo.currentLocation

            if (location != null) {
                updateActiveMatrixSignPortal(location)
            }
        }

        // The callback on the main thread gets a snapshot, so later removals from
        // sortedMatrixSignPortalList are not seen through it.
        val safeSortedExtractedPortals = ArrayList(sortedMatrixSignPortalList)

        runOnMainThread {
            sortedMatrixSignsInAreaCallback(safeSortedExtractedPortals)
            CITSLogger.logInfo(TAG,
                "Sorted matrix signs updated: ${safeSortedExtractedPortals.joinToString { it.stringRepresentation() }}")
        }
    }

    @Synchronized
    private fun validateMatrixSigns() {

        // An explicit iterator is used so that portals can be removed while looping.
        val portalIterator = sortedMatrixSignPortalList.iterator()
        while (portalIterator.hasNext()) {

            val portal = portalIterator.next()

            var isPortalFullyLoaded = true
            // The -1 sentinel is replaced by the first sign's maxUniformIndex. Any sign that
            // disagrees marks the portal as incomplete. Example: signs reporting 3, 3 and 2 mean
            // the portal is removed below.
            var maxUniformIndex = -1

            portal.matrixSigns.entries.forEach {

                when {

                    maxUniformIndex == -1 -> {
                        maxUniformIndex = it.value.laneInfo.maxUniformIndex
                    }

                    it.value.laneInfo.maxUniformIndex != maxUniformIndex -> {
                        isPortalFullyLoaded = false
                    }
                }
            }

            // Each lane index from 1 to maxUniformIndex is offered a VMSNonActive placeholder with
            // eventID "i/max", such as "2/3". This is done before the removal test below.
            if (maxUniformIndex >= 1) {
                for (i in 1..maxUniformIndex) {
                    val vmsBaseEvent = VMSNonActive()
                    vmsBaseEvent.info = Info().apply {
                        this.eventID = "${i}/${maxUniformIndex}"
                    }
                    vmsBaseEvent.vms = VMS(portal.commonId, false, false, 0, "", "")
                    vmsBaseEvent.laneInfo = LaneInfo().apply {
                        uniformIndex = i
                        this.maxUniformIndex = maxUniformIndex
                    }
                    portal.getOrPutMatrixSign(i, vmsBaseEvent)
                }
            }

            val location = LocationInfo.currentLocation // Get location from system
            val portalLocation = portal.location

            // The distance test applies only when both the current location and the portal
            // location are known. Over 2500 m means the portal is removed.
            if (!isPortalFullyLoaded || portal.isEmpty() || (location != null && portalLocation != null && location.distanceTo(
                    portalLocation) > MAX_PORTAL_DISTANCE_METERS)) {
                // Incomplete, empty or too distant portals are dropped.
                CITSLogger.logInfo(TAG,"VMS portal removed since it is no longer valid [commonId: ${portal.commonId}]")

                // The portal is removed from the raw list too, so a later sort cannot bring it
                // back.
                rawMatrixSignPortalList.remove(portal)
                portalIterator.remove()

            } else {

                // The signs map is rebuilt as a LinkedHashMap in ascending lane-index order, so
                // that iteration runs from lane 1 upward.
                val sortedMatrixSignList = portal.matrixSigns.toList().sortedWith(compareBy { it.first })
                val map = linkedMapOf<Int, VMSBaseEvent>()
                map.putAll(sortedMatrixSignList)

                portal.matrixSigns = map
            }
        }
    }

    /**
     * This has no lock of its own. Its only callers are the synchronized onBaseEvent methods.
     * Adding to and removing from the set depend on ExpressLaneClosed equality.
     */
    private fun onExpressLaneClosedEvent(event: ExpressLaneClosed, isCreated: Boolean) {

        if (isCreated) {
            expressLaneClosedEvents.add(event)
        } else {
            expressLaneClosedEvents.remove(event)
        }

        val currentLocation = LocationInfo.currentLocation
        // Removes express events farther than 2500 m away. If the current location or the event
        // location is unknown, the distance counts as 0 and the event is kept.
        expressLaneClosedEvents.removeAll { (currentLocation?.let { location -> it.geoJSON.getLocation()?.distanceTo(location) } ?: 0F) > MAX_PORTAL_DISTANCE_METERS }
    }

    @Synchronized
    internal fun onBaseEventAdded(baseEvent: BaseEvent) {

        if (baseEvent is ExpressLaneClosed) {

            onExpressLaneClosedEvent(baseEvent, true)
            return
        }

        if (baseEvent !is VMSBaseEvent)
            return

        // VMS events without vms data are ignored.
        val vms = baseEvent.vms ?: return

        val portalWasAdded: Boolean

        // Regular events are grouped into one portal per commonID, keyed by lane index. Only the
        // first event for a commonID creates a portal and triggers a re-sort.
        if (!baseEvent.isPriorityVMS) {

            var existingPortal = rawMatrixSignPortalList.find { it.commonId == vms.commonID }
            if (existingPortal == null) {
                existingPortal = MatrixSignPortal(vms.commonID, vms.predecessorId, null, vms.successorId, null)
                rawMatrixSignPortalList.add(existingPortal)
                portalWasAdded = true
            } else {
                portalWasAdded = false
            }

            existingPortal.putMatrixSign(baseEvent.laneInfo.uniformIndex, baseEvent)

        } else {

            // A priority event always gets a new portal of its own, even when its commonID matches
            // an existing one. It is later found by firstEventId.
            val newPortal = vms.toMatrixSignPortal().apply {
                isPriorityPortal = true
                putMatrixSign(baseEvent.laneInfo.uniformIndex, baseEvent)
            }

            rawMatrixSignPortalList.add(newPortal)
            portalWasAdded = true
        }

        updatePortalList(portalWasAdded)
    }

    @Synchronized
    internal fun onBaseEventRemoved(baseEvent: BaseEvent) {

        if (baseEvent is ExpressLaneClosed) {
            onExpressLaneClosedEvent(baseEvent, false)
            return
        }

        if (baseEvent !is VMSBaseEvent)
            return

        val vms = baseEvent.vms ?: return

        // A priority portal is matched by its first event id. Any other event is looked up among
        // the signs of regular portals.
        val priorityPortal = rawMatrixSignPortalList.find { it.isPriorityPortal && it.firstEventId == baseEvent.info.eventID }
        if (priorityPortal == null) {

            val regularPortal = rawMatrixSignPortalList.find { it.containsMatrixSignId(baseEvent.info.eventID) }
            if (regularPortal != null) {

                // findLast picks the last entry carrying this event id, in map order.
                val key = regularPortal.matrixSigns.entries.findLast {
                    it.value.info?.eventID == baseEvent.info.eventID
                }?.key

                if (key != null) {
                    regularPortal.removeMatrixSign(key)
                    CITSLogger.logInfo(TAG,"VMS portal removed single item [eventId: ${baseEvent.info.eventID}] [commonId: ${vms.commonID}] [version: ${baseEvent.info.version}] [portal location: ${baseEvent.geoJSON.getLocation()}]")
                    // No re-sort is needed here because the portal stays listed. If it is now
                    // empty, validateMatrixSigns drops it.
                    updatePortalList(false)
                }

            } else {

                CITSLogger.logInfo(TAG,"Matrix sign was removed, but no related portal could be found [commonId: ${vms.commonID}] [version: ${baseEvent.info.version}] [portal location: ${baseEvent.geoJSON.getLocation()}]")
            }

            return
        }

        // Removing a priority portal changes the list's members, so the portals are re-sorted.
        val wasRemoved = rawMatrixSignPortalList.remove(priorityPortal)
        if(wasRemoved) {

            CITSLogger.logInfo(TAG,"VMS portal with dynamic zone 30 removed [eventId: ${baseEvent.info.eventID}] [version: ${baseEvent.info.version}] [portal location: ${baseEvent.geoJSON.getLocation()}]")

            updatePortalList(true)
        }
    }

    @Synchronized
    internal fun onBaseEventUpdated(baseEvent: BaseEvent) {

        if (baseEvent !is VMSBaseEvent)
            return

        val vms = baseEvent.vms ?: return

        // The priority lookup matches firstEventId without checking isPriorityPortal. When no
        // portal matches, nothing is put, but the list is still refreshed.
        val mainPortal = if (baseEvent.isPriorityVMS) {
            rawMatrixSignPortalList.find { it.firstEventId == baseEvent.info.eventID }
        } else {
            rawMatrixSignPortalList.find { it.commonId == vms.commonID }
        }

        mainPortal?.putMatrixSign(baseEvent.laneInfo.uniformIndex, baseEvent)
        updatePortalList(false)
    }

    //endregion



    //region Public Methods

    @Synchronized
    fun getActiveMatrixSignPortal(currentLocation: Location): MatrixSignPortal? {

        val portals = sortedMatrixSignPortalList

        // An empty list returns null right away.
        if (portals.count() == 0) return null

        if(portals.any()) {

            // A priority portal is returned ahead of any other, whatever its distance or
            // direction.
            val priorityPortal = portals.find { it.isPriorityPortal }
            if (priorityPortal != null) {
                return priorityPortal
            }
        }

        // Checks located portals from nearest to farthest and takes the first one whose true
        // bearing from the user differs from the user's heading by more than 90 degrees. Only that
        // one portal is then tested against the 2500 m limit.
        portals.filter { it.location != null }.sortedBy { currentLocation.distanceTo(it.location) }.find { portal ->
            val bearing = currentLocation.bearing
            val portalBearing = currentLocation.trueBearingTo(portal.location)

            differenceBetweenBearings(bearing, portalBearing) > 90
        }?.let { portal ->

            if (currentLocation.distanceTo(portal.location) <= MAX_PORTAL_DISTANCE_METERS) {
                return portal
            }
        }

        // No active portal
        return null
    }

    fun updateActiveMatrixSignPortal(currentLocation: Location) {

        val activePortal = getActiveMatrixSignPortal(currentLocation)

        // When the portal is the same as last time, the method reaches the null test below, which
        // does nothing because activePortal is not null.
        activePortal?.let { portal ->
            val currentHashCode = portal.hashCode()
            // The callback fires only when the portal's hash code changes. The code is stored
            // before the block is posted.
            if (activeMatrixSignHashCode != currentHashCode) {
                activeMatrixSignHashCode = currentHashCode
                runOnMainThread {
                    activePortalUpdatedCallback(portal)

                    CITSLogger.logInfo(TAG, "Active portal update: ${portal.stringRepresentation()}")
                }
                return
            }
        }

        // Null is posted only once, on the change from a reported portal to none.
        if (activePortal == null && activeMatrixSignHashCode != null) {
            activeMatrixSignHashCode = null
            runOnMainThread {
                activePortalUpdatedCallback(null)
                CITSLogger.logInfo(TAG, "Active portal update: null")
            }
        }

    }

    //endregion


    companion object {
        /**
         * This radius limits portal validity, the active portal's range and which express closures
         * are kept.
         */
        private const val MAX_PORTAL_DISTANCE_METERS = 2500
        private const val TAG = "MatrixSignManager"

        /**
         * Builds the same shape of portal as onBaseEventAdded, with both location arguments null.
         */
        private fun VMS.toMatrixSignPortal(): MatrixSignPortal {
            return MatrixSignPortal(commonID, predecessorId, null, successorId, null)
        }
    }
}
