/*
 * Declares the app's preference keys as PrefKey objects, each pairing a stored name with a default
 * whose type fixes the value type, and provides getPreferences for the backing file. Properties
 * and init blocks run once, in declaration order, when PrefKeys is first used. As a result, each
 * key and each default instance is created a single time and shared by all callers. Keys marked
 * @JvmField are exposed as plain fields to Java callers.
 */
package app.progress

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.prefs.PrefKey
import nl.talririx.fmcore.data.enums.RouteProvider
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.fmcore.models.data.Gmp
import nl.talririx.fmcore.models.data.tripdata.TripData
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.fmcore.models.enums.RelativeVolumeType
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState

/**
 * Holds all [PrefKey] definitions.
 */

object PrefKeys {
    /**
     * The explicit String? type argument allows the null default; the parked-car coordinates are
     * stored as strings.
     */
    val PARKED_CAR_LATITUDE = PrefKey<String?>("pref_parked_car_latitude", null)
    val PARKED_CAR_LONGITUDE = PrefKey<String?>("pref_parked_car_longitude", null)

    // region speedcam signals

    @JvmField
    val signalFlitser = PrefKey(
        "pref_signal_flitser",
        true
    )
    /**
     * The Harder Boolean keys and their New counterparts, typed by AlertSignalTypes, are separate
     * stored names, so a value saved under one never shows up under the other.
     */
    val signalFlitserHarder = PrefKey("pref_signal_flitser_harder", false)
    val signalFlitserHarderNew = PrefKey(
        "pref_signal_flitser_harder_new",
        AlertSignalTypes.DEFAULT
    )
    val signalMaximumSpeedHarder = PrefKey(
        "pref_signal_maximum_speed_harder",
        AlertSignalTypes.DEFAULT
    )
    val signalFlitspaalHarder = PrefKey(
        "pref_signal_flitspaal_harder",
        false
    )
    val signalFlitspaalHarderNew = PrefKey("pref_signal_flitspaal_harder_new", AlertSignalTypes.DEFAULT)

    val legacyConversionNewSoundsOptions = PrefKey("legacy_conversion_new_sounds_options", false)
    val signalHotspotHarder = PrefKey("pref_signal_hotspot_harder", false)
    val signalHotspotHarderNew = PrefKey("pref_signal_hotspot_harder_new", AlertSignalTypes.DEFAULT)
    /**
     * The property name differs from its stored name; only the string reaches storage, so renaming
     * the property keeps saved values, while changing the string loses them.
     */
    val enableSignalMidaLix = PrefKey("pref_enable_signal_speed_traps", true)
    val signalHotspotSignalEnabled = PrefKey("pref_signal_hotspot_signal_enabled", true)
    /**
     * enableHotspotSignal and signalHotspotSignalEnabled are two distinct stored names, each
     * defaulting to true, so they can hold different values.
     */
    val enableHotspotSignal = PrefKey("pref_enable_hotspot_signal", true)
    val enableSafetyVehiclesSignal = PrefKey("pref_enable_safety_vehicles_signal", true)
    val enableBridgeOpeningsSignal = PrefKey("pref_enable_bridge_openings_signal", true)
    val enableRailwayCrossingsSignal = PrefKey("pref_enable_railway_crossings_signal", true)
    val enableIncidentAnimalSignal = PrefKey("pref_enable_incident_animal_signal", true)
    val enableIncidentSignal = PrefKey("pref_enable_incident_signal", true)
    val enableMaxSpeedSignal = PrefKey("pref_enable_max_speed_signal", true)
    val weavingSectionSliedrechtSignal = PrefKey("pref_weaving_section_sliedrecht_signal", true)
    val weatherConditionsSignal = PrefKey("pref_weather_conditions_signal", true)
    @JvmField
    val signalPaal = PrefKey("pref_signal_paal", true)
	@JvmField
	val enableTrafficCams = PrefKey("pref_enable_traffic_cams", true)

    @JvmField
    val filemeldingenEnabled = PrefKey("pref_filemeldingen_enabled", true)

    @JvmField
    val signalTraject = PrefKey("pref_signal_traject", true)
    @JvmField
    val citsLaneClosedEnabled = PrefKey("pref_cits_lane_closed_enabled", true)
    val slipperyRoadEnabled = PrefKey("pref_slippery_road_enabled", true)
    val personOnRoadEnabled = PrefKey("pref_person_on_road_enabled", true)
    val safetyVehicles = PrefKey("pref_safety_vehicles", true)

