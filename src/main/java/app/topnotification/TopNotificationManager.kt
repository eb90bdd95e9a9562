/*
 * Keeps one current top notification by merging twelve source flows into a single StateFlow that
 * picks the highest-priority active condition. Other code writes the sources, such as speeds,
 * reports, data and GPS warnings, the location permission and dash flags, and notificationState
 * recomputes on each change. For most states, handleNotification dismisses what is showing by
 * resetting the source that chose it, so the next condition in priority order takes over. init
 * subscribes to the user-reported event bus, and the companion is built on SingletonHolder.
 */
package app.topnotification

import android.Manifest
import android.content.Context
import app.data.sync.ReportsDataManager
import app.eventbus.SubscriptionManager
import app.flow.contracts.FlowProvider
import app.lazy.SingletonHolder
import app.listeners.FeatureFlags
import app.log2.AppLog
import app.permissions.PermissionChecker
import app.norsavex.NorsavexTask
import app.topnotification.TopNotificationManager.NotificationState.*
import kotlinx.coroutines.flow.SharingStarted
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dash.notification.DashNotificationVisibilityTask
import domain.model.EventSource
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.tol.NorsavexGeoLocation
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import app.fuel2.DataWarning
import app.fuel2.GpsConnection as GPSConnection
import nl.talririx.models.eventbuses.ReportedBus
import org.slf4j.Logger
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Job
import androidx.compose.runtime.o0_2
import kotlinx.coroutines.Dispatchers

