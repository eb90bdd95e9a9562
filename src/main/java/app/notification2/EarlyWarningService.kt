/*
 * Runs a background service that registers a listener with EarlyWarningManager and turns
 * early-warning notifications into queued alert reports, bus messages and, for some types, a
 * monitoring event. onStart registers the listener, applies the run rules and, after 200 ms,
 * subscribes to the priority bus and the store, so each emission re-reads the country and applies
 * the rules again. The manager runs only with a client set, a Benelux country, the service started
 * and no priority notification active. The listener keeps the last notification and report as
 * shared state and replaces, refreshes or clears them on each callback. onStop removes the
 * listener and stops the manager.
 */
package app.notification2

import android.content.Context
import android.location.Location
import alerts.AlertManager
import app.analytics.getConfigurationManager
import app.analytics.isPrivacyEnabled
import app.analytics.trackEvent
import app.cits.CitsManager
import app.cits2.isWarningEnabled
import app.cits4.SendMonitoringCoroutine
import app.config2.CountryFilter
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.guard.DriveFeatures
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.config2.ReportCache
import app.logtype.LogType
import app.notification4.AppNotificationService
import app.progress.PrefKeys
import app.settings4.ServiceLocator
import app.task.BaseBackgroundService
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvent
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import nl.talririx.earlywarning.manager.EarlyWarningManager
import nl.talririx.earlywarning.manager.EarlyWarningNotificationListener
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.earlywarning.util.EarlyWarningNotificationManagerUtils
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.InformationPriotitybusKt
import nl.talririx.lba.extension.getLbaTargetingType
import nl.talririx.lba.util.LBAPassedTypes
import nl.talririx.models.clients.EarlyWarningClientImpl
import org.slf4j.Logger

class EarlyWarningService(private val context: Context) : BaseBackgroundService() {

    override val name: String
        get() = "EarlyWarningService"

    /**
     * Passed to isWarningEnabled to decide per type whether the user has switched a warning off;
     * it may stay null.
     */
    var userPreferences: DriveFeatures? = null

    /**
     * Must be set before updateServiceState can start the manager; while it is null, that method
     * only logs and neither starts nor stops anything.
     */
    var client: EarlyWarningClientImpl? = null

    private var job: Job? = null

    /**
     * Last accepted notification. It decides whether a monitoring event is sent, whether the bus
     * gets a new value and whether cleanup has a shown alert to cancel.
     */
    var notification: EarlyWarningNotification? = null
        private set
    /**
     * Report currently queued with AlertManager; it is removed when a different report replaces it
     * or when the listener clears its state.
     */
    private var report: EarlyWarningReport? = null

    /**
     * Read from CountryFilter once at construction and read again by checkService on every bus or
     * store emission.
     */
    var country: Int = CountryFilter.country

    /**
     * Set from the priority bus; while it is true, updateServiceState stops the manager even in a
     * Benelux country.
     */
    var priorityNotification = false

    private val allowed: Boolean = true

