/*
 * Receives CITS SDK event callbacks (added, changed, deleted) and turns them into app-side
 * effects: event-bus posts, early-warning alerts, report removal and event confirmation through
 * CitsManager. Each listener callback runs under one shared lock. It first applies a gate from the
 * BaseCitsService instance (interceptEventAdded, isEventAccepted or shouldSkipEvent), then
 * dispatches by event subtype to handleAddedEvent, handleUpdatedEvent or handleDeletedEvent. Added
 * events also pass through handleAlert, which decides whether CitsManager confirms them.
 * Express-lane state is a set of active event ids, shared between the callbacks and a main-looper
 * Handler that posts the open/closed status.
 */
package app.cits2

import android.content.Context
import android.os.Handler
import android.os.Looper
import alerts.AlertManager
import app.cits.CitsManager
import app.cits3.BaseCitsService
import app.config2.RoadInfo
import app.config2.LocationCache
import app.core.coroutines.isRoadworkOrAccident
import app.core.coroutines.launchInScope
import app.core.coroutines.toEarlyWarning
import app.guard.DriveFeatures
import app.log2.AppLog
import app.notification4.AppNotificationService
import app.roadinfo.RoadInfoService
import landeto.cits.sdk.core.interfaces.CITSEventListener
import landeto.cits.sdk.core.model.response.BridgeClosed
import landeto.cits.sdk.core.model.response.ExpressLaneOpen
import landeto.cits.sdk.core.model.response.IceOnTheRoad
import landeto.cits.sdk.core.model.response.ImpactAttenuator
import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle
import landeto.cits.sdk.core.model.response.AlraRex
import landeto.cits.sdk.core.model.response.SpeedAdvice
import landeto.cits.sdk.core.model.response.StaticSpeedLimit
import landeto.cits.sdk.core.model.response.TrafficCongestion
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.cits.CitsSpeedAdvice
import nl.talririx.fmcore.models.eventbuses.TelvaVexBus
import nl.talririx.fmcore.models.eventbuses.cits.CitsSpeedAdviceWrapper
import nl.talririx.fmcore.models.eventbuses.cits.ExpressLaneBus
import nl.talririx.fmcore.models.eventbuses.cits.VRISpeedAdviceBusKt
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Takes a Context for service lookups and alerts, and a DriveFeatures that is handed to
 * ReportMapper when a deleted AlraRex event is mapped to a report.
 */
