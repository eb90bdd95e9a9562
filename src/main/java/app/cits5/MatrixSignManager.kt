/*
 * Turns matrix-sign (VMS) callbacks from the CITS SDK into app state. An active portal is rebuilt
 * as a VMSPortal, written to portalState and passed to the portal listeners, and its lowest sign
 * speed becomes RoadInfo.maxSpeed, with a bus post whenever that speed changes. Lane-closure
 * callbacks keep a single CitsLaneClosed report in activeLaneClosed. That report is queued with
 * analytics and removed again after a delay, or at once when the SDK sends null. Area changes are
 * forwarded unchanged to laneListeners.
 */
package app.cits5

import android.content.Context
import app.analytics.getAnalytics
import app.cits.CitsManager
import app.config2.CountryFilter
import app.config2.RoadInfo
import app.core.coroutines.LocationUtils
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.log2.AppLog
import landeto.cits.sdk.core.interfaces.CITSMatrixSignListener
import landeto.cits.sdk.core.model.data.MatrixSignPortal
import landeto.cits.sdk.core.model.enums.LaneClosedType
import landeto.cits.sdk.core.model.response.VMSLaneClosed
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.data.VMSMaxSpeed
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.cits.CitsVMSSign
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.eventbuses.cits.CitsMaxSpeedBus
import nl.talririx.lba.extension.getLbaTargetingType
import nl.talririx.lba.util.LBAPassedTypes
import pairing.toLocation
import kotlin.time.Duration.Companion.seconds

class MatrixSignManager(private val appContext: Context) : CITSMatrixSignListener {

    private val portalState = MutableStateFlow<VMSPortal?>(null)
    /**
     * Exposes the same MutableStateFlow instance as portalState, so code holding portalFlow can
     * also write the value.
     */
    val portalFlow: MutableStateFlow<VMSPortal?> = portalState

    private val portalListeners = mutableSetOf<(VMSPortal?) -> Unit>()
    val laneListeners = mutableSetOf<MatrixSignListener>()

    /**
     * Holds at most one report; once created, its id, location and laneIndex stay fixed until a
     * null lane-closure callback clears it.
     */
    private var activeLaneClosed: CitsLaneClosed? = null
    /**
     * Cancelled before each reschedule, so at most one delayed removal is pending.
     */
    private var laneClosedJob: Job? = null

    override fun onActiveMatrixSignChanged(matrixSignPortal: MatrixSignPortal?) {
        // A null portal clears the published state and is passed to the listeners as null.
        val builtVMSPortal: VMSPortal? = if (matrixSignPortal == null) {
            null
        } else {
            VMSPortal(
                matrixSignPortal.commonId,
                matrixSignPortal.predecessorId,
                null,
                matrixSignPortal.successorId,
                null,
            ).apply {
                // Each SDK sign is wrapped in a CitsVMSSign under its original key.
                matrixSignPortal.matrixSigns.forEach {
                    putCitsVMSSign(it.key, CitsVMSSign(it.value))
                }
            }
        }

        portalState.value = builtVMSPortal

        portalListeners.forEach {
            it(builtVMSPortal)
        }

        // Without a portal this falls back to a default VMSMaxSpeed, so the change check below
        // still runs and can reset RoadInfo.maxSpeed.
        @Suppress("USELESS_ELVIS")
        val maxSpeed: VMSMaxSpeed = builtVMSPortal?.getLowestVMSSignMaxSpeed() ?: VMSMaxSpeed()

        // Signs are confirmed only when the lowest speed is positive.
        if (maxSpeed.maxSpeed > 0 && builtVMSPortal != null) {
            CitsManager.confirmVmsSigns(builtVMSPortal)
        }

        // The comparison uses VMSMaxSpeed equality, so repeated callbacks with the same speed
        // neither log nor post to the bus.
        if (RoadInfo.maxSpeed != maxSpeed) {
            val message = "[MatrixSignManager] VMS max speed changed: $maxSpeed"
            AppLog.logger?.info(message)
            // The Crashlytics failure is caught so that RoadInfo and the bus are still updated.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
            RoadInfo.maxSpeed = maxSpeed

            CitsMaxSpeedBus.INSTANCE.busCitsMaxSpeed.post(maxSpeed)
        }
    }

