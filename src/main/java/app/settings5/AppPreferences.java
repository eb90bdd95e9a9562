/*
 * Defines typed preference keys, each a stored name with a default, and static helpers that read
 * and write them in the app's default SharedPreferences. Many later fields are aliases that point
 * to an earlier PrefKey, so some keys are reached by up to eight names and edit one stored value.
 * Every getter passes pref.getKey() and falls back to a default when nothing is stored. Every
 * putter writes with commit(), which blocks until the value is saved.
 */
package app.settings5;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import nl.talririx.fmcore.data.model.vehicle.VehicleType;
import nl.talririx.fmcore.models.enums.TrafficLightMovement;
import app.prefs.PrefKey;

/**
 * This object contains all possible settings for the application
 */
public final class AppPreferences {

	/**
	 * Still referenced by four aliases below, so reads and writes of those names reach this
	 * deprecated key.
	 */
	@Deprecated(forRemoval = true, since = "13.11")
	public final static PrefKey<Boolean> autoStartBluetooth = new PrefKey<>("pref_auto_start_bluetooth", true);
	@Deprecated(forRemoval = true, since = "13.11")
	public final static PrefKey<Boolean> autoCloseBluetooth = new PrefKey<>("pref_auto_close_bluetooth", true);
	/**
	 * Stored under "pref_auto_close" with default true; autoCloseActive reads the same value.
	 */
	public final static PrefKey<Boolean> vehicleTypeDefault = new PrefKey<>("pref_auto_close", true);
	/**
	 * Defaults to 0 until written.
	 */
	public final static PrefKey<Long> appUsedForeground = new PrefKey<>("pref_app_used_foreground", 0L);

	/**
	 * Signal durations in seconds. Each has several aliases below, and some alias names mention
	 * distance or level but still store into these same keys.
	 */
	public final static PrefKey<Integer> signalSpeedTrapSeconds = new PrefKey<>("pref_signal_speed_trap_seconds", 30);
	public final static PrefKey<Integer> signalSpeedCamSeconds = new PrefKey<>("pref_signal_speed_cam_seconds", 20);
	public final static PrefKey<Integer> signalSectionControlSeconds = new PrefKey<>("pref_signal_section_control_seconds", 20);
	public final static PrefKey<Integer> signalTrafficJamSeconds = new PrefKey<>("pref_signal_traffic_jam_seconds", 30);
	public final static PrefKey<Integer> signalHotspotsSeconds = new PrefKey<>("pref_signal_hotspots_seconds", 20);
	/**
	 * Stored under the road-works key; five aliases, including one named exactly like that key
	 * string, point to this object.
	 */
	public final static PrefKey<Integer> signalAlraRexSeconds = new PrefKey<>("pref_signal_road_works_seconds", 20);
	/**
	 * Defaults to 10; maximumSpeedSignal is its only alias.
	 */
	public final static PrefKey<Integer> signalMaximumSpeed = new PrefKey<>("pref_signal_maximumspeed", 10);

	/**
	 * Defaults to an empty string, unlike the two boolean flags that follow.
	 */
	public final static PrefKey<String> signalAvgSpeedCheckTooFast = new PrefKey<>("pref_signal_avgspeedcheck_too_fast", "");
	public final static PrefKey<Boolean> signalPaalWhenTooFast = new PrefKey<>("pref_signal_paal_when_too_fast", false);
	public final static PrefKey<Boolean> signalAvgSpeedCheckWhenTooFast = new PrefKey<>("pref_signal_avg_speed_check_when_too_fast", true);

	/**
	 * The default is a single filter type name; speedCamMutedTypes aliases it.
	 */
	public final static PrefKey<String> flitspaalFilterTypes = new PrefKey<>("pref_flitspaal_filtertypes", "NL_Traffic_Filtering_Cam");
	/**
	 * Empty by default; speedCamMutedIds and disabledSpeedCamsPref both name this key.
	 */
	public final static PrefKey<String> flitspaalFilterId = new PrefKey<>("pref_flitspaal_filterid", "");
	public final static PrefKey<String> incidentFilterId = new PrefKey<>("pref_incident_filterid", "");

	/**
	 * incidentSignal below aliases this deprecated key and suppresses the deprecation warning to
	 * do so.
	 */
	@Deprecated
	public final static PrefKey<Boolean> signalIncidentEnabled = new PrefKey<>("pref_signal_incident_enabled", true);

