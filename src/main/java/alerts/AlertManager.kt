/*
 * Routes road reports and early warnings to notifications, sound, vibration, connected BLE
 * devices, the Android Auto event bus and an alert activity. Most report callbacks hop onto an IO
 * coroutine and first call isAlertAllowed, dropping the alert when it returns true. queueReport
 * sends voice-only incidents to speech and BLE alarms and all other reports to
 * AppNotificationService. The two early-warning methods share notification ID 27804 and record
 * passed location-targeting types in LBAPassedTypes for the trip.
 */
package alerts

import android.content.Context
import android.content.Intent

import app.analytics2.AnalyticsLogger
import app.audio.SoundManager
import app.device2.AppAudioManager
import app.car.parking.AppFlags
import app.core.coroutines.launchInScope
import domain.model.EventSource
import app.settings5.createEarlyWarningBuilder
import app.listeners.ReportActions
import app.notification4.AppNotificationService
import app.settings5.AppPreferences

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.Dispatchers

import nl.talririx.TalririxApplication
import nl.talririx.controllers.activities.telvavex.TelvaVexAlertActivity
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.lba.extension.getLbaTargetingType
import nl.talririx.lba.util.LBAPassedTypes
import nl.talririx.managers.ble.BleDeviceManager

import rge.tech.usuarios.R

/**
 * A singleton that implements ReportActions, so callers use one shared instance with no state of
 * its own.
 */
object AlertManager : ReportActions {

    /** Callers holding the manager as an instance use this name. */
    val instance: AlertManager get() = this

    /**
     * Returns false when the user has no dash; otherwise returns the stored "all warnings
     * disabled" flag. Callers bail out when this returns true. It suspends because the preferences
     * are read through get().
     */
    suspend fun isAlertAllowed(context: Context): Boolean {
        // Fetches the preferences through a Hilt entry point on the application, so this works
        // from any Context without injection.
        val dash = EntryPointAccessors.fromApplication(context, EventSource::class.java).dashPreferences()
        if (!dash.userHasDash.get()) return false
        return dash.dashModeAllWarningsDisabled.get()
    }

    override fun updateReport(context: Context, baseReport: BaseReport) {
        // The report is ignored; this only tells the BLE manager to clear its driving-too-fast
        // state.
        BleDeviceManager.getInstance(context).handleDrivingTooFast(false)
    }

    override fun getAvgSpeedCheck(context: Context): AvgSpeedCheck? {
        return AppNotificationService.getInstance(context).avgSpeedCheck
    }

    override fun queueReport(context: Context, baseReport: BaseReport) {
        launchInScope(Dispatchers.IO) {
            // The early return only ends this coroutine; the targeting-type bookkeeping below has
            // already been scheduled and runs regardless.
            if (isAlertAllowed(context)) return@launchInScope
            if (baseReport is Incident && baseReport.incidentType == IncidentType.VOICE_ONLY) {
                val soundManager = SoundManager.getInstance(context)
                val voiceOnlyText = baseReport.voiceOnlyText
                // Speech is skipped when sound is off or the incident has no text, but the
                // notification and BLE alarm below still happen.
                if (soundManager.isSoundEnabled() && voiceOnlyText != null) {
                    soundManager.player.play(AppAudioManager.PlaybackRequest(null, voiceOnlyText, true, null) {})
                }
                AppNotificationService.getInstance(context).handleVoiceOnlyReport(baseReport)

                val bleDeviceManager = BleDeviceManager.getInstance(context)
                val fmOneConnected = bleDeviceManager.isFmOneConnected()
                val fmTwoConnected = bleDeviceManager.isFmTwoConnected()
                val fmDotConnected = bleDeviceManager.isFmDotConnected()
                // Any one of the three device kinds being connected is enough to play the alarm.
                if (fmOneConnected || fmTwoConnected || fmDotConnected) {
                    bleDeviceManager.playAlarm(baseReport) {}
                }
            } else {
                AppNotificationService.getInstance(context).handleReport(baseReport, true)
            }
        }
        // This runs on the caller's thread straight after the launch, not inside the coroutine, so
        // the type is recorded even when the alert is suppressed. Reports whose type maps to null
        // add nothing.
        baseReport.getLbaTargetingType()?.let { type ->
            LBAPassedTypes.passedTypesThisTrip.add(type)
        }
    }

    override fun scheduleReport(context: Context, baseReport: BaseReport) {
        // The "sound when too fast" setting of average speed checks.
        run {
            val playSound = AppPreferences.signalAvgSpeedCheckWhenTooFast.getBoolean(context)
            // Because of short-circuiting, the BLE manager is only told about the speeding when
            // the preference is on. The phone plays the warning only if that call returns false.
            if (playSound &&
                !BleDeviceManager.getInstance(context).handleDrivingTooFast(true)
            ) {
                SoundManager.getInstance(context).playLowerSpeedWarning(null, false, null)
            }
        }
    }

    override fun onFullscreenWarningPassed(context: Context, baseReport: BaseReport) {
        launchInScope(Dispatchers.IO) {
            if (isAlertAllowed(context)) return@launchInScope
            AppNotificationService.getInstance(context).handleReport(baseReport, false)
        }
    }

    override fun removeReport(context: Context, report: BaseReport?) {
        AppNotificationService.getInstance(context).updateReport(report)
    }

    override fun replaceWithTrafficJam(context: Context, oldReport: BaseReport, jam: TrafficJam) {
        // The old report is not used; the jam is queued as a new report.
        queueReport(context, jam)
    }

    override fun showTrafficJam(context: Context, baseReport: BaseReport) {
    }

    override fun dismissReport(context: Context, baseReport: BaseReport) {
        launchInScope(Dispatchers.IO) {
            if (isAlertAllowed(context)) return@launchInScope
            AppNotificationService.getInstance(context).handleReport(baseReport, false)
        }
    }