    @JvmField
    val signalIncidentTypeBumpyRoad = PrefKey("pref_signal_incident_type_bumpy_road", false)
    val signalIncidentTypeBumpyRoadSound = PrefKey("pref_signal_incident_type_bumpy_road_sound", true)
    @JvmField
    val signalIncidentTypeStationaryVehicle = PrefKey("pref_signal_incident_type_stationary_vehicle", true)
    @JvmField
    val signalIncidentTypeAlraRex = PrefKey("pref_signal_incident_type_road_works", true)
    val signalIncidentTypeAccident = PrefKey("pref_signal_incident_type_accident", true)
    @JvmField
    val signalIncidentTypeRoadClosures = PrefKey("pref_signal_incident_type_road_closures", true)
    val signalIncidentsWeatherAlerts = PrefKey("pref_signal_incidents_weather_alerts", true)
    val signalIncidentsAnimalAlerts = PrefKey("pref_signal_incidents_animal_alerts", true)
    @JvmField
    val signalIncidentTypeOther = PrefKey("pref_signal_incident_type_other", true)
    val signalIncidentTypeObstacle = PrefKey("pref_signal_incident_type_obstacle", true)

    /**
     * This is one of the few signal keys defaulting to false, like signalIncidentsEnvironmentZone
     * and signalMaximumSpeed below.
     */
    val fmProHotspotsEnabled = PrefKey("pref_fm_pro_hotspots_enabled", false)
    val signalIncidentsEnvironmentZone = PrefKey("pref_signal_incidents_environment_zone", false)
    val signalMaximumSpeed = PrefKey("pref_signal_maximum_speed", false)
    val signalAvgSpeedTrapBeginning = PrefKey("pref_signal_avg_speed_trap_beginning", true)
    val signalAvgSpeedTrapEnd = PrefKey("pref_signal_avg_speed_trap_end", true)
    val signalAlraRexBeginning = PrefKey("pref_signal_road_works_beginning", true)
    val signalAlraRexEnd = PrefKey("pref_signal_road_works_end", true)
    val signalTrafficJamBeginning = PrefKey("pref_signal_traffic_jam_beginning", true)
    val signalTrafficJamEnd = PrefKey("pref_signal_traffic_jam_end", true)
    @JvmField
    val bridgeOpeningsEnabled = PrefKey("pref_bridge_openings_enabled", true)
    val railwayCrossingsEnabled = PrefKey("pref_railway_crossings_enabled", true)
    val infrabelEnabled = PrefKey("infrabel_enabled", true)
    /**
     * Unlike most keys, this one and the next use a config_ prefix; the string must stay unchanged
     * for saved values to be found.
     */
    val talveRaEnabled = PrefKey("config_trip_logging_enabled", true)
    val pitStopEnabled = PrefKey("config_pit_stop_enabled", false)

    // endregion signals

    val weefvakSliedrechtEnabled = PrefKey("pref_weefvak_sliedrecht_enabled", true)

    // Sound file lookups whose results are not kept
    init {
        // Reading an enum entry forces SoundFiles to initialize, here in the middle of PrefKeys'
        // own initialization, between the keys above and those below.
        SoundFiles.SUBTLE_BEEP.fileName
        SoundFiles.SUBTLE_BEEP.fileName
        SoundFiles.SUBTLE_BEEP.fileName
    }

    /**
     * The stored name carries a suffix, so switching to another name makes every user read the
     * false default again until a value is stored.
     */
    @JvmField
    val newPolicyAccepted = PrefKey("pref_new_policy_accepted_16_10_2019", false)

    /** newPolicyAccepted for the Java readers that reach it through PrefKeys.INSTANCE. */
    fun getNewPolicyAccepted(): PrefKey<Boolean> = newPolicyAccepted

    val userCountryCode = PrefKey("pref_user_country_code", "")
    /**
     * The default is the text FOLLOW_BEARING, stored as a plain string rather than an enum.
     */
    val mapFollowState = PrefKey("pref_core_map_follow_state", "FOLLOW_BEARING")