	public final static PrefKey<Boolean> signalVibrate = new PrefKey<>("pref_signal_vibrate", false);
	public final static PrefKey<Boolean> signalVibrateLong = new PrefKey<>("pref_signal_vibratelong", false);

	/**
	 * Stores an AudioManager stream constant as an int: alarm stream by default, and music stream
	 * for the Bluetooth variant.
	 */
	public final static PrefKey<Integer> forceAudioStream = new PrefKey<>("pref_force_audiostream", AudioManager.STREAM_ALARM);
	public final static PrefKey<Integer> forceAudioStreamBluetooth = new PrefKey<>("pref_force_audiostream_bluetooth", AudioManager.STREAM_MUSIC);
	public final static PrefKey<Boolean> forceSpeaker = new PrefKey<>("pref_force_speaker", false);
	public final static PrefKey<Boolean> forceMediaStream = new PrefKey<>("pref_force_media_stream", false);
	public final static PrefKey<Boolean> forceAlarmStream = new PrefKey<>("pref_force_alarm_stream", false);
	/**
	 * Sound on startup.
	 */
	public final static PrefKey<Boolean> startupSound = new PrefKey<>("pref_startup_sound", false);
	/**
	 * Extra sounds
	 */
	public final static PrefKey<Boolean> fullSound = new PrefKey<>("pref_full_sound", false);
	public final static PrefKey<Boolean> shutdownSound = new PrefKey<>("pref_shutdown_sound", false);
	public final static PrefKey<Boolean> migrateStartupSound = new PrefKey<>("pref_migrate_startup_sound", false);
	public final static PrefKey<Boolean> frontSpeakerFix = new PrefKey<>("pref_front_speaker_fix", false);

	/**
	 * Amount of delay before the audioSignal gets played.
	 */
	public final static PrefKey<Float> audioDelay = new PrefKey<>("pref_audio_delay", 1F);
	/**
	 * HSP_ENABLED below names this same key.
	 */
	public final static PrefKey<Boolean> simulateCallFix = new PrefKey<>("pref_simulate_call_fix", false);
	public final static PrefKey<Boolean> forceAudioStreamVolume = new PrefKey<>("pref_force_audiostream_volume", false);

	/**
	 * socialMediaBlockerPreference is the same object.
	 */
	public final static PrefKey<Boolean> blockSocialMedia = new PrefKey<>("pref_block_socialmedia", false);

	static {
		new PrefKey<>("pref_nightmode", false);
	}

	/**
	 * Key strings as stored; roadFiltersNl and roadFiltersBe alias these two.
	 */
	public final static PrefKey<String> favorites = new PrefKey<>("favorieten", "");
	public final static PrefKey<String> favoritesBe = new PrefKey<>("favorieten-be", "");

	/**
	 * Aliased by seven names, from isProActive to reportsAheadToggle, so any of them toggles
	 * "pref_fm_pro_active".
	 */
	public final static PrefKey<Boolean> fmProActive = new PrefKey<>("pref_fm_pro_active", false);
	/**
	 * reportsAheadMode names this debug key, while reportsAheadToggle names fmProActive.
	 */
	public final static PrefKey<Boolean> fmProActiveDebug = new PrefKey<>("pref_fm_pro_active_debug", false);
	/**
	 * IS_SUPERHERO, isSuperhero, isSuperHeroActive and SUPERHERO_ACTIVE all read this key.
	 */
	public final static PrefKey<Boolean> fmSuperheroActive = new PrefKey<>("pref_fm_superhero_active", false);

	static {
		new PrefKey<>("pref_parking_last_checked_if_modified_v2", 0L);
		new PrefKey<>("pref_parking_BE_last_checked_if_modified_v2", 0L);
		new PrefKey<>("pref_language_config_last_checked_if_modified", 0L);
		new PrefKey<>("pref_language_config_last_version_download", 0);
	}

	/**
	 * Bluetooth
	 */
	public final static PrefKey<Boolean> bluetoothStopNotification = new PrefKey<>("pref_bluetooth_stop_notification", true);
	/**
	 * Reads -1 until written; AUTOSTART_TRIP_STARTED is the same key.
	 */
	public final static PrefKey<Long> startTimeBluetooth = new PrefKey<>("pref_start_time_bluetooth", -1L);
	public final static PrefKey<Boolean> bluetoothAutostartActiveService = new PrefKey<>("pref_bluetooth_autostart_active_service", false);