class CitsBaseEventManager(private val context: Context, private val reportStore: DriveFeatures) :
    CITSEventListener {

    /**
     * Resolved on first access through citsManager, so BaseCitsService.getInstance is not called
     * while this object is being constructed.
     */
    private val citsManagerLazy = lazy { BaseCitsService.getInstance(context) }
    /**
     * Guards every listener callback and the delayed express-lane read, so event handling and
     * access to activeExpressLaneIds are serialized.
     */
    private val lock = Any()
    /**
     * Main-looper handler used only for express-lane status posts; each express-lane add or delete
     * clears its pending callbacks first.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Ids of ExpressLaneOpen events that were added and not yet deleted; the lane counts as open
     * while this is non-empty, and a repeated add of the same id counts once.
     */
    private val activeExpressLaneIds: MutableSet<String> = mutableSetOf()

    /**
     * Reacts to an event the SDK removed; subtypes not matched by a branch here are ignored.
     */
    private fun handleDeletedEvent(baseCitsEvent: BaseEvent) {
        when (baseCitsEvent) {
            is SpeedAdvice -> {
                val adviceKph = baseCitsEvent.adviceKph
                val trafficLight = baseCitsEvent.isTrafficLight
                val trafficSign = baseCitsEvent.isTrafficSign
                val warningAdvice = "SpeedAdvice deleted: ${baseCitsEvent.info.eventID} [adviceKph $adviceKph] [isTrafficLight $trafficLight] [isTrafficSign $trafficSign]"
                AppLog.debugTagged(tag, warningAdvice)
                EventLog.debug("[CITS] [DELETE-EVENT] $warningAdvice")

                // A traffic-light advice is withdrawn on the speed-advice bus with the flag false,
                // while the add and update paths post true.
                val citsSpeedAdvice = CitsSpeedAdvice(baseCitsEvent)
                if (citsManager.isReportsAheadEnabled() && citsSpeedAdvice.isTrafficLight) {
                    VRISpeedAdviceBusKt.getBusVRISpeedAdvice().post(CitsSpeedAdviceWrapper(citsSpeedAdvice, false))
                }

                // Runs whether or not the bus post above happened.
                removeReport(citsSpeedAdvice)
                return
            }

            is ExpressLaneOpen -> {
                if (citsManager.isBackgroundAllowed()) {
                    EventLog.debug("[CITS] [DELETE-EVENT] ExpressLaneOpen deleted (false) [eventId ${baseCitsEvent.info.eventID}] [user position ${LocationCache.lastLocation}] [expressLaneOpen ${activeExpressLaneIds.isNotEmpty()}")
                    // Removing an id does not post at once: after 3000 ms the open state is
                    // recomputed from the set, and any earlier pending post is cancelled first.
                    // Example: lane A is deleted and lane B is added within 3 s; the add clears
                    // the delayed post, so no closed state is sent in between.
                    activeExpressLaneIds.remove(baseCitsEvent.info.eventID)
                    handler.apply {
                        removeCallbacksAndMessages(null)
                        postDelayed({
                            // This runs later on the main thread, outside the listener's lock, so
                            // it takes the lock itself before reading the set.
                            val open = synchronized(lock) { activeExpressLaneIds.isNotEmpty() }
                            ExpressLaneBus.busExpressLaneOpen().post(open)
                        }, 3000)
                    }
                    return
                }

                return
            }

            is AlraRex -> {
                EventLog.debug("[CITS] [DELETE-EVENT] AlraRex deleted [eventId ${baseCitsEvent.info.eventID}] [user position ${LocationCache.lastLocation}] ")
                // When the mapper yields no report, nothing is removed.
                val report = ReportMapper.toReport(baseCitsEvent, context, reportStore) ?: return

                removeReport(report)
                return
            }

            is ImpactAttenuator -> {
                EventLog.debug("[CITS] [DELETE-EVENT] Impact attenuator deleted [eventId ${baseCitsEvent.info.eventID}] [user position ${LocationCache.lastLocation}] ")

                // Clears the shown early warning and posts null on the alert bus.
                AlertManager.showEarlyWarning(context, null, false)
                TelvaVexBus.INSTANCE.busAlert.post(null)
            }
        }
    }

    /**
     * Compares the event's limit with RoadInfo.roadMaxSpeed. On a difference it sets firstUpdate
     * on RoadInfoService, which the log describes as forcing a geocoding update; otherwise it only
     * logs. Example: a limit of 100 against 80 sets the flag, while 80 against 80 does nothing.
     */
    fun handleStaticSpeedLimit(staticSpeedLimit: StaticSpeedLimit) {
        val limitKph = staticSpeedLimit.limitKph
        val currentMaxSpeedMS = RoadInfo.roadMaxSpeed
        if (limitKph != currentMaxSpeedMS) {
            EventLog.debug("[CITS] StaticSpeedLimit event update is different than current max speed (current $currentMaxSpeedMS, update: $limitKph), forcing a geocoding update")
            RoadInfoService.getInstance(context).firstUpdate = true
            return
        }
        EventLog.debug("[CITS] Ignoring StaticSpeedLimit update since it hasn't changed (current $currentMaxSpeedMS, update: $limitKph)")
    }

    /**
     * Handles events the SDK added, after onEventAdded has passed the duplicate and intercept
     * checks.
     */
    private fun handleAddedEvent(baseCitsEvent: BaseEvent) {

        when (baseCitsEvent) {
            is SpeedAdvice -> {
                val adviceKph = baseCitsEvent.adviceKph
                val trafficLight = baseCitsEvent.isTrafficLight
                val trafficSign = baseCitsEvent.isTrafficSign
                val warningAdvice = "SpeedAdvice added: ${baseCitsEvent.info.eventID} [adviceKph $adviceKph] [isTrafficLight $trafficLight] [isTrafficSign $trafficSign]"
                AppLog.debugTagged(tag, warningAdvice)
                EventLog.debug("[CITS] [ADD-EVENT] $warningAdvice")

                // The advice is posted with true, as for updates; advice that is not for a traffic
                // light is only logged.
                val citsSpeedAdvice = CitsSpeedAdvice(baseCitsEvent)
                if (citsManager.isReportsAheadEnabled() && citsSpeedAdvice.isTrafficLight) {
                    VRISpeedAdviceBusKt.getBusVRISpeedAdvice().post(CitsSpeedAdviceWrapper(citsSpeedAdvice, true))
                }
            }

            is ExpressLaneOpen -> {
                if (citsManager.isBackgroundAllowed()) {
                    // Read before the add, so the log shows the state before this event.
                    val active = activeExpressLaneIds.isNotEmpty()
                    EventLog.debug("[CITS] [ADD-EVENT] ExpressLaneOpen added (true) [eventId ${baseCitsEvent.info.eventID}] [version ${baseCitsEvent.info.version}] [user position ${LocationCache.lastLocation}] [expressLaneOpen $active")
                    activeExpressLaneIds.add(baseCitsEvent.info.eventID)
                    handler.apply {
                        // Cancels any delayed post from an earlier deletion, so it cannot
                        // overwrite the open state posted next.
                        removeCallbacksAndMessages(null)
                        ExpressLaneBus.busExpressLaneOpen().post(activeExpressLaneIds.isNotEmpty())
                    }
                } else {
                    return
                }
            }

            is StaticSpeedLimit -> {
                handleStaticSpeedLimit(baseCitsEvent)
                return
            }

            is ImpactAttenuator -> {
                // Acts only when citsManager.isLocationAllowed() holds; if toEarlyWarning yields
                // null, handling ends without any alert.
                if (citsManager.isLocationAllowed()) {
                    EventLog.debug("[CITS] [ADD-EVENT] Impact attenuator added [eventId ${baseCitsEvent.info.eventID}] [version ${baseCitsEvent.info.version}] [user position ${LocationCache.lastLocation}]")
                    val ctx = context

                    val earlyWarning = baseCitsEvent.toEarlyWarning(ctx) ?: return

                    TelvaVexBus.INSTANCE.busAlert.post(earlyWarning)
                    // Passes true here, whereas the update path passes false and posts to the bus
                    // after showing the warning.
                    AlertManager.showEarlyWarning(ctx, earlyWarning, true)
                }

                return
            }
        }
    }

    /**
     * Confirmation rules: ExpressLaneOpen is always confirmed; alrarex or accidents only if an
     * alerted Incident of that kind exists; congestion only if an alerted TrafficJam exists; other
     * events are not confirmed. IncomingEmergencyVehicle is confirmed only when it differs from
     * the last one.
     */
    private fun handleAlert(baseCitsEvent: BaseEvent) {
        if (baseCitsEvent !is IncomingEmergencyVehicle) {
            if (baseCitsEvent is ExpressLaneOpen) {
                CitsManager.confirmEvent(baseCitsEvent)
                return
            }
            val ctx = context
            val alertedReports = AppNotificationService.getInstance(ctx).alertedReports

            // Only the BaseReport of each alerted entry is kept, for the type searches below.
            val arrayList = alertedReports.toMutableList()
            val reportList = mutableListOf<BaseReport>()

            for (any in arrayList) {
                reportList.add(any.report)
            }

            val isAlrarexOrAccident = baseCitsEvent.isRoadworkOrAccident()
            val trafficCongestion = baseCitsEvent is TrafficCongestion

            if (isAlrarexOrAccident) {
                // Any alerted Incident of type ALRAREX or ACCIDENT leads to confirmation,
                // whichever of the two the event itself is.
                val tempCitsEvent = reportList.firstOrNull { it is Incident && (it.incidentType == IncidentType.ALRAREX || it.incidentType == IncidentType.ACCIDENT) }
                if (tempCitsEvent != null) {
                    CitsManager.confirmEvent(baseCitsEvent)
                } else {
                    return
                }
            } else if (trafficCongestion) {
                val trafficJam = reportList.firstOrNull { it is TrafficJam }
                if (trafficJam != null) {
                    CitsManager.confirmEvent(baseCitsEvent)
                } else {
                    return
                }
            }
        } else {
            CitsManager.apply {
                // Sameness is decided by equals, so an equal emergency-vehicle event that is sent
                // again is not confirmed twice.
                if (lastEvent == null || lastEvent?.equals(baseCitsEvent) != true) {
                    confirmEvent(baseCitsEvent)
                }
            }
            // Stored whether or not it was confirmed; onEventDeleted resets it to null when an
            // emergency-vehicle event is deleted, so the next one is confirmed again.
            CitsManager.lastEvent = baseCitsEvent
        }
    }

    /**
     * Handles changes that onEventChanged lets through; changes to ExpressLaneOpen, AlraRex and
     * other unmatched subtypes have no effect.
     */
    private fun handleUpdatedEvent(baseCitsEvent: BaseEvent) {
        when (baseCitsEvent) {
            is SpeedAdvice -> {
                val adviceKph = baseCitsEvent.adviceKph
                val trafficLight = baseCitsEvent.isTrafficLight
                val trafficSign = baseCitsEvent.isTrafficSign
                val warningAdvice = "SpeedAdvice updated: ${baseCitsEvent.info.eventID} [adviceKph $adviceKph] [isTrafficLight $trafficLight] [isTrafficSign $trafficSign]"
                AppLog.debugTagged(tag, warningAdvice)
                EventLog.debug("[CITS] [UPDATE-EVENT] $warningAdvice")

                val citsSpeedAdvice = CitsSpeedAdvice(baseCitsEvent)
                if (citsManager.isReportsAheadEnabled() && citsSpeedAdvice.isTrafficLight) {
                    VRISpeedAdviceBusKt.getBusVRISpeedAdvice().post(CitsSpeedAdviceWrapper(citsSpeedAdvice, true))
                }
            }

            is StaticSpeedLimit -> {
                handleStaticSpeedLimit(baseCitsEvent)
                return
            }

            is ImpactAttenuator -> {
                if (citsManager.isLocationAllowed()) {
                    EventLog.debug("[CITS] [UPDATE-EVENT] Impact attenuator updated: ${baseCitsEvent.info.eventID}")
                    val ctx = context

                    val earlyWarning = baseCitsEvent.toEarlyWarning(ctx) ?: return

                    AlertManager.showEarlyWarning(ctx, earlyWarning, false)
                    TelvaVexBus.INSTANCE.busAlert.post(earlyWarning)
                }

                return
            }
        }
    }

    /**
     * AlertManager removal runs asynchronously on the IO dispatcher, while the lastSentTimes entry
     * is dropped at once on the calling thread; a report with a null id leaves lastSentTimes
     * untouched.
     */
    private fun removeReport(report: BaseReport) {
        launchInScope(Dispatchers.IO) {
            AlertManager.removeReport(context, report)
        }
        report.id?.let { CitsManager.lastSentTimes.remove(it) }
    }

    /**
     * No action is taken when the SDK deletes all events; express-lane ids and lastEvent are kept
     * as they are.
     */
    override fun onDeleteAllEvents() {
    }

    override fun onEventAdded(addedBaseEvent: BaseEvent) {
        synchronized(lock) {
            val eventId = addedBaseEvent.info.eventID
            val ctx = context
            // A snapshot copy of the alerted reports; an event whose id matches an alerted
            // report's id is dropped before any handling or confirmation.
            val alertedReports = AppNotificationService.getInstance(ctx).alertedReports.toMutableList()
            if (alertedReports.any { it.report.id == eventId }) {
                EventLog.debug("Wanted to add event but already existed somewhere else: $addedBaseEvent")
                return
            }
            // handleAddedEvent runs only when interceptEventAdded returns false; handleAlert runs
            // in both cases.
            if (!citsManager.interceptEventAdded(addedBaseEvent)) {
                handleAddedEvent(addedBaseEvent)
            }
            handleAlert(addedBaseEvent)
        }
    }

    override fun onEventChanged(changedBaseEvent: BaseEvent) {
        synchronized(lock) {
            // Changes for which isEventAccepted returns true are dropped here; only the others
            // reach handleUpdatedEvent.
            if (citsManager.isEventAccepted(changedBaseEvent)) {
                return
            }
            handleUpdatedEvent(changedBaseEvent)
        }
    }

    override fun onEventDeleted(deletedBaseEvent: BaseEvent) {
        synchronized(lock) {
            // Reset before the skip check, so it happens even when the deletion itself is skipped.
            if (deletedBaseEvent is IncomingEmergencyVehicle) {
                CitsManager.lastEvent = null
            }
            if (citsManager.shouldSkipEvent(deletedBaseEvent)) {
                return
            }
            handleDeletedEvent(deletedBaseEvent)
        }
    }

    /**
     * Every call site goes through this getter, which creates the lazy service on first use.
     */
    val citsManager: BaseCitsService
        get() = citsManagerLazy.value

    /**
     * Sends each message both to an SLF4J logger and to AppLog under the same tag; if the logger
     * is null, only AppLog receives the message.
     */
    object EventLog {
        private val logger: Logger? by lazy { LoggerFactory.getLogger(tag) }
        fun debug(message: String) {
            logger?.info("[$tag] $message")
            AppLog.debugTagged(tag, message)
        }
    }

    companion object {

        const val tag = "CitsBaseEventManager"
    }
}