    /**
     * The null as String? cast makes the inferred value type nullable, with a null default.
     */
    val fcdId = PrefKey("pref_fcd_id", null as String?)

    val lastRouteInfo = PrefKey("pref_last_route_info", "")

    val volume = PrefKey("pref_volume", 1.0f)
    val forceSystemVolume = PrefKey("pref_force_system_volume", true)

    /**
     * Stores RelativeVolumeType.LOUDER.index rather than the enum itself, so readers must map the
     * stored number back to a type.
     */
    val relativeVolume = PrefKey("key_relative_volume", RelativeVolumeType.LOUDER.index)

    val forceLocale = PrefKey("pref_force_locale", "")
    val forceLocaleCountry = PrefKey("pref_force_locale_country", "")
    val citsBaseUrl = PrefKey("pref_cits_base_url", null as String?)
    val shouldMigrateCitsBaseUrl = PrefKey("pref_should_migrate_cits_base_url", true)
    /**
     * saveTimestamp reads this JSON text, puts the current millis under a given name, and writes
     * it back, storing an empty string when the map ends up empty.
     */
    val speedcamCorrectionMap = PrefKey("pref_speedcam_correction_map", "")

    @JvmField
    val fcdEnabled = PrefKey("pref_fcd_enabled", true)
    val gpsCollectInterval = PrefKey("pref_gps_collect_interval", 10)
    val gpsSendInterval = PrefKey("pref_gps_send_interval", 49)

    val finishedTutorial1 = PrefKey("pref_finished_tutorial1", false)

    @JvmField
    val automaticZoomMap = PrefKey("pref_automatic_zoom_map", true)
    /**
     * The 15.0f and 45.0f literals make these Float keys; an integer literal would have made them
     * Int keys.
     */
    val zoomLevel = PrefKey("pref_zoom_level", 15.0f)
    val mapTilt = PrefKey("pref_map_tilt", 45.0f)

    @JvmField
    val automaticNorthAlwaysUpMap = PrefKey("pref_automatic_north_always_up_map", false)
    val automaticNightmode = PrefKey("pref_automatic_nightmode", true)
    val nightmodeForceActive = PrefKey("pref_nightmode_force_active", false)

    /**
     * A single TripData is built here, once, when PrefKeys initializes.
     */
    val sessionTripData = PrefKey("pref_session_trip_data", TripData())

    val priorityRequest = PrefKey("pref_priority_request", false)

    val lastKnownLatS = PrefKey("pref_last_known_lat_s", "")
    val lastKnownLngS = PrefKey("pref_last_known_lng_s", "")

    val vehicleProfiles = PrefKey("pref_vehicle_profiles", "")

    /**
     * 0L makes this a Long key, starting at zero until a value is stored.
     */
    val environmentalZonesLastModified = PrefKey("pref_environmental_zones_last_modified", 0L)
    val environmentalZones = PrefKey("key_environmental_zones", "")

    /**
     * Set defaults are MutableSet instances built once at initialization; the visited-countries
     * and visited-provinces keys each get their own.
     */
    val userVisitedCountries = PrefKey("user_visited_countries", mutableSetOf<String>())
    val userFinishedNavigation = PrefKey("user_finished_navigation", 0)
    val userUsedAppConsecutivelyCurrent = PrefKey("user_used_app_consecutively_current", 1)
    val userUsedAppConsecutivelyTop = PrefKey("user_used_app_consecutively_top", 1)
    /**
     * 0f makes this a Float key, unlike the Int counters beside it; userKilometersDriven is also
     * Float.
     */
    val userUfoKmDriven = PrefKey("user_ufo_km_driven", 0f)
    val userWasPro = PrefKey("user_was_pro", false)
    /**
     * The -1L default, on a Long key, sets it apart from the 0 defaults of the counters around it.
     */
    val userLastUsedApp = PrefKey("user_last_used_app", -1L)
    val userTimesInTraffic = PrefKey("user_times_in_traffic", 0)
    val userTimesSpotted = PrefKey("user_times_spotted", 0)
    val userKilometersDriven = PrefKey("user_kilometers_driven", 0f)
    val userVisitedProvinces = PrefKey("user_visited_provinces", mutableSetOf<String>())
    val userAvoidedSpeeding = PrefKey("user_avoided_speeding", 0)
    @JvmField
    val fmProHighestSpeed = PrefKey("pref_fm_pro_highest_speed", 0)
    @JvmField
    val fmProZerotohundred = PrefKey("pref_fm_pro_zerotohundred", 0f)