    override fun onMatrixSignLaneClosedUpcoming(
        vmsLaneClosed: VMSLaneClosed?,
        citsLaneClosedType: LaneClosedType,
        isEndPortal: Boolean,
    ) {
        val context = appContext

        if (vmsLaneClosed != null) {
            val previousReport: BaseReport? = activeLaneClosed
            // The road is read before the update below overwrites it, so the same-road check
            // compares old and new roads.
            val previousRoad = previousReport?.road

            if (previousReport == null) {
                val newReport = CitsLaneClosed()
                // Without a VMS the id is an empty string.
                newReport.id = vmsLaneClosed.vms?.commonID ?: ""
                newReport.location = vmsLaneClosed.geoJSON.toLocation()
                newReport.laneIndex = vmsLaneClosed.laneInfo.uniformIndex
                activeLaneClosed = newReport
            }

            val currentReport = activeLaneClosed ?: return

            currentReport.apply {
                this.road = RoadInfo.currentRoad
                this.country = CountryFilter.country
                // Any SDK closure type other than left or right maps to the middle-lane value.
                this.laneClosedType = when (citsLaneClosedType) {
                    landeto.cits.sdk.core.model.enums.LaneClosedType.LEFT_LANE -> nl.talririx.fmcore.models.enums.LaneClosedType.LEFT_LANE

                    landeto.cits.sdk.core.model.enums.LaneClosedType.RIGHT_LANE -> nl.talririx.fmcore.models.enums.LaneClosedType.RIGHT_LANE

                    else -> nl.talririx.fmcore.models.enums.LaneClosedType.ANY_MIDDLE_LANE
                }

                this.isExpressLane = isEndPortal
                // This is the distance from the callback's location to the stored report location,
                // plus the closure length. For example, a fresh report is 0 m away, so a length of
                // 500 gives 500. A later callback 200 m away with length 300 also gives 500.
                this.maxDistance = (vmsLaneClosed.geoJSON.toLocation()
                    ?.let { LocationUtils.distanceMeters(it, location) }
                    ?: 0f) + (vmsLaneClosed.vms?.laneClosureLength ?: 0)
            }

            // An existing report on the same road was updated in place above, so it is not
            // announced or rescheduled again.
            if (previousReport != null && previousRoad == activeLaneClosed?.road) return

            // When a report already existed it is the same object as activeLaneClosed, so a road
            // change removes it and queues it again with the new values.
            previousReport?.also {
                getAnalytics().removeReport(context, it)
            }

            activeLaneClosed?.also {
                getAnalytics().queueReport(context, it)

                it.getLbaTargetingType()?.apply {
                    LBAPassedTypes.passedTypesThisTrip.add(this)
                }
            }

            // Remove the lane closed warning again after a delay
            laneClosedJob?.cancel()
            laneClosedJob =
                launchInScope(Dispatchers.Main) {
                    // After this delay the report is removed from analytics, but activeLaneClosed
                    // stays set. A later callback on the same road therefore updates it without
                    // queuing it again.
                    delay(7.5.seconds)

                    // The report is read when the timer fires rather than when it is scheduled, so
                    // a report cleared in the meantime is skipped.
                    activeLaneClosed?.let {
                        getAnalytics().removeReport(appContext, it)
                    }
                }
        } else {
            // Clearing the report means the next closure creates a new one with a fresh id,
            // location and lane index.
            activeLaneClosed?.let {
                getAnalytics().removeReport(context, it)
                activeLaneClosed = null
            }
        }
    }

    override fun onMatrixSignsInAreaChanged(matrixSigns: List<MatrixSignPortal>) {
        laneListeners.forEach {
            it.onMatrixSignsInAreaChanged(matrixSigns)
        }
    }

    /**
     * The holder receives the constructor reference, so it creates the manager from a Context.
     */
    companion object : SingletonHolder<MatrixSignManager>(::MatrixSignManager)
}
