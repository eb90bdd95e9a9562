/*
 * Tracks the user's paid parking session and whether the current location lies inside a parking
 * zone, and keeps the rest of the app informed through event buses. Location fixes run a geohash
 * lookup and a polygon test that set the zone fields. Server calls through the repositories start,
 * stop and re-read sessions, and store the session id in preferences so it can be recovered later.
 * Every change to zone or session state goes through sendUpdateToBus, which posts one combined
 * snapshot. onStart subscribes to location, background, data-warning and drive-state buses and
 * cancels pending reminders, while onStop schedules reminders and cancels polling.
 */
package nl.talririx.services.parking

import app.account2.AccountManager
import app.dialog4.MessageDialog
import app.analytics2.AnalyticsLogger
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.PolyUtil
import app.util3.findActivity
import app.settings4.CountryDetector
import app.preferences.ext.dataStore
import app.fuel2.DataWarning
import app.fuel2.FuelSheetStates
import app.eventbus.EventBus
import app.eventbus.EventBusLifecycleOwner
import dagger.hilt.android.EntryPointAccessors
import app.progress.AboutScreenState
import app.progress.DurationFormatter
import data.repositories.RouteSourceProvider
import app.location3.GeoUtils
import app.location3.radiusNeighbours
import analytics.events.AnalyticsEvent
import insiderevents.InsiderEvent
import app.location2.LocationStates
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.core.coroutines.getLocalizedContext
import app.composables2.ParkingLocationHandler
import app.log2.AppLog
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import app.logtype.LogType
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import app.prefs.PrefKey
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.models.eventbuses.AppLaunchState
import nl.talririx.models.eventbuses.AppLaunchBusKt
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.di.SessionRepositoryEntryPoint
import nl.talririx.parking.domain.bus.Parking4411Update
import nl.talririx.parking.domain.bus.UserInParkingZoneObservable
import nl.talririx.parking.domain.bus.Parking4411BusKt
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.session.SessionException
import nl.talririx.parking.domain.repository.ParkingLocationRepository
import nl.talririx.parking.domain.repository.ParkingPreferencesRepository
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import nl.talririx.parking.domain.util.LicensePlateUtil
import app.notification4.AppNotificationService
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Minutes
import org.joda.time.Period
import org.slf4j.Logger
import app.feature.parking.DefaultParkingPhoneNumberRepository
import app.settings5.PreferenceKeys
import app.settings5.AppPreferences
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil
import rge.tech.usuarios.R
import app.notifications.ReminderNotificationScheduler
import app.notifications.ReminderNotificationScheduler.ReminderOffset
import app.task.BaseBackgroundService
import app.parking.logging.ParkingSessionInfoBuilder
import app.lazy.SingletonHolder
import app.audio.SoundManager
import tripstats.TripStatisticsManager
import app.core.coroutines.formatDate
import app.core.coroutines.launchInScope

/**
 * One shared instance is handed out by the companion's getInstance(context). Its fields are
 * written from Main, IO and Default coroutines without locking, so readers may see a value that
 * another coroutine is still updating.
 */