    @JvmField
    val listener = object : EarlyWarningNotificationListener {
        override fun onEarlyWarningNotificationUpdate(vehicleLocation: Location?, earlyWarningNotification: EarlyWarningNotification?) {
            val context = context

            if (!allowed) {
                log("EarlyWarning notification update received but early warning not allowed")
                return
            }

            // Types filtered out by the settings fall through to the cleanup below.
            run filter@{
                // A null notification, and any notification that arrives while ReportCache is not
                // running, also ends in the cleanup.
                if (null != earlyWarningNotification) {
                    // The preference checks below apply only when this flag is true. Belgian
                    // crossings also need infrabelEnabled in every case, so with the flag false
                    // and infrabelEnabled off, a BE_RAILWAY_CROSSING is still dropped.
                    val enableWarnings = isPrivacyEnabled()

                    when (earlyWarningNotification.type) {
                        EarlyWarningTypeEnum.RAILWAY_CROSSING, EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> {
                            if (enableWarnings && !PrefKeys.railwayCrossingsEnabled.getPreferences(context)) return@filter
                        }
                        EarlyWarningTypeEnum.BE_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> {
                            if (!PrefKeys.infrabelEnabled.getPreferences(context) || (enableWarnings && !PrefKeys.railwayCrossingsEnabled.getPreferences(context))) return@filter
                        }
                        EarlyWarningTypeEnum.BRIDGE_CLOSED -> {
                            if (enableWarnings && !PrefKeys.bridgeOpeningsEnabled.getPreferences(context)) return@filter
                        }
                        // ADVICE notifications are never shown and always go to the cleanup.
                        EarlyWarningTypeEnum.ADVICE -> return@filter
                        else -> {
                            // Every other type, emergency vehicles included, is gated by the
                            // safetyVehicles preference.
                            if (enableWarnings && !PrefKeys.safetyVehicles.getPreferences(context)) return@filter
                        }
                    }

                    if(ReportCache.isRunning) {
                        log("New earlyWarning notification obtained [earlyWarningnotification $earlyWarningNotification]")
                        if (!earlyWarningNotification.type.isWarningEnabled(context, userPreferences)) {
                            log("EarlyWarning notification of type ${earlyWarningNotification.type} is disabled by the user.")
                            return
                        }

                        // A monitoring event is sent only when no notification is held, so it
                        // fires for the first notification after a clear and not for later
                        // updates, even if their type changes.
                        if (null == notification) {
                            // Types not listed here map to null and send no monitoring event.
                            val useCase = when (earlyWarningNotification.type) {
                                EarlyWarningTypeEnum.FIRE_DEPARTMENT -> UseCase.EMERGENCY_VEHICLE_FIRE
                                EarlyWarningTypeEnum.AMBULANCE -> UseCase.EMERGENCY_VEHICLE_AMBULANCE
                                EarlyWarningTypeEnum.POLICE -> UseCase.EMERGENCY_VEHICLE_POLICE
                                EarlyWarningTypeEnum.SERVICE_CAR, EarlyWarningTypeEnum.ROAD_SERVICE -> UseCase.EMERGENCY_VEHICLE_ROAD_ASSIST
                                EarlyWarningTypeEnum.ACTION_CAR -> UseCase.IMPACT_ATTENUATOR
                                EarlyWarningTypeEnum.BRIDGE_CLOSED -> UseCase.BRIDGE_OPEN
                                else -> null
                            }
                            if (null !== useCase) {
                                // Without a cached last location, no monitoring event is sent, but
                                // the report handling below still runs.
                                LocationCache.lastLocation?.let { location ->
                                val code = earlyWarningNotification.code?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
                                val citsEvent = MonitoringEvent(code, earlyWarningNotification.getLocation(), earlyWarningNotification.timestamp.toLong(), earlyWarningNotification.heading.toInt())
                                val citsAlert = MonitoringAlert(userLocation = location, timestamp = System.currentTimeMillis(), description = earlyWarningNotification.description)

                                trackEvent(context, "gmp_ttme_status", mapOf("status" to "function called"))

                                // The send runs as a coroutine on the Default dispatcher, so the
                                // listener does not wait for it.
                                Dispatchers.Default.launchInScope(SendMonitoringCoroutine(context, useCase, citsEvent, citsAlert))
                                }
                            }
                        }

                        // A new report is built on every callback and compared by equality with
                        // the stored one to choose between replacing it and refreshing it.
                        val updatedReport = EarlyWarningReport(earlyWarningNotification)

                        report?.also {
                            if (it != updatedReport) {
                                // The previous report differs and gets removed
                                Dispatchers.IO.launchInScope { AlertManager.removeReport(context, it) }
                            }
                        }
                        // A changed report is queued and its LBA targeting type is added to this
                        // trip's passed types; an equal report only refreshes what
                        // AppNotificationService already shows.
                        if (report != updatedReport) {
                            Dispatchers.IO.launchInScope { AlertManager.queueReport(context, updatedReport) }
                            updatedReport.getLbaTargetingType()?.also { LBAPassedTypes.passedTypesThisTrip.add(it) }
                        } else {
                            AppNotificationService.getInstance(context).updateReport(updatedReport)
                        }

                        report = updatedReport

                        // The bus gets a value only when the notification differs by equality, so
                        // repeated identical updates are not sent again.
                        if (notification != earlyWarningNotification) {
                            AppNotificationBus.getBusEarlyWarningNotification().send(earlyWarningNotification)
                        }

                        // This return skips the cleanup that follows the filter block.
                        notification = earlyWarningNotification
                        return
                    }
                }
            }

            // Remove the report that was shown
            report?.also {
                // The lambda captures the report through it, so the removal still gets the report
                // after the field is set to null below.
                Dispatchers.IO.launchInScope { AlertManager.removeReport(context, it) }
            }

            report = null

            // This branch runs for any filtered or missing notification, not only a null location,
            // as long as a notification was active. It clears the last CITS event, passes false
            // for the held notification and cancels the system notification.
            if (null !== notification) {
                log("Vehicle location was null, stopping alert")
                CitsManager.lastEvent = null

                notification?.also {
                    AlertManager.showEarlyWarningNotification(context, it, false)
                }

                EarlyWarningNotificationManagerUtils.cancelNotification(context)
            }


            // Sending null tells subscribers the warning has ended; this must happen before the
            // field is reset below, or the check would never pass.
            if (notification != null) {
                AppNotificationBus.getBusEarlyWarningNotification().send(null)
            }

            notification =  null
        }
    }