	/**
	 * Overlay
	 */
	public final static PrefKey<Boolean> showOverlay = new PrefKey<>("pref_show_overlay", false);

	static {
		new PrefKey<>("pref_show_overlay_hor", true);
	}

	/**
	 * 4411
	 */
	public final static PrefKey<String> authToken4411 = new PrefKey<>("auth_token_4411", "");

	static {
		new PrefKey<>("recent_license_plate_4411", "");
		new PrefKey<>("recent_license_plate_country_4411", 0);

		new PrefKey<>("pref_enable_new_walkthrough", false);

		// Account - notification
		new PrefKey<>("pref_account_notification_count", 0);
	}

	/**
	 * Parking - active parking session notification
	 */
	public final static PrefKey<Boolean> parkingActiveSessionNotificationEnabled = new PrefKey<>("parking_active_session_notification_enabled", true);
	public final static PrefKey<Boolean> parkingActiveSessionSuggestionEnabled = new PrefKey<>("parking_active_session_suggestion_enabled", true);
	/**
	 * Defaults to 60; PARKING_NOTIFICATION_INTERVAL and PARKING_INTERVAL both name it.
	 */
	public final static PrefKey<Long> parkingActiveSessionNotificationInterval = new PrefKey<>("parking_active_session_notification_interval", 60L);

	/**
	 * Vehicle
	 */
	public final static PrefKey<String> vehicleType = new PrefKey<>("pref_vehicle_type", VehicleType.CAR.name());
	/**
	 * Dimensions default to 0, and the MAX_*_CM and MAX_WEIGHT_KG aliases read them.
	 */
	public final static PrefKey<Integer> vehicleHeight = new PrefKey<>("pref_vehicle_height", 0);
	public final static PrefKey<Integer> vehicleWidth = new PrefKey<>("pref_vehicle_width", 0);
	public final static PrefKey<Integer> vehicleWeight = new PrefKey<>("pref_vehicle_weight", 0);

	static {
		new PrefKey<>("pref_vehicle_trailer", false);
		new PrefKey<>("pref_vehicle_weight_trailer", 0);

		// Cits
		new PrefKey<>("pref_cits_force_all_vris", TrafficLightMovement.KEEP_DEFAULT.name());
	}

	/**
	 * Names the callers use for the keys above. Each is the same PrefKey object, so every name reads
	 * and writes one stored value.
	 */
	public final static PrefKey<Boolean> AUTO_START_ON_CONNECT = autoStartBluetooth;
	public final static PrefKey<Boolean> autoStartOnConnectPref = autoStartBluetooth;
	public final static PrefKey<Boolean> autoStartOnConnectPreference = autoStartBluetooth;
	public final static PrefKey<Boolean> bluetoothAutoStart = autoStartBluetooth;
	public final static PrefKey<Boolean> autoCloseOnDisconnectPref = autoCloseBluetooth;
	public final static PrefKey<Boolean> bluetoothAutoStop = autoCloseBluetooth;
	/**
	 * Reads the "pref_auto_close" key held by vehicleTypeDefault, not autoCloseBluetooth.
	 */
	public final static PrefKey<Boolean> autoCloseActive = vehicleTypeDefault;
	public final static PrefKey<Long> AUTOSTART_TRIP_STARTED = startTimeBluetooth;