class Parking4411Service
    internal constructor(
        val context: Context,
    ) : BaseBackgroundService() {
        // The explicit JvmName keeps this property's JVM accessors apart from the hand-written
        // getActiveParkingSession and setActiveParkingSession functions further down, which would
        // otherwise have the same JVM signatures.
        @get:JvmName("getActiveParkingSessionValue")
        @set:JvmName("setActiveParkingSessionValue")
        var activeParkingSession: Parking4411Session? = null
        @get:JvmName("getActiveParkingSessionLocationValue")
        @set:JvmName("setActiveParkingSessionLocationValue")
        var activeParkingSessionLocation: Parking4411Location? = null
        // Set once the "retrieving session failed" dialog has been shown, so later failed
        // refreshes in obtainActiveSessionFromServer don't show it again.
        internal var retrievingCurrentSessionDialogShown = false
        // Last data-warning state seen. It is kept so a change from a warning back to NO_WARNING
        // can be told apart from repeated NO_WARNING events.
        internal var dataWarningState: DataWarning? = null

        internal val parkingRepository: ParkingRepository =
            ParkingRepository.getInstance(context)
        private val preferencesRepository =
            ParkingPreferencesRepository(
                context.dataStore,
            )
        // The customer number is read once, when the service is built, and falls back to an empty
        // string when none is stored.
        private val parkingPhoneNumberProvider =
            DefaultParkingPhoneNumberRepository(
                ParkingApiService.create(context),
                parkingRepository.getCustomerNumber() ?: "",
                preferencesRepository,
            )
        // Resolved through a Hilt entry point because this class is built by the singleton holder
        // rather than injected.
        private val sessionRepository: DefaultSessionRepository =
            EntryPointAccessors
                .fromApplication(
                    context,
                    SessionRepositoryEntryPoint::class.java,
                ).sessionRepository()
        // Gson needs the full generic type List<Parking4411LicensePlateDto> at runtime, because
        // erasure drops the element type from List::class.java.
        private val listType: Type =
            TypeToken
                .getParameterized(
                    List::class.java,
                    Parking4411LicensePlateDto::class.java,
                ).type
        private var inParkingZone: Parking4411Zone? = null
        private var isUserInParkingZone: Boolean = false
        private var manualParkingLocation: Parking4411Location? = null
        private var userTappedNotification: Boolean = false
        private val _errorState = MutableStateFlow<Parking4411Error?>(null)
        val errorState: StateFlow<Parking4411Error?> = _errorState
        private var stoppedSession: Parking4411Session? = null
        private var isAppInBackground = false

        // Last snapshot posted to the bus. sendUpdateToBus copies it, so any field a caller leaves
        // out keeps its earlier value.
        private var current4411Update = Parking4411Update(isUserInParkingZone, activeParkingSession, inParkingZone)
        // Handle of the once-a-minute polling loop. It is null while no polling runs.
        private var activeParkingSessionUpdateJob: Job? = null

        internal val insiderManager by lazy {
            EntryPointAccessors
                .fromApplication(
                    context,
                    RouteSourceProvider::class.java,
                ).dataSource()
        }

        // The singleton holder builds the service from its Context constructor. The preference
        // keys below persist the active session across restarts, and an id of -1 means no session
        // is stored.
        companion object : SingletonHolder<Parking4411Service>(
            ::Parking4411Service,
        ) {
            private const val TAG = "[ParkingService]"

            /**
             * The base address is chosen once, from ParkingRepository.DEBUG_MODE, when the
             * companion is initialised.
             */
            private const val URL_4411_BASE_PROD = "https://mijn.4411.be"
            private const val URL_4411_BASE_DEV = "https://staging.parking.example"
            private val URL_4411_BASE =
                if (ParkingRepository.DEBUG_MODE) URL_4411_BASE_DEV else URL_4411_BASE_PROD

            private val PARKING_SESSION_PREF = PrefKey<Int>("session_id_4411", -1)
            private val PARKING_SESSION_COUNTRY_PREF = PrefKey<String>("session_country_4411", "NL")

            private const val DEFAULT_COUNTY_CODE = "NL"
            private const val BELGIUM_COUNTY_CODE = "BE"

            /** Each location fix re-checks, off the main thread, whether the user is in a zone. */
            @JvmStatic
            fun handleLocationUpdate(service: Parking4411Service, location: Location): Job =
                launchInScope(Dispatchers.Default) { service.updateIsUserInParkingZoneInCoroutine(location) }
        }

        // Subscriptions registered here are released together by unsubscribeToAll in onStop. The
        // initial server fetch runs before any poll, and its callback decides whether polling
        // should start.
        override fun onStart() {
            addSubscription(
                LocationStates.getLocation25M().subscribe { location -> handleLocationUpdate(this, location) },
            )

            // Polling runs only while the app is in the foreground, so each background change
            // re-evaluates it.
            addSubscription(
                InBackgroundBus.busInBackgroundChanged().subscribe { isInBackground ->
                    isAppInBackground = isInBackground
                    checkIfActiveSessionShouldBePeriodicallyUpdated()
                },
            )

            obtainActiveSessionFromServer(::handleSessionChangeNow)
            updateLoggedInCustomer()

            addSubscription(
                (FuelSheetStates.getDataWarningType() as EventBus<DataWarning>).subscribe { state ->
                    // Refresh the active session once the data connection has recovered
                    if (state == DataWarning.NO_WARNING) {
                        val previousState = dataWarningState
                        if (previousState == DataWarning.WARNING || previousState == DataWarning.WARNING_LONG) {
                            checkIfActiveSessionShouldBePeriodicallyUpdated()
                        }
                    }
                    dataWarningState = state
                },
            )
            addSubscription(DriveStateBus.getBusDriveStateChanged().subscribe(::handleDriveStateNow))

            // Reminders scheduled in the last onStop are cancelled, since the service tracks the
            // session itself again while started.
            cancelScheduledParkingNotifications()
        }

        // Alerts only when the app is in the background, a session is active and the new state is
        // driving, as a prompt that the user may have left without stopping the session.
        private fun handleDriveStateNow(it: DriveState) {
            if (TalririxApplication.appInBackground && activeParkingSession != null && it.isDriving) {
                notifyDrivingDetected()
            }
        }

        // Receives the session found by the initial fetch. A null result also clears any scheduled
        // reminders left over from an earlier session.
        private fun handleSessionChangeNow(it: Parking4411Session?) {
            checkIfActiveSessionShouldBePeriodicallyUpdated()
            if (it == null) {
                cancelScheduledParkingNotifications()
            }
        }

        // Reminders are scheduled before the subscriptions are dropped, while activeParkingSession
        // still holds the last known session.
        override fun onStop() {
            scheduleReminderNotifications()

            activeParkingSessionUpdateJob?.cancel()

            unsubscribeToAll()
        }

        // Schedules a repeating reminder aligned to multiples of the user's interval since the
        // session start. It does nothing when there is no active session or the reminder setting
        // is off.
        private fun scheduleReminderNotifications() {
            val activeParkingSession = this.activeParkingSession
            // Check whether reminder notifications are enabled
            if (activeParkingSession == null ||
                !AppPreferences.parkingActiveSessionNotificationEnabled.getBoolean(context)
            ) {
                return
            }

            val timeAutoStop = activeParkingSession.details?.timeAutoStop

            // Launcher intent
            val launcherIntent =
                Intent(context, LauncherActivity::class.java).apply {
                    action = "viewActiveParkingSession"
                }

            // A request code taken from the current time gives each scheduling its own
            // PendingIntent, so FLAG_CANCEL_CURRENT doesn't cancel one held by an earlier
            // notification.
            val launcherPendingIntent =
                PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    launcherIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val parkingRepeatOffsetInMinutes: Long =
                AppPreferences.parkingActiveSessionNotificationInterval.getLong(context)
            val timeAutoStopDateTime = DateTime(timeAutoStop)
            val timeAutoStopDate: Date = timeAutoStopDateTime.toDate()
            val now = Date()

            // Days.daysBetween counts whole days. An auto-stop less than 24 hours away shows only
            // the time, and one at least a full day away also shows day and month.
            val formattedDate =
                if (Days.daysBetween(DateTime(now), DateTime(timeAutoStopDate)).days >= 1) {
                    timeAutoStopDateTime.toDate().formatDate("dd MMM, HH:mm")
                } else {
                    timeAutoStopDateTime.toDate().formatDate("HH:mm")
                }

            // Total elapsed minutes since the session start. A session running for 1 h 47 min
            // gives 107 here.
            val parkedMinutes = Minutes.minutesBetween(DateTime(activeParkingSession.timeStart), DateTime()).minutes

            // Minutes until the next repeat interval boundary
            var offsetInMinutes: Long =
                parkingRepeatOffsetInMinutes - parkedMinutes % parkingRepeatOffsetInMinutes
            // With a 30-minute interval and 107 parked minutes, 107 % 30 = 17 and 30 - 17 = 13, so
            // the first reminder fires 13 minutes from now, at the 120-minute mark. A zero offset
            // would be raised to one full interval.
            if (offsetInMinutes == 0L) {
                offsetInMinutes += parkingRepeatOffsetInMinutes
            }

            val parkingLicensePlateCor =
                LicensePlateUtil.getLicensePlateWithCountry(
                    context,
                    activeParkingSession.details?.licensePlate,
                )

            // Gives the session length at the moment the first reminder fires. Continuing the
            // example, 107 + 13 = 120 minutes, which goes to DurationFormatter for the title.
            val sessionDuration =
                run {
                    val start = DateTime(activeParkingSession.timeStart).millis
                    val offset = DateTime().plusMillis(TimeUnit.MINUTES.toMillis(offsetInMinutes).toInt()).millis
                    ((offset - start) / 60000).toInt()
                }.let { DurationFormatter.formatMinutes(it, context, AboutScreenState.DEFAULT) }

            val notificationDescription =
                if (timeAutoStop != null) {
                    getLocalizedContext(context).getString(
                        R.string.parking_4411_reminder_notification_text_2,
                        LicensePlateUtil.formatLicensePlateString(
                            parkingLicensePlateCor.number,
                            parkingLicensePlateCor.country,
                        ),
                        activeParkingSession.details?.locationCode,
                        formattedDate,
                    )
                } else {
                    getLocalizedContext(context).getString(
                        R.string.parking_4411_reminder_notification_text_3,
                        LicensePlateUtil.formatLicensePlateString(
                            parkingLicensePlateCor.number,
                            parkingLicensePlateCor.country,
                        ),
                        activeParkingSession.details?.locationCode,
                    )
                }

            val notificationTitle =
                getLocalizedContext(context)
                    .getString(R.string.parking_4411_reminder_notification_title, sessionDuration)

            // Uses fixed notification id 34567, so scheduling again reuses that id. The first
            // delay is offsetInMinutes and each repeat comes one interval later, both in
            // milliseconds.
            ReminderNotificationScheduler.scheduleNotification(
                context,
                34567,
                notificationTitle,
                notificationDescription,
                launcherPendingIntent,
                TimeUnit.MINUTES.toMillis(offsetInMinutes),
                false,
                TimeUnit.MINUTES.toMillis(parkingRepeatOffsetInMinutes),
            )
        }

        // Finds the first nearby zone whose outer polygon contains the point and none of whose
        // inner polygons do, then records it as the current zone. If no zone matches, the zone
        // fields are left as the caller set them.
        private suspend fun checkZonesNearCurrentGeoHash(
            topGeoHash: GeoHash,
            lng: LatLng,
        ) {
            val parkingLocationRepository = ParkingLocationRepository.getInstance(context)
            // Candidates come from the five-character geohash cell and the cells
            // radiusNeighbours(1) returns for it, so a point near a cell edge can still match a
            // zone stored under an adjacent cell.
            val zonesNearCurrentGeoHash =
                parkingLocationRepository.getParkingZonesByGeoHashes(topGeoHash.radiusNeighbours(1))

            AppLog.debugTagged("animateCamera", "zonesNearCurrentGeoHash: $zonesNearCurrentGeoHash")

            for (i in zonesNearCurrentGeoHash.indices) {
                // The final false asks PolyUtil for straight (rhumb) edges rather than geodesic
                // ones.
                if (PolyUtil.containsLocation(lng, zonesNearCurrentGeoHash[i].geometry_outer, false)) {
                    // Inside a hole of the zone, so not inside the zone itself
                    if (zonesNearCurrentGeoHash[i].geometry_inner
                            .any {
                                PolyUtil.containsLocation(lng, it, false)
                            }
                    ) {
                        continue
                    }

                    // Only the first matching zone is kept. Overlapping zones later in the list
                    // are not examined.
                    setUserInParkingZone(true)
                    this.inParkingZone = zonesNearCurrentGeoHash[i]
                    break
                }
            }
        }

        // Clears the zone state at once and then fills it in on an IO coroutine, so a caller
        // reading right after the return still sees "not in a zone". Staying inside a zone also
        // passes through false and back to true, which fires tagUserIsInParkingZone again.
        fun updateIsUserInParkingZone(userLocation: Location) {
            val userTopGeoHash =
                GeoHash.withCharacterPrecision(userLocation.latitude, userLocation.longitude, 5)
            val lng = GeoUtils.toGoogleLatLng(userLocation)

            setUserInParkingZone(false)
            inParkingZone = null

            launchInScope(Dispatchers.IO) {
                checkZonesNearCurrentGeoHash(userTopGeoHash, lng)
                dispatchUpdate()
            }
        }

        // Unlike the non-suspending version, the flag is set false only after the lookup finds no
        // zone. Staying inside a zone therefore keeps the flag true and doesn't re-send the
        // zone-entered event on every fix.
        suspend fun updateIsUserInParkingZoneInCoroutine(location: Location) {
            val userTopGeoHash =
                GeoHash.withCharacterPrecision(location.latitude, location.longitude, 5)
            val lng = GeoUtils.toGoogleLatLng(location)

            inParkingZone = null

            checkZonesNearCurrentGeoHash(userTopGeoHash, lng)
            if (inParkingZone == null) {
                setUserInParkingZone(false)
            }
            dispatchUpdate()
        }

        // Sends the combined snapshot first and then the boolean-only observable. Both read the
        // fields after the lookup has finished.
        private suspend fun dispatchUpdate() {
            sendUpdateToBus(this.isUserInParkingZone, inParkingZone = this.inParkingZone)
            UserInParkingZoneObservable.send(this.isUserInParkingZone)
        }

        // Each argument defaults to the current field, so a caller overrides just what differs.
        // stopParkingSessionHandleSuccess, for example, passes activePSession = null explicitly.
        internal fun sendUpdateToBus(
            isUserInParkingZone: Boolean = this.isUserInParkingZone,
            activePSession: Parking4411Session? = this.activeParkingSession,
            inParkingZone: Parking4411Zone? = this.inParkingZone,
            stoppedSession: Parking4411Session? = this.stoppedSession,
        ) {
            // The arguments are positional, so they must stay in the order of Parking4411Update's
            // constructor parameters.
            this.current4411Update =
                this.current4411Update.copy(
                    isUserInParkingZone,
                    activePSession,
                    inParkingZone,
                    stoppedSession,
                )

            Parking4411BusKt.getBus4411Update().post(current4411Update)
        }

        // Returns true when the context's activity is finishing, so the caller knows a dialog
        // can't be shown there. For the two failure states it then posts a system notification on
        // Main instead. It returns false when no activity is found or it is still alive.
        internal fun checkActivityIsFinishingAndShowNotification(
            context: Context,
            actionSuccess: ParkingSessionActionResponseState?,
        ): Boolean {
            val activity = context.findActivity()

            if (activity?.isFinishing == true) {
                when (actionSuccess) {
                    ParkingSessionActionResponseState.ACTION_FAILED,
                    ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY,
                    -> launchInScope(Dispatchers.Main) { checkActivityIsFinishingAndShowNotificationAsync(context) }
                    else -> return true
                }
                return true
            }
            return false
        }

        // Request code and notification id 8888 are shared with notifyDrivingDetected, so each of
        // these two notifications replaces the other in the tray.
        private fun checkActivityIsFinishingAndShowNotificationAsync(context: Context) {
            val launcherIntent =
                Intent(context, LauncherActivity::class.java).apply {
                    action = "viewActiveParkingSession"
                }

            val launcherPendingIntent =
                PendingIntent.getActivity(
                    context,
                    8888,
                    launcherIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val builder =
                NotificationCompat
                    .Builder(context, "Talririx-Parking")
                    .setSmallIcon(R.drawable.ic_fm_notified)
                    .setContentTitle(context.getString(R.string.unfortunately_common))
                    .setContentIntent(launcherPendingIntent)
                    .setAutoCancel(true)

            AppNotificationService.getInstance(context).notify(builder, 8888)
        }

        // Picks the slf4j logger for the log type through an exhaustive when, so adding a LogType
        // value requires a branch here. The message is then copied into the Crashlytics breadcrumb
        // log.
        private fun logMessage(
            logType: LogType,
            message: String,
        ) {
            // Makes sure logging is set up before a Loggers field is read.
            LogSetup.ensureInitialized()
            val logger: Logger? =
                when (logType) {
                    LogType.DEFAULT -> Loggers.defaultLogger
                    LogType.NAVIGATION -> Loggers.navigationLogger
                    LogType.CITS -> Loggers.citsLogger
                    LogType.WDW -> Loggers.wdwLogger
                    LogType.DATA_USAGE -> Loggers.dataUsageLogger
                    LogType.NOTIFICATION -> Loggers.notificationLogger
                    LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
                    LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                    LogType.PARKING -> Loggers.parkingLogger
                    LogType.WHATS_NEW -> Loggers.whatsNewLogger
                    LogType.MEMORY -> Loggers.memoryLogger
                    LogType.AUTOSTART -> Loggers.autostartLogger
                    LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                }
            logger?.info(message)
            // If Crashlytics can't be used, the IllegalStateException is logged locally instead of
            // propagating to the caller.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }

        // Refreshes the active session from the server. With a stored session id it re-reads that
        // session; without one it asks for running sessions, to adopt one started elsewhere. The
        // callback, when given, receives the resulting active session, except when the
        // running-sessions request fails.
        fun obtainActiveSessionFromServer(callback: ((Parking4411Session?) -> Unit)? = null) {
            val activeSessionId = PARKING_SESSION_PREF.getInt(context)
            PARKING_SESSION_COUNTRY_PREF.getString(context)
            // Reads through the singleton rather than this, so the "no session yet" check below
            // looks at the shared instance's state as it was before the request.
            val currentSession = getInstance(context).activeParkingSession

            logMessage(LogType.PARKING, "[ParkingService] obtainActiveSessionFromServer activeSession: $activeSessionId ")

            // The stored id defaults to -1, so any value of 0 or more means a session started or
            // adopted earlier is expected.
            if (activeSessionId >= 0) {
                launchInScope(Dispatchers.Main) {
                    val result = withContext(Dispatchers.IO) { parkingRepository.getSession(activeSessionId) }
                    val session = result?.content?.content
                    // Any failure (no response, an unsuccessful status or an empty body) leaves
                    // the in-memory session untouched.
                    if (result == null || !result.responseStatus.isSuccess || session == null) {
                        // The error dialog appears only when nothing is known locally and it
                        // hasn't been shown before. A failed poll during a known session stays
                        // silent.
                        if (currentSession == null && !retrievingCurrentSessionDialogShown) {
                            defaultSessionError()
                        }
                        callback?.invoke(getActiveParkingSession())
                        return@launchInScope
                    }
                    // A stored session that the server reports as stopped is cleared through the
                    // same path as a successful stop, which also removes the stored id.
                    if (session.isStopped) {
                        stopParkingSessionHandleSuccess(session)
                    } else {
                        setActiveParkingSession(session)
                        sendUpdateToBus()
                    }
                    callback?.invoke(getActiveParkingSession())
                }
                return
            }

            launchInScope(Dispatchers.IO) {
                val result = parkingRepository.getRunningParkingSessions(1)

                logMessage(LogType.PARKING, "[PARKING] [RESPONSE STATUS:] ${result.content}")

                // A failed listing returns without changing state and without calling the
                // callback.
                if (!result.responseStatus.isSuccess) {
                    return@launchInScope
                }

                // Only the first entry that isn't stopped is adopted. If none is found, local
                // session state is cleared and the cleared state is broadcast.
                val session = result.content?.firstOrNull { !it.isStopped }
                if (session == null) {
                    setActiveParkingSession(null)
                    setActiveParkingSessionLocation(null)
                    sendUpdateToBus()
                    callback?.invoke(null)
                    return@launchInScope
                }

                logMessage(
                    LogType.PARKING,
                    "[ParkingService] Active parking session found that was started outside of the app.",
                )

                setActiveParkingSession(session)
                // Persisting the id makes later refreshes and polls take the stored-id branch
                // above.
                PARKING_SESSION_PREF.putInt(session.id, context)
                sendUpdateToBus()

                // A location chosen in the app is kept. Otherwise the location is looked up by the
                // session's location code, and stays null when the session has none.
                if (getActiveParkingSessionLocation() == null) {
                    val locationCode = session.details?.locationCode
                    val location =
                        if (locationCode != null) {
                            withContext(Dispatchers.IO) {
                                ParkingLocationRepository.getInstance(context).getParkingLocationByLocationCode(locationCode)
                            }
                        } else {
                            null
                        }
                    setActiveParkingSessionLocation(location)
                }

                callback?.invoke(getActiveParkingSession())
            }
        }

        // Waits for the app launch state to reach LAUNCHED before showing the dialog, so it can
        // run during start-up before any activity exists.
        internal fun defaultSessionError() {
            var subscription: EventBusLifecycleOwner? = null
            subscription =
                AppLaunchBusKt.getAppLaunchStateBus().subscribe { currentLaunchState ->
                    if (currentLaunchState == AppLaunchState.LAUNCHED) {
                        // Unsubscribing first makes the dialog appear at most once per call, even
                        // if LAUNCHED is posted again.
                        subscription?.unsubscribe()

                        val activity = TalririxApplication.getCurrentActivity()
                        if (activity != null) {
                            MessageDialog(
                                activity,
                                activity.getString(R.string.oops),
                                activity.getString(R.string.parking_retrieving_active_session_failed),
                                true,
                                activity.getString(R.string.parking_4411_call_button),
                                null,
                                { dialog -> handleCall4411ButtonCallback(dialog) },
                            ).show()
                        }
                        // The flag is set even when no activity was available, so a missed dialog
                        // is not retried.
                        retrievingCurrentSessionDialogShown = true
                    }
                }
        }

        // Posts a high-priority notification asking whether the user is driving again, then plays
        // an alert sound. Tapping it opens the launcher with the active-session action.
        private fun notifyDrivingDetected() {
            val notificationService = AppNotificationService.getInstance(context)

            val launcherIntent =
                Intent(
                    context,
                    LauncherActivity::class.java,
                ).apply {
                    action = "viewActiveParkingSession"
                }

            val launcherPendingIntent =
                PendingIntent.getActivity(
                    context,
                    8888,
                    launcherIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val notificationContent =
                getLocalizedContext(context)
                    .getString(R.string.parking_driving_detected_alt)

            val mBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(
                    context,
                    "Talririx-Parking",
                ).apply {
                    setSmallIcon(R.drawable.ic_fm_notified)
                    setContentTitle(context.getString(R.string.are_you_driving_again))
                    setTicker(context.getString(R.string.app_name))
                    setContentText(notificationContent)
                    setContentIntent(launcherPendingIntent)
                    setStyle(NotificationCompat.BigTextStyle().bigText(notificationContent))
                    setWhen(System.currentTimeMillis())
                    setAutoCancel(true)
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    setColor(context.resources.getColor(R.color.permanent_notification_color))
                }

            notificationService.notify(
                mBuilder,
                8888,
            )

            SoundManager.getInstance(context).playAlert()
        }

        // FLAG_ACTIVITY_NEW_TASK is required because the context here is the service's and may not
        // be an activity.
        private fun call4411(intent: Intent) {
            intent.data = context.getString(R.string.parking_4411_phone_number).toUri()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        private fun getLicensePlatesString(): String = PreferenceKeys.parkingLicensePlates.get(context)

        // Parsed again from the stored JSON on each read, so changes to the preference show up at
        // once. A null parse result becomes an empty list.
        val licensePlates: List<Parking4411LicensePlateDto>
            get() {
                val json = getLicensePlatesString()
                val plates: List<Parking4411LicensePlateDto>? = Gson().fromJson(json, listType)
                return plates ?: emptyList()
            }

        // Keeps one rule everywhere: poll only while the app is in the foreground and a session is
        // active. Otherwise any running poll is cancelled.
        private fun checkIfActiveSessionShouldBePeriodicallyUpdated() {
            if (!isAppInBackground && activeParkingSession != null) {
                startUpdatingActiveParkingSession()
            } else {
                stopUpdatingActiveParkingSession()
            }
        }

        // Checks that no session is active and that the customer is allowed to start one, then
        // works out a country code and starts the session asynchronously. Early failures report
        // ACTION_FAILED through the callback before any server call.
        fun startParkingSessionFM(
            context: Context,
            firstTry: Boolean,
            parkingLocationCode: String,
            parkingLicensePlate: Parking4411LicensePlateDto,
            parkingLocation: Parking4411Location? = null,
            showDialogs: Boolean = true,
            callback: (ParkingSessionActionResponseState) -> Unit,
        ) {
            if (activeParkingSession != null) {
                callback(ParkingSessionActionResponseState.ACTION_FAILED)
                return
            }
            // The stored flag reads true when the customer may start sessions. When it is false
            // the start is refused, and a dialog offering a call to customer service appears only
            // if showDialogs is set.
            val isNotBlacklisted =
                ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_ALLOWED_TO_START_SESSION.getBoolean(
                    context,
                )
            if (!isNotBlacklisted) {
                if (showDialogs) {
                    MessageDialog(
                        context,
                        context.getString(R.string.common_oops),
                        context.getString(R.string.parking_error_blacklisted),
                        false,
                        context.getString(R.string.parking_call_customer_service),
                        context.getString(R.string.cancel),
                        { dialog -> startParkingSessionFMDial(context, dialog) },
                    ).show()
                }
                callback(ParkingSessionActionResponseState.ACTION_FAILED)
                return
            }
            var countryCode: String? = null
            if (parkingLocation != null) {
                var countryId: Int? =
                    CountryDetector.getInstance(context).getCountryId(parkingLocation.location)
                // A country id of 37 is treated the same as an unknown country.
                if (countryId == 37) countryId = null

                // Without a known location, or when no country resolves, the code falls back to
                // DEFAULT_COUNTY_CODE.
                if (countryId != null) {
                    countryCode = UserCountries.getCountryCode(countryId).uppercase()
                }

                if (countryCode == null) {
                    countryCode = DEFAULT_COUNTY_CODE
                }
            } else {
                countryCode = DEFAULT_COUNTY_CODE
            }

            launchInScope(Dispatchers.Main) {
                startParkingSessionFMAsync(
                    context,
                    callback,
                    showDialogs,
                    firstTry,
                    parkingLocationCode,
                    parkingLicensePlate,
                    countryCode,
                    parkingLocation,
                )
            }
        }

        private fun startParkingSessionFMDial(
            context: Context,
            dialog: MessageDialog,
        ) {
            val callIntent =
                Intent(Intent.ACTION_DIAL)
                    .apply {
                        data = context.getString(R.string.parking_4411_phone_number).toUri()
                    }
            context.startActivity(callIntent)

            dialog.cancel()
        }

        // Runs on Main so it can show dialogs, and moves only the repository call to IO. The
        // callback may run more than once: an immediate ACTION_FAILED can be followed by
        // SET_PAYMENT_METHOD or ACTION_FAILED_FIRST_TRY when the user taps a dialog button.
        private suspend fun startParkingSessionFMAsync(
            context: Context,
            actionCallback: (ParkingSessionActionResponseState) -> Unit,
            showDialogs: Boolean,
            firstTry: Boolean,
            code: String,
            licensePlate: Parking4411LicensePlateDto,
            countryCode: String,
            location: Parking4411Location?,
        ) {
            val result =
                withContext(Dispatchers.IO) {
                    parkingRepository.startParkingSession(code, licensePlate, countryCode, parkingRepository.getCustomerNumber())
                }
            // A call counts as successful only when the status is a success and a session body is
            // present.
            if (result.content == null || !result.responseStatus.isSuccess) {
                val error = result.error
                // A typed error goes to errorState for observers to display, and no dialog is
                // shown for it here.
                if (error != null) {
                    setParkingErrorState(error)
                    actionCallback(ParkingSessionActionResponseState.ACTION_FAILED)
                    return
                }

                if (result.responseStatus == ResponseStatus.INVALID_PAYMENT_METHOD) {
                    actionCallback(ParkingSessionActionResponseState.ACTION_FAILED)
                    if (showDialogs) {
                        MessageDialog(
                            context,
                            context.getString(R.string.common_oops),
                            context.getString(R.string.error_no_payment_method_description),
                            false,
                            context.getString(R.string.action_continue),
                            context.getString(R.string.cancel),
                            { dialog ->
                                dialog.cancel()
                                actionCallback(ParkingSessionActionResponseState.SET_PAYMENT_METHOD)
                            },
                        ).show()
                    }
                    return
                }

                // For the remaining failures the callback already has ACTION_FAILED. A first try
                // gets a dialog whose button reports ACTION_FAILED_FIRST_TRY, so the caller can
                // retry; later tries get a dialog suggesting another way to start.
                actionCallback(ParkingSessionActionResponseState.ACTION_FAILED)
                if (!showDialogs) return
                if (firstTry) {
                    MessageDialog(
                        context,
                        context.getString(R.string.unfortunately_common),
                        context.getString(R.string.parking_4411_error_start_action),
                        false,
                        null,
                        null,
                        { dialog ->
                            dialog.cancel()
                            actionCallback(ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY)
                        },
                    ).show()
                    return
                }
                MessageDialog(
                    context,
                    context.getString(R.string.unfortunately_common),
                    context.getString(R.string.parking_4411_error_start_another_way),
                    false,
                    null,
                    null,
                    null,
                ).show()
                return
            }

            // On success the start time is stored and trip statistics are updated before local
            // state changes. Expiry notifications are scheduled only when a session body is
            // present.
            storeParkingSessionStartTime()
            TripStatisticsManager.onParkingStarted(context)
            val session = result.content
            if (session != null) {
                startParkingSessionHandleSuccess(session, location)
                scheduleExpirationNotifications(session)
            }
            actionCallback(ParkingSessionActionResponseState.ACTION_SUCCESS)
            // A lifetime counter of sessions started in the app, raised by one after each success.
            val startedSessionsCount = PreferenceKeys.parkingSessionsCount
            startedSessionsCount.putInt(startedSessionsCount.getInt(context) + 1, context)
        }

        // Stores the local start time as an underscore-separated string, year through seconds,
        // which ParkingSessionInfoBuilder can later read for the stop log.
        private suspend fun storeParkingSessionStartTime() {
            val startDateTime = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
            preferencesRepository.parkingSessionStartDateTime.save(startDateTime)
        }

        // Makes the new session the active one, broadcasts it, persists its id and, when a
        // location is known, its country, then starts polling if the app is in the foreground.
        private fun startParkingSessionHandleSuccess(
            session: Parking4411Session,
            location: Parking4411Location? = null,
        ) {
            this.activeParkingSession = session
            this.activeParkingSessionLocation = location

            sendUpdateToBus()
            PARKING_SESSION_PREF.putInt(session.id, context)
            if (location != null) {
                val countryCode =
                    UserCountries
                        .getCountryCode(
                            CountryDetector.getInstance(context).getCountryId(location.location),
                        ).uppercase()

                // Stores the country from the location's detected country id. Without a location,
                // the preference keeps its earlier value or the "NL" default.
                PARKING_SESSION_COUNTRY_PREF.putString(context, countryCode)
            }

            AnalyticsLogger.logEventSimple(
                context,
                "parking4411_start_parking_session",
            )

            checkIfActiveSessionShouldBePeriodicallyUpdated()
        }

        // Restarts polling from scratch, so repeated calls never leave two loops running.
        private fun startUpdatingActiveParkingSession() {
            stopUpdatingActiveParkingSession()

            activeParkingSessionUpdateJob?.cancel()
            activeParkingSessionUpdateJob =
                launchInScope(Dispatchers.Default) {
                    // isStarted comes from the base service, so the loop also ends after the
                    // service stops, even if the job isn't cancelled. Each pass refreshes without
                    // a callback and then waits one minute.
                    while (isStarted) {
                        obtainActiveSessionFromServer()
                        delay(1.minutes)
                    }
                }
        }

        // Clears the active session and location, keeps the stopped session in the snapshot for
        // observers, removes both stored keys and stops polling. It defaults to the session active
        // at call time.
        internal fun stopParkingSessionHandleSuccess(stoppedSession: Parking4411Session? = activeParkingSession) {
            activeParkingSession = null
            activeParkingSessionLocation = null
            this.stoppedSession = stoppedSession

            sendUpdateToBus(activePSession = null)

            // commit writes synchronously, so a refresh that starts right after this call no
            // longer sees the old session id.
            PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .remove(PARKING_SESSION_PREF.key)
                .commit()
            PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .remove(PARKING_SESSION_COUNTRY_PREF.key)
                .commit()

            AnalyticsLogger.logEventSimple(
                context,
                "parking4411_stop_parking_session",
            )

            checkIfActiveSessionShouldBePeriodicallyUpdated()
        }

        private fun stopUpdatingActiveParkingSession() {
            activeParkingSessionUpdateJob?.cancel()
            activeParkingSessionUpdateJob = null
        }

        // Builds session details (phone, email, start and end time) and writes them to the parking
        // log when a stop is attempted.
        suspend fun logParkingSessionStoppedByUser() {
            val infoBuilder =
                ParkingSessionInfoBuilder(preferencesRepository, parkingRepository, parkingPhoneNumberProvider)
            val sessionInfo = infoBuilder.buildSessionInfo()
            logMessage(
                LogType.PARKING,
                "User tried to stop the parking session.\n" +
                    "Phone number: ${sessionInfo.phoneNumber}\n" +
                    "Email: ${sessionInfo.emailAddress}\n" +
                    "Session start: ${sessionInfo.startDateTime}\n" +
                    "Session end: ${sessionInfo.endDateTime}",
            )
        }

        // Callback-style stop used by the UI. It logs the attempt first and reports success with a
        // null session when nothing is active.
        fun stopCurrentParkingSessionFM(
            context: Context,
            firstTry: Boolean,
            showDialogs: Boolean = true,
            callback: (ParkingSessionActionResponseState, Parking4411Session?) -> Unit,
        ) {
            launchInScope(Dispatchers.Main) {
                logParkingSessionStoppedByUser()
            }

            val activeParkingSession = this.activeParkingSession
            if (activeParkingSession == null) {
                callback(ParkingSessionActionResponseState.ACTION_SUCCESS, null)
                return
            }

            launchInScope(Dispatchers.Main) {
                // The session is captured before launching, so a change to activeParkingSession
                // during the request doesn't change which session is stopped.
                val result = withContext(Dispatchers.IO) { sessionRepository.stopSession(activeParkingSession) }
                val stopped = result.getOrNull()
                if (result.isSuccess) {
                    cancelScheduledParkingNotifications()
                    // If the repository returns no session body, the locally known session is
                    // recorded as the stopped one, while the callback still receives the possibly
                    // null result.
                    stopParkingSessionHandleSuccess(stopped ?: activeParkingSession)
                    callback(ParkingSessionActionResponseState.ACTION_SUCCESS, stopped)
                } else {
                    val state =
                        if (firstTry) {
                            ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY
                        } else {
                            ParkingSessionActionResponseState.ACTION_FAILED
                        }
                    // With dialogs enabled, a failure only shows a notification when the calling
                    // activity is finishing. Otherwise the caller shows its own feedback based on
                    // the state passed to the callback.
                    if (showDialogs) {
                        checkActivityIsFinishingAndShowNotification(context, state)
                    }
                    callback(state, null)
                }
            }
        }

        // Suspend variant returning a Result. With allowFallback set, a failed stop is retried
        // once after sending an analytics event. If the retry also fails, the server is asked
        // again whether the session stopped anyway.
        suspend fun stopParkingSession(allowFallback: Boolean): Result<Parking4411Session?> {
            withContext(Dispatchers.Main) {
                logParkingSessionStoppedByUser()
            }

            // With no active session the stop counts as successful, with a null value.
            val session = activeParkingSession ?: return Result.success(null)

            val result =
                withContext(Dispatchers.IO) {
                    sessionRepository.stopSession(session)
                }
            if (result.isSuccess) {
                ReminderNotificationScheduler.cancelRepetitiveNotifications(context)

                // Parking time goes into trip statistics only when the server returned both start
                // and stop times.
                val timeStart = result.getOrNull()?.timeStart
                val timeStop = result.getOrNull()?.timeStop
                if (timeStart != null && timeStop != null) {
                    TripStatisticsManager.addParkingTime(context, timeStart, timeStop)
                }

                // This path doesn't clear local state itself. The refresh re-reads the stored
                // session id and, if the server reports it stopped, clears it through
                // stopParkingSessionHandleSuccess.
                obtainActiveSessionFromServer()

                cancelScheduledParkingNotifications()
                return Result.success(session)
            } else if (allowFallback) {
                insiderManager.addItem(AnalyticsEvent.PredefinedEvents.parkingStopFailed())
                return stopParkingSession(allowFallback = false)
            } else {
                obtainActiveSessionFromServer()

                // Reads the stored id directly instead of waiting for the refresh launched above,
                // whose result may not be in yet.
                val updatedActiveSessionResult =
                    withContext(Dispatchers.IO) {
                        parkingRepository.getSession(
                            PARKING_SESSION_PREF.getInt(
                                context,
                            ),
                        )
                    }

                // The session may have been stopped anyway
                if (updatedActiveSessionResult?.content?.content?.isStopped == true) {
                    return Result.success(null)
                }
                return Result.failure(
                    SessionException.SessionStopFailedException(message = "Failed to stop parking session"),
                )
            }
        }

        // Schedules a warning shortly before the automatic end and a notice at the end itself.
        // Nothing is scheduled for sessions without an auto-stop time.
        fun scheduleExpirationNotifications(activeParkingSession: Parking4411Session) {
            if (activeParkingSession.details?.timeAutoStop != null) {
                // The offset is fixed to TEN_MINUTES. The FIFTEEN_MINUTES branches below are kept
                // only so the when expressions stay exhaustive.
                val timeFrame = ReminderOffset.TEN_MINUTES
                val timeAutoStop = activeParkingSession.details?.timeAutoStop
                if (timeAutoStop != null) {
                    val notificationId =
                        when (timeFrame) {
                            ReminderOffset.TEN_MINUTES -> 44567
                            ReminderOffset.FIFTEEN_MINUTES -> 44568
                        }

                    // The warning time is the auto-stop time minus the offset's minutesBeforeEnd.
                    // If that is ten, an auto-stop at 14:30 gives a warning at 14:20.
                    val notifyDateTime = DateTime(timeAutoStop).minusMinutes(timeFrame.minutesBeforeEnd)

                    val formattedDate = notifyDateTime.toDate().formatDate("HH:mm")
                    val notificationDescription =
                        getLocalizedContext(context)
                            .getString(R.string.parking_session_expiring_extended_notification, formattedDate)

                    val notificationTitle =
                        when (timeFrame) {
                            ReminderOffset.TEN_MINUTES ->
                                getLocalizedContext(context).getString(R.string.parking_stopt_in_10_min)
                            ReminderOffset.FIFTEEN_MINUTES ->
                                getLocalizedContext(context).getString(R.string.parking_stopt_in_15_min)
                        }

                    // Launcher intent
                    val launcherIntent =
                        Intent(context, LauncherActivity::class.java).apply {
                            action = "viewActiveParkingSession"
                        }

                    val launcherPendingIntent: PendingIntent =
                        PendingIntent.getActivity(
                            context,
                            System.currentTimeMillis().toInt(),
                            launcherIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )

                    // Converts the absolute warning time into a delay from now, the form the
                    // scheduler takes.
                    val offsetInMillis: Long = notifyDateTime.millis - System.currentTimeMillis()

                    ReminderNotificationScheduler.scheduleNotification(
                        context,
                        notificationId,
                        notificationTitle,
                        notificationDescription,
                        launcherPendingIntent,
                        offsetInMillis,
                        true,
                    )
                }

                // The expiry notice has its own id, so it doesn't replace the ten-minute warning.
                val expiredNotificationId = 44569

                val expiredLauncherPendingIntent: PendingIntent =
                    PendingIntent.getActivity(
                        context,
                        expiredNotificationId,
                        Intent(context, LauncherActivity::class.java),
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )

                // The expiry delay comes from the session's remaining duration, not from
                // timeAutoStop.
                val offsetInMillis = activeParkingSession.durationLeft.millis
                val notificationTitle = context.getString(R.string.parking_session_expired)
                val notificationDescription = context.getString(R.string.app_name)
                ReminderNotificationScheduler.scheduleNotification(
                    context,
                    expiredNotificationId,
                    notificationDescription,
                    notificationTitle,
                    expiredLauncherPendingIntent,
                    offsetInMillis,
                    false,
                )
            }
        }

        // Cancels the repeating reminders through the scheduler. It is called on start, when no
        // session is found and after stops.
        internal fun cancelScheduledParkingNotifications() {
            ReminderNotificationScheduler.cancelRepetitiveNotifications(context)
        }

        fun getUserTappedNotification(): Boolean = userTappedNotification

        fun setUserTappedNotification(_userTappedNotification: Boolean) {
            userTappedNotification = _userTappedNotification
        }

        fun getActiveParkingSession() = activeParkingSession

        fun setActiveParkingSession(_activeParkingSession: Parking4411Session?) {
            activeParkingSession = _activeParkingSession
        }

        fun resetStoppedSession() {
            this.stoppedSession = null
            this.sendUpdateToBus()
        }

        fun setParkingErrorState(_error: Parking4411Error?) {
            _errorState.value = _error
        }

        fun handleCall4411ButtonCallback(dialog: Dialog) {
            dialog.cancel()
            call4411(Intent(Intent.ACTION_DIAL))
        }

        fun getActiveParkingSessionLocation(): Parking4411Location? = activeParkingSessionLocation

        fun setActiveParkingSessionLocation(_activeParkingSessionLocation: Parking4411Location?) {
            activeParkingSessionLocation = _activeParkingSessionLocation
        }

        fun getInParkingZone(): Parking4411Zone? = inParkingZone

        fun setInParkingZone(_inParkingZone: Parking4411Zone?) {
            inParkingZone = _inParkingZone
        }

        fun isUserInParkingZone(): Boolean = isUserInParkingZone

        // Acts only when the value changes, and sends the zone-entered event only on a change from
        // false to true.
        fun setUserInParkingZone(_isUserInParkingZone: Boolean) {
            if (this.isUserInParkingZone != _isUserInParkingZone) {
                isUserInParkingZone = _isUserInParkingZone

                if (_isUserInParkingZone) {
                    tagUserIsInParkingZone()
                }
            }
        }

        // Sends a parking_area_entered event with an empty parameter map to the same event source
        // used for the stop-failure event.
        private fun tagUserIsInParkingZone() {
            val parameters: Map<String, Any> = LinkedHashMap<String, Any>().toMap()
            val event = InsiderEvent("parking_area_entered", parameters)
            event.name = "parking_area_entered"
            event.parameters = parameters
            insiderManager.addItem(event)
        }

        fun getManualParkingLocation(): Parking4411Location? = manualParkingLocation

        fun setManualParkingLocation(parkingLocation: Parking4411Location?) {
            manualParkingLocation = parkingLocation
        }

        fun getStoppedSession(): Parking4411Session? = stoppedSession

        fun setStoppedSession(stoppedSession: Parking4411Session?) {
            this.stoppedSession = stoppedSession
        }

        override val name: String = "4411Service"

        // Syncs the parking login only for users with the parking account flag. The callback runs
        // after the sync finishes and is never called otherwise.
        fun updateLoggedInCustomer(callback: () -> Unit = {}) {
            val user = AccountManager.getInstance(context).user
            if (user != null && user.has4411Account) {
                launchInScope(Dispatchers.Main) {
                    parkingRepository.syncLogin()
                    callback()
                }
            }
        }
    }
