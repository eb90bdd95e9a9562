/*
 * Connects the CITS SDK's base service to this app: it answers the SDK's configuration queries
 * (base URL, client, vehicle and metadata, feature switches) from shared preferences, and turns
 * SDK events into app reports. Events that are added, updated or removed each pass through
 * isEventAllowed, ReportMapper and the user's ignored-event-ID list. An early-warning report then
 * goes to the alert bus and AlertManager; any other report is queued, updated or removed through
 * AlertManager and AppNotificationService. onStart sets the metrics environment and installs the
 * route-request and slow-moving-vehicle listeners on the SDK service. One instance is shared
 * through the FACTORY singleton holder.
 */
package app.callbacks2

import android.content.Context
import androidx.preference.PreferenceManager
import alerts.AlertManager
import app.analytics.getAnalytics
import app.analytics.getConfigurationManager
import app.analytics.getDeviceId
import app.cits2.ReportMapper
import app.cits2.SlowMovingVehicleListener
import app.cits3.BaseCitsService
import app.codec.decodeXor
import app.config2.CountryFilter
import app.config2.RoadInfo
import di.components.SingletonComponentProvider
import app.eventfilter.EventFilter
import app.guard.DriveFeatures
import app.lazy.SingletonHolder
import app.logging.LogTags
import app.metrics.MetricsConfig
import app.notification4.AppNotificationService
import app.progress.ConnectivityUtils
import app.progress.PrefKeys
import app.cits.RouteRequestHandler
import app.log2.AppLog
import app.maplibre.navigation.NavigationRouteRequestManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.settings5.UrlParser
import app.talvera.support.TalveRaHelper
import app.core.coroutines.ReportUtils
import app.core.coroutines.isAcceptanceUrl
import app.core.coroutines.launchOn
import app.core.coroutines.getLocalizedContext
import app.vehicle.VehicleProfileStore
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.enums.RatingCITSURL
import landeto.cits.sdk.core.model.request.ClientInfo
import landeto.cits.sdk.core.model.request.VehicleInfo
import landeto.cits.sdk.core.model.request.VehicleMetaData
import landeto.cits.sdk.core.model.response.Accident
import landeto.cits.sdk.core.model.response.AnimalsOnTheRoad
import landeto.cits.sdk.core.model.response.BridgeClosed
import landeto.cits.sdk.core.model.response.BrokenDownVehicle
import landeto.cits.sdk.core.model.response.CarriagewayClosed
import landeto.cits.sdk.core.model.response.GhostDriver
import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle
import landeto.cits.sdk.core.model.response.ObjectsOnTheRoad
import landeto.cits.sdk.core.model.response.PeopleOnTheRoad
import landeto.cits.sdk.core.model.response.AlraRex
import landeto.cits.sdk.core.model.response.SlipperyRoad
import landeto.cits.sdk.core.model.response.SlowMovingMaintenanceVehicle
import landeto.cits.sdk.core.model.response.SlowMovingVehicle
import landeto.cits.sdk.core.model.response.StationaryEmergencyVehicle
import landeto.cits.sdk.core.model.response.TrafficCongestion
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.models.data.Gmp
import nl.talririx.fmcore.models.data.VMSMaxSpeed
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.eventbuses.TelvaVexBus
import nl.talririx.lba.extension.getLbaTargetingType
import nl.talririx.lba.util.LBAPassedTypes
import nl.talririx.metrics.model.MetricEnvironment

/**
 * The callbacks below read their preferences each time they are called, so a setting changed while
 * the service runs applies from the next event or query on.
 */
class CitsServiceImpl(context: Context) : BaseCitsService(context) {

    private var mutedEventsCheckedForGmp = PreferenceKeys.mutedEventsCheckedForGmp.getBoolean(context)

    private var mutedEventSet = ArrayList<Long>()

    /**
     * Obtained once through the Hilt entry point. The same instance is passed to ReportMapper for
     * every event and is returned to the SDK by getNotificationSettings.
     */
    private val reportStore: DriveFeatures =
        EntryPointAccessors.fromApplication(context, SingletonComponentProvider::class.java).provideComponent()