    /* Callback functions from baseBackgroundService */
    override fun onStart() {
        // The listener is registered before updateServiceState can start the manager, so the first
        // notification from the manager is not missed.
        EarlyWarningManager.addEarlyWarningNotificationListener(listener)

        EarlyWarningManager.debugMode = false

        updateServiceState()

        // The bus subscriptions start 200 ms later on the main dispatcher. Cancelling this job in
        // onStop before the delay ends means they are never added.
        job = Dispatchers.Main.launchInScope {
            delay(200L)

            // Subscribe to the relevant buses.
            addSubscription(InformationPriotitybusKt.getBusInformationPriority().subscribe { isPriority ->
                priorityNotification = isPriority
                // Each priority change re-reads the country and starts or stops the manager to
                // match.
                checkService()
            })

            addSubscription(ServiceLocator.getStore().subscribe {
                // Any store emission triggers the same check, whatever changed.
                checkService()
            })
        }
    }

    override fun onStop() {
        // The job is cancelled first so that a pending delayed subscription cannot start after the
        // service stops.
        job?.cancel(null)

        // The listener is removed before stop, so any callback the manager sends while stopping no
        // longer reaches it.
        EarlyWarningManager.removeEarlyWarningNotificationListener(listener)

        EarlyWarningManager.stop()
    }


    fun updateServiceState() {
        // A local copy lets the null check below smart-cast for start and getSessionId.
        val client = client

        when {
            client == null -> {
                log("Couldn't start service, since no EW client is set")
                return
            }
            // For example, country Benelux, isStarted true and priorityNotification false starts
            // the manager; a priority notification then arriving moves to the else branch and
            // stops it.
            UserCountries.isBenelux(country) && isStarted && !priorityNotification -> {
                EarlyWarningManager.start(client)
                // The session id appears in the log only when the configuration manager allows it.
                log("Starting EarlyWarning service ${if (getConfigurationManager().isSessionIdLogged(context)) "[session id " + client.getSessionId() + "]" else ""}")
                return
            }
            else -> {
                EarlyWarningManager.stop()
                log("Stopping EarlyWarning service, isCountryBenelux = ${UserCountries.isBenelux(country)}, isStarted = $isStarted, priorityNotification = $priorityNotification")
            }
        }
    }


    /**
     * Takes the current country and starts or stops the manager to match.
     */
    private fun checkService() {
        country = CountryFilter.country
        updateServiceState()
    }

    /**
     * The companion gives a shared instance through SingletonHolder, built with this constructor
     * reference.
     */
    companion object: SingletonHolder<EarlyWarningService>(::EarlyWarningService) {
        fun log(message: String) {
            // The type is fixed at DEFAULT, so only the default logger is used. Every message also
            // goes to Crashlytics.
            val logType = LogType.DEFAULT
            val logger: Logger? = when (logType) {
                LogType.DEFAULT -> AppLog.defaultLogger
                LogType.NAVIGATION -> AppLog.navigationLogger
                LogType.CITS -> AppLog.citsLogger
                LogType.WDW -> AppLog.wdwLogger
                LogType.DATA_USAGE -> AppLog.dataUsageLogger
                LogType.NOTIFICATION -> AppLog.notificationLogger
                LogType.TALRIRIX_DEVICE -> AppLog.deviceLogger
                LogType.LOCATION_UPDATES -> AppLog.locationUpdatesLogger
                LogType.PARKING -> AppLog.parkingLogger
                LogType.WHATS_NEW -> AppLog.whatsNewLogger
                LogType.MEMORY -> AppLog.memoryLogger
                LogType.AUTOSTART -> AppLog.autostartLogger
                LogType.REPORTS_AHEAD -> AppLog.reportsAheadLogger
            }
            // The fixed prefix marks this service's lines in the shared default log.
            AppLog.logInfo(logger, "[EarlyWarning-SERVICE] $message")
        }
    }
}