	/**
	 * Four names share "pref_signal_speed_trap_seconds", so writing speedTrapDistance also changes
	 * speedTrapSeconds.
	 */
	public final static PrefKey<Integer> speedTrapSeconds = signalSpeedTrapSeconds;
	public final static PrefKey<Integer> notificationSecondsFlitser = signalSpeedTrapSeconds;
	public final static PrefKey<Integer> speedTrapPref = signalSpeedTrapSeconds;
	public final static PrefKey<Integer> speedTrapDistance = signalSpeedTrapSeconds;
	public final static PrefKey<Integer> speedCamSeconds = signalSpeedCamSeconds;
	public final static PrefKey<Integer> notificationSecondsPaal = signalSpeedCamSeconds;
	public final static PrefKey<Integer> speedcamSignal = signalSpeedCamSeconds;
	/**
	 * Five names, including maxSpeedOffset, edit the section-control seconds.
	 */
	public final static PrefKey<Integer> sectionControlSeconds = signalSectionControlSeconds;
	public final static PrefKey<Integer> notificationSecondsTraject = signalSectionControlSeconds;
	public final static PrefKey<Integer> avgSpeedPref = signalSectionControlSeconds;
	public final static PrefKey<Integer> avgSpeedDistance = signalSectionControlSeconds;
	public final static PrefKey<Integer> maxSpeedOffset = signalSectionControlSeconds;
	/**
	 * Six names share the traffic-jam seconds key, distanceAheadDetectionEnabled among them,
	 * although it is an Integer key.
	 */
	public final static PrefKey<Integer> trafficJamSeconds = signalTrafficJamSeconds;
	public final static PrefKey<Integer> notificationSecondsTrafficBeginning = signalTrafficJamSeconds;
	public final static PrefKey<Integer> trafficJamPref = signalTrafficJamSeconds;
	public final static PrefKey<Integer> trafficJamDistance = signalTrafficJamSeconds;
	public final static PrefKey<Integer> distanceAheadDetectionEnabled = signalTrafficJamSeconds;
	public final static PrefKey<Integer> farendJamSignal = signalTrafficJamSeconds;
	/**
	 * Five names, including sensitivityLevel, edit the hotspot seconds.
	 */
	public final static PrefKey<Integer> hotspotSeconds = signalHotspotsSeconds;
	public final static PrefKey<Integer> notificationSecondsHotspots = signalHotspotsSeconds;
	public final static PrefKey<Integer> policeHotspotPref = signalHotspotsSeconds;
	public final static PrefKey<Integer> policeHotspotDistance = signalHotspotsSeconds;
	public final static PrefKey<Integer> sensitivityLevel = signalHotspotsSeconds;
	public final static PrefKey<Integer> alraRexSeconds = signalAlraRexSeconds;
	public final static PrefKey<Integer> wegwerkenSignalleringSeconden = signalAlraRexSeconds;
	public final static PrefKey<Integer> pref_signal_road_works_seconds = signalAlraRexSeconds;
	public final static PrefKey<Integer> alrarexPref = signalAlraRexSeconds;
	public final static PrefKey<Integer> roadworkSignal = signalAlraRexSeconds;
	public final static PrefKey<Integer> maximumSpeedSignal = signalMaximumSpeed;
	/**
	 * A Boolean alias of the speed-cam-when-too-fast flag.
	 */
	public final static PrefKey<Boolean> speedCamSignalTooFast = signalPaalWhenTooFast;
	public final static PrefKey<String> speedCamMutedTypes = flitspaalFilterTypes;
	public final static PrefKey<String> speedCamMutedIds = flitspaalFilterId;
	public final static PrefKey<String> disabledSpeedCamsPref = flitspaalFilterId;
	@SuppressWarnings("deprecation")
	public final static PrefKey<Boolean> incidentSignal = signalIncidentEnabled;
	public final static PrefKey<Boolean> vibrateShort = signalVibrate;
	public final static PrefKey<Boolean> vibrateLong = signalVibrateLong;

	/**
	 * FORCE_SPEAKER and enabledPref both write "pref_force_speaker".
	 */
	public final static PrefKey<Boolean> FORCE_SPEAKER = forceSpeaker;
	public final static PrefKey<Boolean> enabledPref = forceSpeaker;
	/**
	 * Toggles the front speaker key under another name.
	 */
	public final static PrefKey<Boolean> SOUND_TOGGLE_KEY = frontSpeakerFix;
	public final static PrefKey<Boolean> HSP_ENABLED = simulateCallFix;
	public final static PrefKey<Boolean> playStartupSound = startupSound;
	/**
	 * playShutdownSound and playSoundWhenClosing are one key.
	 */
	public final static PrefKey<Boolean> playShutdownSound = shutdownSound;
	public final static PrefKey<Boolean> playSoundWhenClosing = shutdownSound;
	public final static PrefKey<Boolean> socialMediaBlockerPreference = blockSocialMedia;
	public final static PrefKey<String> roadFiltersNl = favorites;
	public final static PrefKey<String> roadFiltersBe = favoritesBe;