    override fun onStart() {
        super.onStart()
        // Only the six production constants count as production. getBaseUrl falls back to
        // PRODUCTION_ENCRYPTED when the preference is unset or unreadable, so that case also
        // reports PRODUCTION, while any other constant gives ACCEPTANCE.
        MetricsConfig.environment =
            if (getBaseUrl() in listOf(
                    CITSBaseURL.PRODUCTION,
                    CITSBaseURL.PRODUCTION_A,
                    CITSBaseURL.PRODUCTION_B,
                    CITSBaseURL.PRODUCTION_ENCRYPTED,
                    CITSBaseURL.PRODUCTION_A_ENCRYPTED,
                    CITSBaseURL.PRODUCTION_B_ENCRYPTED
                )
            ) MetricEnvironment.PRODUCTION else MetricEnvironment.ACCEPTANCE
        // Stored on RouteRequestHandler below, so it runs whenever that handler invokes
        // routeStoppedCallback. It captures this service's context for the route lookup and the
        // resend.
        val callback = {
            // Resend the route request when a route is still active. The route is read each time
            // this runs, so a route cleared in the meantime is not resent.
            val route = NavigationRouteRequestManager.FACTORY.getInstance(context).getCurrentRoute()
            if (route != null) {
                val logString = "[CitsServiceImpl] resending route request as a route was still active"
                AppLog.defaultLogger?.info(logString)
                // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is
                // not initialised. That case is logged locally so the route is still resent.
                try {
                    FirebaseCrashlytics.getInstance().log(logString)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                RouteRequestHandler.sendRouteRequest(context, route)
            }
        }
        RouteRequestHandler.routeStoppedCallback = callback
        // The SDK's route-request messages go to RouteRequestHandler, and its slow-moving-vehicle
        // events go to SlowMovingVehicleListener, from this point on.
        with(citsService) {
            routeRequestManager.routeRequestMessageListener = RouteRequestHandler
            eventManager.slowMovingVehicleEventListener = SlowMovingVehicleListener
        }
    }

    override fun onStop() {
        super.onStop()
        // Replaces the shared max-speed value with a fresh VMSMaxSpeed, so no value from the
        // stopped session stays in RoadInfo.
        RoadInfo.maxSpeed = VMSMaxSpeed()
    }

    override fun resetState() {
        // Nothing to reset.
    }

    /**
     * Returns true only when the event passes isEventAllowed, maps to a report, and its event ID
     * is not in the ignored list. Otherwise it returns false and nothing is shown. The report work
     * launched on IO may still be running when this returns.
     */
    override fun interceptEventAdded(event: BaseEvent): Boolean {
        val citsLog = LogTags.citsLog
        citsLog.info("--interceptEventAdded for event: $event--")
        val context = context
        // This country list and the check flag feed only the log line below. The actual country
        // decision is taken again inside isEventAllowed.
        val countriesPref = PrefKeys.geoMessagingReportsEnabledForCountry
        val countriesJson = PreferenceManager.getDefaultSharedPreferences(context).getString(
            countriesPref.key, Gson().toJson(countriesPref.defaultValue)
        )
        val enabledCountries = try {
            Gson().fromJson<ArrayList<String>>(
                countriesJson, TypeToken.getParameterized(
                    ArrayList::class.java, String::class.java
                ).type
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList<String>()
        }
        val enabledCountriesText = enabledCountries.joinToString(",")
        val eventCountriesText = event.info.countries?.joinToString { it.lowercase() }
        val userCountryDefault = UserCountries.getValues(CountryFilter.country).countryCode.lowercase()
        val checkJson = PreferenceManager.getDefaultSharedPreferences(context).getString(
            countriesPref.key, Gson().toJson(countriesPref.defaultValue)
        )
        val checkCountries = try {
            Gson().fromJson<ArrayList<String>>(
                checkJson, TypeToken.getParameterized(
                    ArrayList::class.java, String::class.java
                ).type
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList<String>()
        }
        val eventCountry = event.info.countries?.firstOrNull()?.lowercase()
            ?: UserCountries.getValues(CountryFilter.country).countryCode.lowercase()
        val check = !checkCountries.contains(eventCountry)
        citsLog.info("list: $enabledCountriesText\nevent countries: $eventCountriesText\nuserCountry default: $userCountryDefault\ncheck: $check")
        // Everything above only logs. This is the first point at which the event can be rejected.
        if (!isEventAllowed(event)) {
            return false
        }
        val report = ReportMapper.toReport(event, context, reportStore)
        // The ignored-ID preference is split into tokens, and the event is suppressed when its
        // eventID equals one of them exactly.
        val signalingEnabled =
            !UrlParser.splitTokens(AppPreferences.getStringPref(context, AppPreferences.ignoredEventIds))
                .contains(event.info.eventID)
        if (report != null && signalingEnabled) {
            citsLog.info("report created: $report")
            // Early-warning reports are dispatched as a notification through the network client,
            // shown as a warning, vibrated for, and then removed, instead of being queued like
            // other reports.
            if (report is EarlyWarningReport) {
                getConfigurationManager().networkClient.dispatch(
                    report.notification.type,
                    null,
                    report.notification,
                    report.notification.getNotificationTitle(getLocalizedContext(context)),
                    true,
                    null
                )
                // With no location, no EarlyWarning is built or posted. The dispatch above, the
                // vibration and the removal below still happen.
                report.location?.let {
                    it.bearing = report.heading
                    val warning = EarlyWarning(
                        it,
                        report.heading,
                        report.title,
                        report.iconSymbol,
                        report.notification.startColor,
                        report.notification.endColor,
                        showNow = true
                    )
                    TelvaVexBus.INSTANCE.busAlert.post(warning)
                    AlertManager.showEarlyWarning(context, warning, true)
                    AlertManager.showEarlyWarningNotification(context, report.notification, true)
                }
                // The vibration and the removal are launched separately, so they have no fixed
                // order relative to each other.
                launchOn(Dispatchers.IO) {
                    AppNotificationService.getInstance(context).vibrateIfNeeded()
                }
                launchOn(Dispatchers.IO) {
                    // The early-warning report is removed from AlertManager right after the
                    // warning is shown, so it does not stay among the queued reports.
                    AlertManager.removeReport(context, report)
                }
            } else {
                getAnalytics()
                launchOn(Dispatchers.IO) {
                    // Queued asynchronously; the method returns true before the report is in the
                    // queue.
                    AlertManager.queueReport(context, report)
                }
                // Records the report's location-based targeting type for the current trip, if it
                // has one.
                report.getLbaTargetingType()?.let {
                    LBAPassedTypes.passedTypesThisTrip.add(it)
                }
            }
            return true
        }
        citsLog.info("Not adding report: $report, signalingEnabled: $signalingEnabled")
        return false
    }

    /**
     * Despite its name, this handles an event the SDK removed. When the event passes the same
     * checks as an added one, it schedules deleteReport and returns true. Otherwise it returns
     * false and leaves any shown report in place.
     */
    override fun shouldSkipEvent(event: BaseEvent): Boolean {
        val citsLog = LogTags.citsLog
        citsLog.info("--interceptEventDeleted for event: $event--")
        if (isEventAllowed(event)) {
            val report = ReportMapper.toReport(event, context, reportStore)
            val signalingEnabled =
                !UrlParser.splitTokens(AppPreferences.getStringPref(context, AppPreferences.ignoredEventIds))
                    .contains(event.info.eventID)
            if (report != null && signalingEnabled) {
                citsLog.info("report deleted: $report")
                // deleteReport suspends, for up to 20 seconds, so it is launched on Main instead
                // of being awaited. The true result comes back at once.
                launchOn(Dispatchers.Main) {
                    deleteReport(report)
                }
                return true
            }
            citsLog.info("Not deleting report: $report, signalingEnabled: $signalingEnabled")
            return false
        }
        return false
    }

    /**
     * Handles an updated event. It returns true once an allowed, mapped, not-ignored report has
     * been refreshed, and returns false in every other case.
     */
    override fun isEventAccepted(event: BaseEvent): Boolean {
        val citsLog = LogTags.citsLog
        citsLog.info("--interceptEventUpdated for event: $event--")
        if (isEventAllowed(event)) {
            val report = ReportMapper.toReport(event, context, reportStore)
            val signalingEnabled =
                !UrlParser.splitTokens(AppPreferences.getStringPref(context, AppPreferences.ignoredEventIds))
                    .contains(event.info.eventID)
            if (report != null && signalingEnabled) {
                citsLog.info("report updated: $report")
                if (report is EarlyWarningReport) {
                    report.location?.let {
                        it.bearing = report.heading
                        val warning = EarlyWarning(
                            it,
                            report.heading,
                            report.title,
                            report.iconSymbol,
                            report.notification.startColor,
                            report.notification.endColor,
                            showNow = true
                        )
                        TelvaVexBus.INSTANCE.busAlert.post(warning)
                        // Unlike the add path, an update does not dispatch a notification, vibrate
                        // or remove the report; it only refreshes the warning on the bus and in
                        // AlertManager.
                        AlertManager.showEarlyWarning(context, warning, false)
                    }
                } else {
                    getAnalytics()
                    // Runs on the calling thread, unlike the IO launches in the add and delete
                    // paths.
                    AppNotificationService.getInstance(context).updateReport(report)
                }
            } else {
                citsLog.info("Not updating report: $report, signalingEnabled: $signalingEnabled")
                return false
            }
        } else {
            return false
        }
        return true
    }

    override fun isReportsAheadEnabled(): Boolean {
        val context2 = context
        val banalTrafficPref = PrefKeys.citsBaseUrl
        // && binds tighter than ||. A non-empty base URL alone returns true. Without one, the
        // result needs isCitsEnabled and the matrix flag together; for example, smart traffic
        // lights on with matrix off gives false.
        return !banalTrafficPref.getString(context2).isNullOrEmpty() ||
            isCitsEnabled() && PreferenceKeys.citsMatrixEnabled.getBoolean(context2)
    }

    override fun isEnabled(): Boolean {
        val context2 = context
        // Only a null base URL fails this first test, so even an empty stored string enables the
        // service. isLocationAllowed and isReportsAheadEnabled both require a non-empty string
        // instead.
        return PrefKeys.citsBaseUrl.getString(context2) != null || PreferenceKeys.citsEnabled.getBoolean(
            context2
        ) || PreferenceKeys.extraSmartTrafficLights.getBoolean(context2)
    }

    override fun isCitsEnabled(): Boolean {
        val context2 = context
        // True when either the smart-traffic-lights flag or the traffic-light flag is set.
        if (PreferenceKeys.extraSmartTrafficLights.getBoolean(
                context2
            ) || PreferenceKeys.citsVriEnabled.getBoolean(
                context2
            )
        ) {
            return true
        }
        return false
    }

    override fun isParkingEnabled(): Boolean {
        val context2 = context
        // Parking counts as enabled whenever any base URL is stored, with the same null-only test
        // as isEnabled, or when parking guidance is switched on.
        return PrefKeys.citsBaseUrl.getString(context2) != null || PreferenceKeys.socratesParkingGuidanceEnabled.getBoolean(
            context2
        )
    }

    override fun isBackgroundAllowed(): Boolean {
        // Background use follows the parking switch exactly.
        return isParkingEnabled()
    }

    override fun isLocationAllowed(): Boolean {
        // Location is allowed only when a non-empty base URL is stored.
        return !PrefKeys.citsBaseUrl.getString(context).isNullOrEmpty()
    }

    override fun getNotificationSettings(): DriveFeatures {
        return reportStore
    }

    override fun getRegistrationTimestamp(): Long {
        return PreferenceKeys.citsPingPongInterval.getLong(context)
    }

    override fun getClientInfo(): ClientInfo {
        // The authorization key comes from the imported top-level getDeviceId(context), passed
        // through decodeXor. It does not come from this class's no-argument getDeviceId override.
        return ClientInfo(
            getConfigurationManager().settingsRepository.identifier,
            "14.0",
            versionCode = 1224,
            authorizationKey = getDeviceId(context).decodeXor()
        )
    }

    override fun getDeviceId(): String {
        // A null session ID is returned as an empty string, because the SDK contract requires a
        // non-null String.
        return ConnectivityUtils.getSessionId(false) ?: ""
    }

    override fun getVehicleMetaData(): VehicleMetaData {
        // The hazard fields are sent as empty strings and zeros, and both siren flags as null.
        // Only trip sharing and the fleet flag come from the app.
        return VehicleMetaData(
            hazardIdentificationNumber = "",
            unNumber = "",
            axlesCount = 0,
            euroClass = 0,
            sirenActivated = null,
            lightBarActivated = null,
            shareTripInformation = PreferenceKeys.sentExtraInformation.getBoolean(context),
            fleetTalveRa = TalveRaHelper.isTalveRaEnabled(context)
        )
    }

    override fun getVehicleInfo(): VehicleInfo {
        val context2 = context
        // Stored integers are divided by 100.0: a stored height of 400 is sent as 4.0. A missing
        // preference reads as 0 and is sent as 0.0. Width is converted the same way.
        val height = AppPreferences.getIntPref(
            context2,
            AppPreferences.vehicleHeight,
            0
        ) / 100.0
        val width = AppPreferences.getIntPref(
            context2,
            AppPreferences.vehicleWidth,
            0
        ) / 100.0
        val axles = AppPreferences.getIntPref(context2, AppPreferences.vehicleAxles, 0)
        var vehicleSubType = ""
        var vehicleType = "Special"
        // Each profile type maps to the type and subtype strings sent to the SDK. vehicleType
        // starts as "Special", so the branches that set only a subtype keep "Special" as the type.
        when (VehicleProfileStore.getInstance(context2).currentProfile.vehicleType) {
            VehicleType.CAR,
            VehicleType.ELECTRIC_CAR -> {
                vehicleType = "Car"
            }

            VehicleType.TRUCK -> {
                vehicleType = "Truck"
                vehicleSubType = "HeavyTruck"
            }

            VehicleType.MOTORCYCLE -> {
                vehicleType = "Moto"
                vehicleSubType = "Motorcycle"
            }

            VehicleType.PUBLIC_TRANSPORT -> {
                vehicleType = "Public Transport"
                // The public-transport subtype is read from the truckVehicleSubType preference. It
                // is sent as an empty string when that preference is unset.
                vehicleSubType = PreferenceKeys.truckVehicleSubType.getString(context2).orEmpty()
            }

            // Road inspectors and ambulances are sent with type "Special" and their own subtype.
            VehicleType.ROAD_INSPECTOR -> {
                vehicleSubType = "Dutch Road Inspector"
            }

            VehicleType.AMBULANCE -> {
                vehicleSubType = "Ambulance"
            }

            else -> {
                // Any profile type not listed above is sent with an empty type and subtype.
                vehicleType = ""
                vehicleSubType = ""
            }
        }
        // Weight is always sent as 0, which leaves it out of the registration.
        return VehicleInfo(
            vehicleType = vehicleType,
            vehicleSubType = vehicleSubType,
            vehicleHeight = height,
            vehicleWeight = 0,
            vehicleWidth = width
        )
    }

    /**
     * The stored string must match a CITSBaseURL constant name exactly, since valueOf is
     * case-sensitive. An unknown name, like a missing or empty one, falls back to
     * PRODUCTION_ENCRYPTED.
     */
    override fun getBaseUrl(): CITSBaseURL {
        val context2 = context
        val stringPref = PrefKeys.citsBaseUrl
        val url = stringPref.getString(context2)
        return if (!url.isNullOrEmpty()) {
            try {
                CITSBaseURL.valueOf(url)
            } catch (_: Exception) {
                CITSBaseURL.PRODUCTION_ENCRYPTED
            }
        } else {
            CITSBaseURL.PRODUCTION_ENCRYPTED
        }
    }

    /**
     * When no value is stored, the key's default value is serialised to JSON and then parsed back
     * as a Gmp. Unlike the list preferences in isEventAllowed, this parse is not wrapped in a try.
     */
    override fun getGmp(): Gmp? {
        val key = PrefKeys.gmpKeys
        return Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                key.key, Gson().toJson(key.defaultValue)
            ),
            Gmp::class.java
        )
    }

    override fun getRatingUrl(): RatingCITSURL {
        // The rating endpoint follows the base URL: any acceptance base URL selects the acceptance
        // rating API.
        return if (getBaseUrl().isAcceptanceUrl()) {
            RatingCITSURL.RATING_API_ACCEPTANCE
        } else {
            RatingCITSURL.RATING_API
        }
    }

    override fun getVehicleIdentifier(): String? {
        // Null when no fleet client ID is stored.
        return PreferenceKeys.fleedClientId.getString(context)
    }

    /**
     * Runs on Main, launched from shouldSkipEvent. The delay only suspends this coroutine, so the
     * caller has already returned by then.
     */
    private suspend fun deleteReport(report: BaseReport) {
        val context = context
        if (report.isReportRateable()) {
            val path = ReportUtils.getGpsPath2(report)
            // Rateable reports without a GPS path are removed after 20 seconds.
            if (path.isNullOrEmpty()) {
                delay(20000)
            }
        }
        // An early warning is cleared by posting null to the alert bus and showing a null warning.
        // Other reports are removed from AlertManager on IO.
        if (report is EarlyWarningReport) {
            TelvaVexBus.INSTANCE.busAlert.post(null)
            getAnalytics()
            AlertManager.showEarlyWarning(context, null, false)
        } else {
            getAnalytics()
            launchOn(Dispatchers.IO) {
                AlertManager.removeReport(context, report)
            }
        }
    }

    // On acceptance only the event filter applies; otherwise the event's country and type must be enabled in the config.
    fun isEventAllowed(event: BaseEvent): Boolean {
        // The stored country list is JSON. A parse failure or a null result yields an empty list,
        // and with an empty list every event fails the country test below.
        val context = context
        if (getBaseUrl().isAcceptanceUrl()) {
            return EventFilter.isRelevant(event, context)
        }
        val userList = PrefKeys.geoMessagingReportsEnabledForCountry
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString(
            userList.key, Gson().toJson(userList.defaultValue)
        )
        val list = try {
            Gson().fromJson<ArrayList<String>>(
                json, TypeToken.getParameterized(
                    ArrayList::class.java, String::class.java
                ).type
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList<String>()
        }

        val countries = event.info.countries
        // Event countries are lowercased before the comparison. An event without countries is
        // treated as belonging to the user's own country.
        val eventCountries = if (countries != null) {
            countries.map { it.lowercase() }
        } else {
            val userCountry = UserCountries.getValues(CountryFilter.country)
            listOf(
                userCountry.countryCode.lowercase()
            )
        }
        // One match is enough. For example, event countries ["NL","BE"] become ["nl","be"], and a
        // stored list ["be"] lets the event through. The stored entries are compared as they are.
        if (!eventCountries.any { list.contains(it) }) {
            return false
        }
        // The beta flag selects the beta or production preference keys for the incident types,
        // traffic jams and emergencies below.
        val boolean1 = getConfigurationManager().isBeta()
        val userCountry = UserCountries.getValues(CountryFilter.country)
        val userCountryCode = userCountry.countryCode
        // The list of allowed incident codes depends on beta and the user's country, with one key
        // for each of Belgium and the Netherlands. A parse failure gives an empty list, which
        // allows no incident type.
        val incidentList: ArrayList<Int>? = if (boolean1 && UserCountries.isBelgium(CountryFilter.country)) {
            val key = PrefKeys.betaBeGmpTypes
            val incidentJson = PreferenceManager.getDefaultSharedPreferences(context).getString(
                key.key, Gson().toJson(key.defaultValue)
            )
            try {
                Gson().fromJson<ArrayList<Int>>(
                    incidentJson,
                    TypeToken.getParameterized(
                        ArrayList::class.java, Int::class.javaObjectType
                    ).type
                ) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList<Int>()
            }
        } else if (boolean1 && UserCountries.isNetherlands(CountryFilter.country)) {
            val key = PrefKeys.betaNlGmpTypes
            val incidentJson = PreferenceManager.getDefaultSharedPreferences(context).getString(
                key.key, Gson().toJson(key.defaultValue)
            )
            try {
                Gson().fromJson<ArrayList<Int>>(
                    incidentJson,
                    TypeToken.getParameterized(
                        ArrayList::class.java, Int::class.javaObjectType
                    ).type
                ) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList<Int>()
            }
        } else if (UserCountries.isNetherlands(CountryFilter.country)) {
            val key = PrefKeys.prodNlGmpTypes
            val incidentJson = PreferenceManager.getDefaultSharedPreferences(context).getString(
                key.key, Gson().toJson(key.defaultValue)
            )
            try {
                Gson().fromJson<ArrayList<Int>>(
                    incidentJson,
                    TypeToken.getParameterized(
                        ArrayList::class.java, Int::class.javaObjectType
                    ).type
                ) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList<Int>()
            }
        } else {
            if (UserCountries.isBelgium(CountryFilter.country)) {
                val key = PrefKeys.prodBeGmpTypes
                val incidentJson = PreferenceManager.getDefaultSharedPreferences(
                    context
                ).getString(key.key, Gson().toJson(key.defaultValue))
                try {
                    Gson().fromJson<ArrayList<Int>>(
                        incidentJson,
                        TypeToken.getParameterized(
                            ArrayList::class.java, Int::class.javaObjectType
                        ).type
                    ) ?: ArrayList()
                } catch (e: Exception) {
                    ArrayList<Int>()
                }
            } else {
                // For any other user country the list is null. The "== true" tests below then
                // reject every incident-type event, while emergencies, traffic jams and slow
                // vehicles are still decided by their own settings.
                null
            }
        }
        // Traffic jams are allowed when the stored list of country codes contains the user's
        // country code in lowercase. For example, the code "NL" matches an entry "nl".
        val trafficjamEnabled = if (boolean1) {
            val key = PrefKeys.betaGmpTrafficJams
            val trafficJson = PreferenceManager.getDefaultSharedPreferences(context).getString(
                key.key, Gson().toJson(key.defaultValue)
            )
            try {
                Gson().fromJson<ArrayList<String>>(
                    trafficJson,
                    TypeToken.getParameterized(
                        ArrayList::class.java, String::class.java
                    ).type
                ) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList<String>()
            }
        } else {
            val key = PrefKeys.prodGmpTrafficJams
            val trafficJson = PreferenceManager.getDefaultSharedPreferences(context).getString(
                key.key, Gson().toJson(key.defaultValue)
            )
            try {
                Gson().fromJson<ArrayList<String>>(
                    trafficJson,
                    TypeToken.getParameterized(
                        ArrayList::class.java, String::class.java
                    ).type
                ) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList<String>()
            }
        }.contains(userCountryCode.lowercase())
        // Emergency-vehicle events share one switch, taken from the beta or production key.
        val emergenciesEnabled = if (boolean1) {
            PrefKeys.betaEmergencies.getBoolean(context)
        } else {
            PrefKeys.prodEmergencies.getBoolean(context)
        }

        LogTags.citsLog.info("checkIfReportIsGeoMessagingEnabledFromConfig: \nisBeta:$boolean1\ncountryCode: $userCountryCode\nincidentList:$incidentList\ntrafficjamEnabled: $trafficjamEnabled")
        // Each event class maps to one setting. For example, with beta off, user country
        // Netherlands and a stored prodNlGmpTypes of [3], an Accident passes only if ACCIDENT's
        // incidentCode is 3.
        val isValidReport = when (event) {
            is StationaryEmergencyVehicle, is IncomingEmergencyVehicle -> emergenciesEnabled
            is TrafficCongestion -> trafficjamEnabled
            is Accident -> incidentList?.contains(IncidentType.ACCIDENT.incidentCode) == true
            is BrokenDownVehicle ->                             incidentList?.contains(
                IncidentType.STATIONARY_VEHICLE.incidentCode
            ) == true

            is CarriagewayClosed ->                             incidentList?.contains(
                IncidentType.ROAD_CLOSURE.incidentCode
            ) == true

            is SlipperyRoad -> incidentList?.contains(IncidentType.SLIPPERY_ROAD.incidentCode) == true
            is ObjectsOnTheRoad -> incidentList?.contains(IncidentType.OBSTACLE.incidentCode) == true
            is PeopleOnTheRoad -> incidentList?.contains(IncidentType.PERSON_ON_ROAD.incidentCode) == true
            is AnimalsOnTheRoad ->                             incidentList?.contains(
                IncidentType.ANIMAL_ON_ROAD.incidentCode
            ) == true

            is BridgeClosed ->                             incidentList?.contains(
                IncidentType.BRIDGE_OPEN.incidentCode
            ) == true

            is AlraRex ->                             incidentList?.contains(
                IncidentType.ALRAREX.incidentCode
            ) == true

            is GhostDriver ->                             incidentList?.contains(
                IncidentType.WRONG_WAY_DRIVER.incidentCode
            ) == true

            is SlowMovingVehicle, is SlowMovingMaintenanceVehicle -> {
                // Slow-moving and maintenance vehicles pass this step regardless of any
                // configuration.
                true
            }

            else -> {
                // Event classes that are not listed are never allowed.
                false
            }
        }
        // A configured event must also pass EventFilter.isRelevant, the same filter that
        // acceptance uses on its own.
        return isValidReport && EventFilter.isRelevant(event, context)
    }

    /**
     * SingletonHolder builds the shared instance from the constructor reference, so every caller
     * of the factory gets one service per process.
     */
    companion object FACTORY : SingletonHolder<CitsServiceImpl>(::CitsServiceImpl) {
        @JvmField
        val geoHashes = listOf(
            GeoHash.fromGeohashString("u173c"),
            GeoHash.fromGeohashString("u173f"),
            GeoHash.fromGeohashString("u173g"),
            GeoHash.fromGeohashString("u1739"),
            GeoHash.fromGeohashString("u173d")
        )
    }

}