    /**
     * The stored name ends in _2, so values saved under any other name are not read by this key.
     */
    val journeyMillisecondsTraveled = PrefKey("pref_journey_milliseconds_traveled_2", 0L)

    val userParkedOnce = PrefKey("pref_user_parked_once", false)

    val achievementIdsShown = PrefKey("achievement_ids_shown", mutableSetOf<String>())
    val achievementIdsShownToUser = PrefKey("achievement_ids_shown_to_user", mutableSetOf<String>())
    @JvmField
    val achievementNotificationsEnabled = PrefKey("achievement_notifications_enabled", true)

    val trafficEnterpriseUuid = PrefKey("pref_traffic_enterprise_uuid", "")

    /**
     * The default UserPin.DEFAULT_USER_PIN_WHITE makes this a UserPin-typed key.
     */
    @JvmField
    val currentUserPin = PrefKey("pref_current_user_pin", UserPin.DEFAULT_USER_PIN_WHITE)
    val logview = PrefKey("pref_logview", false)

    val gasStationBottomSheetShown = PrefKey("pref_gas_station_bottom_sheet_shown", false)

    val fmProIsGoogleLogin = PrefKey("pref_fm_pro_is_google_login", false)
    val fmProGoogleId = PrefKey("pref_fm_pro_google_id", "")
    val fmSpeechCommandState= PrefKey("pref_fm_speech_command_state", SpeechCommandsState.ON)
    
    /**
     * Typed by RouteProvider; the default applies until a provider is stored.
     */
    val selectedRouteProvider = PrefKey("pref_selected_route_provider", RouteProvider.BE_MOBILE)

    // Sets that are created but not kept
    init {
        mutableSetOf<String>()
        mutableSetOf<String>()
    }

    val useAltLocationProvider = PrefKey("use_alt_location_provider", false)
    
    /**
     * Gmp() is built once, during initialization, as this key's default.
     */
    val gmpKeys = PrefKey("pref_gmp_keys", Gmp())

    /**
     * The keys below are ArrayList<String> keys with empty defaults; each prod and beta variant
     * has its own stored name.
     */
    val geoMessagingReportsEnabledForCountry = PrefKey("pref_geo_messaging_reports_enabled_for_country", arrayListOf<String>())
    val prodNlGmpTypes = PrefKey("pref_prod_nl_gmp_types", arrayListOf<String>())
    val betaEmergencies = PrefKey("pref_beta_emergencies", false)
    val prodEmergencies = PrefKey("pref_prod_emergencies", false)
    val betaNlGmpTypes = PrefKey("pref_beta_nl_gmp_types", arrayListOf<String>())
    val prodBeGmpTypes = PrefKey("pref_prod_be_gmp_types", arrayListOf<String>())
    val betaBeGmpTypes = PrefKey("pref_beta_be_gmp_types", arrayListOf<String>())
    val prodGmpTrafficJams = PrefKey("pref_prod_gmp_traffic_jams", arrayListOf<String>())
    val betaGmpTrafficJams = PrefKey("pref_beta_gmp_traffic_jams", arrayListOf<String>())

    val enableGmpLogging = PrefKey("pref_enable_gmp_logging", false)
    @JvmField
    val savedConfigPrivacyDate = PrefKey("pref_saved_config_privacy_date", "policy-16-10-2019")
    val savedConfigPrivacyTexts = PrefKey("pref_saved_config_privacy_texts", "")

    // Device model check whose result is not kept
    init {
        Build.MODEL.contains("SM-G95") || Build.MODEL.contains("SM-G93")
    }

    val serviceVehicleWarningsEnabled = PrefKey("pref_service_vehicle_warnings_enabled", true)
    val serviceVehicleWarningSound = PrefKey("pref_service_vehicle_warning_sound", true)

    /** Obtains the SharedPreferences instance associated with the [Context] */
    fun getPreferences(context: Context): SharedPreferences {
        // packageName plus _preferences is the file name used by Android's default shared
        // preferences, so this opens the same store as
        // PreferenceManager.getDefaultSharedPreferences, and MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

}