    override fun showReportDialog(context: Context, baseReport: BaseReport) {
        launchInScope(Dispatchers.IO) {
            if (isAlertAllowed(context)) return@launchInScope
            AppNotificationService.getInstance(context).handleReport(baseReport, false)
        }
    }

    fun showEarlyWarning(context: Context, earlyWarning: EarlyWarning?, attachSound: Boolean) {
        // A null warning cancels the early-warning notification, which uses the same ID as the
        // show calls below, and nothing else runs.
        if (earlyWarning == null) {
            AppNotificationService.getInstance(context).cancelNotification(27804)
            return
        }

        val appInBackground = TalririxApplication.appInBackground
        // && binds tighter than ||. A notification is shown in the background when alerts and
        // crash reporting are both on, or when carConnectionType is not 2. For example, with
        // carConnectionType 2 and alerts off, nothing is shown.
        if (appInBackground && (AppFlags.enableAlerts && TalririxApplication.crashReportingEnabled || TalririxApplication.carConnectionType != 2)) {
            AppNotificationService.getInstance(context)
                .showNotification(createEarlyWarningBuilder(context, earlyWarning), 27804)
        }

        if (attachSound && AppFlags.enableAlerts && TalririxApplication.crashReportingEnabled) {
            AppNotificationBus.getBusEarlyWarningNotificationEventAA().post(earlyWarning)
        }

        // Reads the flag again instead of reusing appInBackground. FLAG_ACTIVITY_NEW_TASK is
        // needed because the context may not be an Activity.
        if (!TalririxApplication.appInBackground && attachSound) {
            context.startActivity(
                Intent(context, TelvaVexAlertActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
            )
        }

        // Vibration and the analytics event depend only on attachSound, not on whether the app is
        // in the background. The sound also needs sound to be enabled.
        if (attachSound) {
            val soundManager = SoundManager.getInstance(context)
            if (soundManager.isSoundEnabled()) {
                soundManager.player.playSound(SoundFiles.SAFETY_NOTIFICATION.fileName, null)
            }
            AppNotificationService.getInstance(context).vibrateIfNeeded()

            AnalyticsLogger.logEvent(context, "Signal_ImpactAttenuator", emptyMap())
        }
    }

    fun showEarlyWarningNotification(
        context: Context,
        notification: EarlyWarningNotification,
        soundFile: Boolean
    ) {
        // Without sound nothing happens, and the targeting type at the end is not recorded either.
        if (!soundFile) return

        // Only connection type 2 builds a warning here. Other types skip straight to recording the
        // targeting type.
        if (TalririxApplication.carConnectionType == 2) {
            val notificationTitle = notification.getNotificationTitle(context)

            // Early warning text
            var title = notificationTitle
            var description = ""
            // Types that keep this default icon, SERVICE_CAR, ROAD_SERVICE and ACTION_CAR, still
            // show the exclamation icon with their own title.
            var drawable = R.drawable.ic_ew_exclamation

            when (notification.type) {
                EarlyWarningTypeEnum.POLICE -> {
                    title = context.getString(R.string.aa_ew_police)
                    description = context.getString(R.string.aa_ew_give_space)
                    drawable = R.drawable.ic_ew_police
                }

                EarlyWarningTypeEnum.SERVICE_CAR,
                EarlyWarningTypeEnum.ROAD_SERVICE -> {
                    title = context.getString(R.string.aa_ew_emergency_service)
                    description = context.getString(R.string.aa_ew_give_space)
                }

                EarlyWarningTypeEnum.AMBULANCE -> {
                    title = context.getString(R.string.aa_ew_ambulance)
                    description = context.getString(R.string.aa_ew_give_space)
                    drawable = R.drawable.ic_ew_ambulance
                }

                EarlyWarningTypeEnum.ACTION_CAR -> {
                    title = context.getString(R.string.aa_ew_action_car)
                    description = context.getString(R.string.aa_ew_follow_instructions)
                }

                EarlyWarningTypeEnum.FIRE_DEPARTMENT -> {
                    title = context.getString(R.string.aa_ew_fire)
                    description = context.getString(R.string.aa_ew_give_space)
                    drawable = R.drawable.ic_ew_fire_department
                }

                EarlyWarningTypeEnum.RAILWAY_CROSSING,
                EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> {
                    title = context.getString(R.string.railway_crossing_single_line)
                    description = context.getString(R.string.railway_crossing_description)
                    drawable = R.drawable.ic_train
                }

                EarlyWarningTypeEnum.BE_RAILWAY_CROSSING,
                EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> {
                    title = context.getString(R.string.railway_crossing_be_single_line)
                    description = context.getString(R.string.railway_crossing_be_description)
                    drawable = R.drawable.ic_train
                }
                else -> {
                    // -1 marks a type with no car presentation, and the check below leaves the
                    // method on it.
                    drawable = -1
                }
            }

            // Returning here also skips the targeting-type record at the end, unlike the non-2
            // path.
            if (drawable == -1) return

            val ew = EarlyWarning(
                notification.getLocation(),
                notification.heading,
                title,
                drawable,
                notification.startColor,
                notification.endColor,
                description
            )
            // This matches the bus condition in showEarlyWarning. When it is false, a regular
            // notification with ID 27804 is shown instead.
            if (AppFlags.enableAlerts && TalririxApplication.crashReportingEnabled) {
                AppNotificationBus.getBusEarlyWarningNotificationEventAA().post(ew)
            } else {
                val builder = createEarlyWarningBuilder(context, ew)
                AppNotificationService.getInstance(context).showNotification(builder, 27804)
            }
        }

        LBAPassedTypes.passedTypesThisTrip.add(notification.getLbaTargetingType())
    }
}