	/**
	 * A change made through any of these names is seen by all the others, since they share one
	 * stored boolean.
	 */
	public final static PrefKey<Boolean> isProActive = fmProActive;
	public final static PrefKey<Boolean> isActive = fmProActive;
	public final static PrefKey<Boolean> PRO_USER = fmProActive;
	public final static PrefKey<Boolean> PRO_PURCHASED = fmProActive;
	public final static PrefKey<Boolean> PRO_LEGACY_ACTIVE = fmProActive;
	public final static PrefKey<Boolean> proSubscriptionFlag = fmProActive;
	public final static PrefKey<Boolean> reportsAheadToggle = fmProActive;
	public final static PrefKey<Boolean> reportsAheadMode = fmProActiveDebug;
	public final static PrefKey<Boolean> isSuperHeroActive = fmSuperheroActive;
	public final static PrefKey<Boolean> isSuperhero = fmSuperheroActive;
	public final static PrefKey<Boolean> IS_SUPERHERO = fmSuperheroActive;
	public final static PrefKey<Boolean> SUPERHERO_ACTIVE = fmSuperheroActive;

	/**
	 * OVERLAY_ENABLED is the showOverlay key.
	 */
	public final static PrefKey<Boolean> OVERLAY_ENABLED = showOverlay;
	public final static PrefKey<Boolean> PARKING_NOTIFICATION_ENABLED = parkingActiveSessionNotificationEnabled;
	/**
	 * Two names for the suggestion flag.
	 */
	public final static PrefKey<Boolean> PARKING_SUGGESTION = parkingActiveSessionSuggestionEnabled;
	public final static PrefKey<Boolean> PARKING_SUGGESTION_ENABLED = parkingActiveSessionSuggestionEnabled;
	public final static PrefKey<Long> PARKING_NOTIFICATION_INTERVAL = parkingActiveSessionNotificationInterval;
	public final static PrefKey<Long> PARKING_INTERVAL = parkingActiveSessionNotificationInterval;

	public final static PrefKey<String> VEHICLE_TYPE = vehicleType;
	public final static PrefKey<String> vehicleTypePreference = vehicleType;
	public final static PrefKey<Integer> MAX_HEIGHT_CM = vehicleHeight;
	public final static PrefKey<Integer> MAX_WIDTH_CM = vehicleWidth;
	public final static PrefKey<Integer> MAX_WEIGHT_KG = vehicleWeight;

	/**
	 * Keys only their callers name. Lists of ids are stored as one '~'-joined string.
	 */
	public final static PrefKey<Integer> vehicleAxles = new PrefKey<>("pref_vehicle_axles", 0);
	/**
	 * Both favorite lists are empty strings by default, meaning no ids.
	 */
	public final static PrefKey<String> favoriteSpeedCams = new PrefKey<>("pref_favorite_speed_cams", "");
	public final static PrefKey<String> favoriteIncidents = new PrefKey<>("pref_favorite_incidents", "");
	/**
	 * Same object as favoriteIncidents, so saved reports and favorite incidents are one stored
	 * string.
	 */
	public final static PrefKey<String> savedReportsKey = favoriteIncidents;
	public final static PrefKey<String> ignoredEventIds = new PrefKey<>("pref_ignored_event_ids", "");
	/**
	 * A separate key from fmProActive; proGiftFlag names the same one.
	 */
	public final static PrefKey<Boolean> PRO_GRANTED = new PrefKey<>("pref_fm_pro_granted", false);
	public final static PrefKey<Boolean> proGiftFlag = PRO_GRANTED;
	public final static PrefKey<Boolean> proTrialFlag = new PrefKey<>("pref_fm_pro_trial", false);
	/**
	 * Defaults to true, unlike most flags here.
	 */
	public final static PrefKey<Boolean> TRACK_AUTO_CLOSE_SOURCE = new PrefKey<>("pref_track_auto_close_source", true);
	/**
	 * Each of these three signals defaults to 20 seconds.
	 */
	public final static PrefKey<Integer> overviewSignal = new PrefKey<>("pref_signal_overview_seconds", 20);
	public final static PrefKey<Integer> brakeSignal = new PrefKey<>("pref_signal_brake_seconds", 20);
	public final static PrefKey<Integer> cautionSignal = new PrefKey<>("pref_signal_caution_seconds", 20);