class TopNotificationManager(
    internal val context: Context
) {
    /**
     * Holds the bus subscription added in init.
     */
    private val mutex = SubscriptionManager()
    /**
     * In this and the other nullable flows, null means no notice of that kind, and any value lets
     * the combine consider it.
     */
    internal val zeroToHundredFlow = MutableStateFlow(null as Long?)
    private val topSpeedFlow = MutableStateFlow(null as Int?)
    internal val reportedReportFlow = MutableStateFlow(null as ReportedBus.UserReportedEvent?)
    val warningsOnDashFlow = MutableStateFlow(false)
    /**
     * True means fine location permission is not granted; it is checked once here, then updated by
     * SubscriptionCoroutine and by handleNotification.
     */
    val locationPermissionFlow = MutableStateFlow(!PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))
    internal val maxSpeedFlow = MutableStateFlow(null as Int?)
    /**
     * NO_WARNING, and GPS below, are the resting values that the combine treats as nothing to
     * show.
     */
    private val dataWarningFlow = MutableStateFlow(DataWarning.NO_WARNING)
    internal val gpsConnectionFlow = MutableStateFlow(GPSConnection.GPS)
    private val shouldShowWarningsOnDashNotification: Flow<Boolean> =
        DashNotificationVisibilityTask.getInstance(context).shouldShowWarningsOnDashNotificationFlow
    internal val uiSettings: FeatureFlags = EntryPointAccessors.fromApplication(context, FlowProvider::class.java).featureFlags()
    private val dashSpeedFlow = MutableStateFlow(false)
    private val dashWarningsFlow = MutableStateFlow(false)
    /**
     * combine emits only after every one of the twelve flows has emitted at least once, and until
     * then the state stays NoNotification. For example, with activeLocation null,
     * warningsOnDashFlow false, topSpeedFlow 180 and maxSpeedFlow 120, the result is
     * TopSpeedNotification(180); once that is dismissed and topSpeedFlow is null, it becomes
     * HopHopGasEropNotification(120).
     */
    internal val notificationState: StateFlow<NotificationState> = run {
        val notificationTo = DashNotificationVisibilityTask.getInstance(context).shouldShowWarningsOnDashNotificationFlow

        // The when below reads this array by position, so reordering, inserting or removing a flow
        // silently shifts every index. Index 11 is norsavex and index 6 is warningsOnDashFlow.
        val flows = arrayOf<Flow<Any?>>(
            topSpeedFlow,
            zeroToHundredFlow,
            reportedReportFlow,
            maxSpeedFlow,
            dataWarningFlow,
            gpsConnectionFlow,
            warningsOnDashFlow,
            locationPermissionFlow,
            dashSpeedFlow,
            dashWarningsFlow,
            notificationTo,
            NorsavexTask.activeLocation
        )

        // Highest priority notification wins, norsavex first
        val combinedFlow = combine(*flows) { transformed ->
            when {
                transformed[11] is NorsavexGeoLocation -> NorsavexNotification(transformed[11] as NorsavexGeoLocation)
                // The Boolean slots are cast rather than tested, so each must hold a non-null
                // Boolean.
                transformed[6] as Boolean -> DashWarningsActive
                transformed[0] is Int -> TopSpeedNotification(transformed[0] as Int)
                transformed[1] is Long -> ZeroToHundredNotification(transformed[1] as Long)
                transformed[2] is ReportedBus.UserReportedEvent -> ReportedReportNotification(transformed[2] as ReportedBus.UserReportedEvent)
                transformed[3] is Int -> HopHopGasEropNotification(transformed[3] as Int)
                // The permission notice ranks below the speed and report notices but above the
                // data and GPS warnings.
                transformed[7] as Boolean -> LocationPermissionMissing
                transformed[4] as DataWarning != DataWarning.NO_WARNING -> DataWarningNotification(transformed[4] as DataWarning)
                transformed[5] as GPSConnection != GPSConnection.GPS -> GpsConnectionNotification(transformed[5] as GPSConnection)
                // Index 8 is dashSpeedFlow and index 9 is dashWarningsFlow.
                transformed[8] as Boolean -> HideWarningsOnDash
                transformed[9] as Boolean -> HideNotificationsOnDash
                transformed[10] as Boolean -> NotificationsOnDashNotification
                else -> NoNotification
            }
        }
        // WhileSubscribed collects the sources only while someone collects notificationState; with
        // no collectors, value keeps the last computed state. StateFlow skips a value equal to the
        // current one, so a repeat of the same state is not re-emitted.
        combinedFlow.stateIn(CoroutineScope(Dispatchers.Default), SharingStarted.WhileSubscribed(), NoNotification)
    }
    private var warningTimer: Job? = null
    internal var roadInfo: RoadInfoBundle? = null
    internal var pendingReport: BaseReport? = null
    internal var lastReport: BaseReport? = null
    internal var reportTimer: Job? = null
    internal var retryCount = 0
    internal val speedSamples = ArrayList<Int>()

    init {
        // A report sent from the report screens raises its thanks, once per event (o0_2 kind 2).
        mutex.add(ReportedBus.busUserReportedEvent.subscribe(o0_2(this, 2) as (ReportedBus.UserReportedEvent) -> Unit))
    }

    /**
     * For most states this resets the one source the combine chose the state from, so the flow
     * recomputes and the next active condition, if any, replaces it.
     */
    fun handleNotification() {
        // The value is read once, so the branch matches the state at the time of the call.
        val state = notificationState.value
        when (state) {
            is NorsavexNotification -> {
                val logger: Logger? = AppLog.logger()
                logger?.info("[NorsavexTask] Clearing current norsavex geolocation")
                // If the Crashlytics call throws, the exception is caught here so the norsavex
                // clear below still runs.
                try {
                    FirebaseCrashlytics.getInstance().log("[NorsavexTask] Clearing current norsavex geolocation")
                } catch (e: IllegalStateException) {
                    AppLog.error("Exception logging to firebase crashlytics", e)
                }
                // Clearing this drops the top-priority condition so that lower ones can show.
                NorsavexTask.activeLocation.value = null
            }
            is GpsConnectionNotification -> {
                gpsConnectionFlow.value = GPSConnection.GPS
            }
            is HopHopGasEropNotification -> {
                maxSpeedFlow.value = null
            }
            is DataWarningNotification -> {
                // This reloads the current warning instead of forcing NO_WARNING, so the notice
                // stays if ReportsDataManager still reports one.
                dataWarningFlow.value = ReportsDataManager.dataWarning
            }
            is LocationPermissionMissing -> {
                // The permission is checked again, and the notice stays if it is still missing.
                locationPermissionFlow.value = !PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            }
            is ReportedReportNotification -> {
                reportedReportFlow.value = null
            }
            is TopSpeedNotification -> {
                topSpeedFlow.value = null
            }
            is ZeroToHundredNotification -> {
                zeroToHundredFlow.value = null
            }
            is DashWarningsActive -> {
                // LocationUpdateCoroutine sets this back to true after its three-second delay.
                warningsOnDashFlow.value = false
            }
            is HideWarningsOnDash -> {
                // HideWarningsOnDash comes from index 8, which is dashSpeedFlow, so that is the
                // flow cleared here.
                dashSpeedFlow.value = false
            }
            is HideNotificationsOnDash -> {
                dashWarningsFlow.value = false
            }
            is NotificationsOnDashNotification -> {
                // Unlike the other branches, this writes hasWarningsFlow on
                // DashNotificationVisibilityTask rather than a combine source; index 10 is that
                // task's shouldShowWarningsOnDashNotificationFlow.
                DashNotificationVisibilityTask.getInstance(context).hasWarningsFlow.value = true
            }
            is NoNotification -> {
                // Do nothing
            }
            is BatteryOptimization, is BleDevicePermission -> {
                // Settled in the settings screen the notice opens.
            }
        }
    }

    /**
     * The companion extends SingletonHolder and is given this class's constructor, which takes a
     * Context.
     */
    companion object : SingletonHolder<TopNotificationManager>(::TopNotificationManager) {
        /**
         * These two times bound a ten-minute window, from 18:55 to 19:05.
         */
        val warningsStartTime: LocalTime = LocalTime.of(18, 55)
        val warningsEndTime: LocalTime = LocalTime.of(19, 5)
    }

    /**
     * handleNotification's when names every subclass, so a new one needs a branch there. The data
     * classes compare by payload, so StateFlow treats a repeat with the same value as no change.
     */
    sealed class NotificationState {
        object HideWarningsOnDash : NotificationState()
        object HideNotificationsOnDash : NotificationState()
        data class DataWarningNotification(val dataWarning: DataWarning) : NotificationState()
        data class GpsConnectionNotification(val gpsConnection: GPSConnection) : NotificationState()
        data class HopHopGasEropNotification(val maxSpeed: Int) : NotificationState()
        object LocationPermissionMissing : NotificationState()
        data class ReportedReportNotification(val userReportedEvent: ReportedBus.UserReportedEvent) : NotificationState()
        data class NorsavexNotification(val norsavexGeoLocation: NorsavexGeoLocation) : NotificationState()
        data class TopSpeedNotification(val speed: Int) : NotificationState()
        data class ZeroToHundredNotification(val milliseconds: Long) : NotificationState()
        object DashWarningsActive : NotificationState()
        object NoNotification : NotificationState()
        /** Battery optimisation limits the app in the background; the notice opens its settings. */
        object BatteryOptimization : NotificationState()
        /** A paired device lacks the Bluetooth permission; the notice opens the app's settings. */
        object BleDevicePermission : NotificationState()
        /**
         * equals matches any instance of the type and hashCode is a fixed constant, so equal
         * values hash alike and the StateFlow sees repeats as unchanged.
         */
        object NotificationsOnDashNotification : NotificationState() {
            override fun hashCode(): Int = 698909811
            override fun equals(other: Any?): Boolean = this === other || other is NotificationsOnDashNotification
            override fun toString(): String = "NotificationsOnDashNotification"
        }
    }
}