	/**
	 * Traffic lights (VRI): the old per-light signal values, and the flags they were migrated to.
	 */
	public final static PrefKey<Integer> vriSignalOne = new PrefKey<>("pref_vri_signal_one", 0);
	public final static PrefKey<Integer> vriSignalTwo = new PrefKey<>("pref_vri_signal_two", 0);
	/**
	 * Enabled flags default to true.
	 */
	public final static PrefKey<Boolean> vriSignalOneEnabled = new PrefKey<>("pref_vri_signal_one_enabled", true);
	public final static PrefKey<Boolean> vriSignalTwoEnabled = new PrefKey<>("pref_vri_signal_two_enabled", true);

	/**
	 * Utilities
	 */
	public static void putBooleanPref(Context context, PrefKey<Boolean> pref, Boolean value) {
		// Each call looks up the default preferences again. Passing a null value throws
		// NullPointerException when it is unboxed.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean(pref.getKey(), value).commit();
	}

	public static Boolean getBooleanPref(Context context, PrefKey<Boolean> pref) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns the key's default when nothing is stored under its name.
		return prefs.getBoolean(pref.getKey(), pref.getDefaultValue());
	}

	public static void putLongPref(Context context, PrefKey<Long> pref, Long value) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Writes synchronously; the boolean result of commit() is not checked.
		prefs.edit().putLong(pref.getKey(), value).commit();
	}

	public static Long getLongPref(Context context, PrefKey<Long> pref) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns the key's default, such as -1 for startTimeBluetooth, when nothing is stored.
		return prefs.getLong(pref.getKey(), pref.getDefaultValue());
	}

	public static void putIntPref(Context context, PrefKey<Integer> pref, Integer value) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A null value fails on unboxing before anything is written.
		prefs.edit().putInt(pref.getKey(), value).commit();
	}

	public static Integer getIntPref(Context context, PrefKey<Integer> pref, @Nullable Integer def) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A non-null def overrides the key's default: for signalSpeedTrapSeconds with nothing
		// stored, def 5 gives 5 and def null gives 30.
		return prefs.getInt(pref.getKey(), (def == null) ? pref.getDefaultValue() : def);
	}

	public static void putStringPref(Context context, PrefKey<String> pref, String value) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Unlike the other putters, this takes a null value and passes it on to putString.
		prefs.edit().putString(pref.getKey(), value).commit();
	}

	public static String getStringPref(Context context, PrefKey<String> pref) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Empty-string defaults come back as "" rather than null when the key was never written.
		return prefs.getString(pref.getKey(), pref.getDefaultValue());
	}

	public static Float getFloatPref(Context context, PrefKey<Float> pref) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// audioDelay, for example, reads 1.0 until it is written.
		return prefs.getFloat(pref.getKey(), pref.getDefaultValue());
	}

	/**
	 * getBoolean, isEnabled and readPreference all return getBooleanPref; isEnabled also unboxes
	 * the result to a primitive.
	 */
	public static Boolean getBoolean(Context context, PrefKey<Boolean> pref) {
		return getBooleanPref(context, pref);
	}

	public static boolean isEnabled(Context context, PrefKey<Boolean> pref) {
		return getBooleanPref(context, pref);
	}

	public static Boolean readPreference(Context context, PrefKey<Boolean> pref) {
		return getBooleanPref(context, pref);
	}

	/**
	 * put and savePreference both delegate to putBooleanPref and commit synchronously.
	 */
	public static void put(Context context, PrefKey<Boolean> pref, Boolean value) {
		putBooleanPref(context, pref, value);
	}

	public static void savePreference(Context context, PrefKey<Boolean> pref, Boolean value) {
		putBooleanPref(context, pref, value);
	}

	/**
	 * Thin pass-throughs for Long keys.
	 */
	public static Long getLong(Context context, PrefKey<Long> pref) {
		return getLongPref(context, pref);
	}

	public static void putLong(Context context, PrefKey<Long> pref, Long value) {
		putLongPref(context, pref, value);
	}

	/**
	 * Same result as getStringPref.
	 */
	public static String getPrefValue(Context context, PrefKey<String> pref) {
		return getStringPref(context, pref);
	}
}
