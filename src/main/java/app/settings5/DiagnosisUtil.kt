/*
 * Builds a diagnostic zip archive from JSON snapshots of cached locations, saved trips and grouped
 * preference values, together with zipped log files. zipDiagnosis drives the flow. It writes each
 * JSON file into the app's private files directory through writeJsonToFile or saveTripsJson,
 * collects those File objects plus the ones returned by LogArchiver.archiveFile, and passes the
 * list to LogArchiver.zipFiles. savePreferencesJson nests five category objects from the
 * get*PreferencesJson builders. Each builder catches JSONException itself and returns whatever it
 * filled before the failure. Location and trip data are included only when logPrivacyData is
 * enabled.
 */
package app.settings5

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.account2.AccountManager
import app.core.coroutines.launchInScope
import app.location2.AppLocationService
import app.log2.AppLog
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.progress.LogArchiver
import app.progress.PrefKeys
import app.settings5.PreferenceKeys.bluetoothPairs
import app.settings5.PreferenceKeys.enableCustomSpokenNavigationInstructions
import app.settings5.PreferenceKeys.enableCustomSpokenWarnings
import app.settings5.PreferenceKeys.fmOneAutoStart
import app.settings5.PreferenceKeys.fmProExpireDate
import app.settings5.PreferenceKeys.fmProLastValidate
import app.settings5.PreferenceKeys.fmProUserShowAds
import app.settings5.PreferenceKeys.forceLocale
import app.settings5.PreferenceKeys.forceLocaleCountry
import app.settings5.PreferenceKeys.logPrivacyData
import app.settings5.PreferenceKeys.motionAutoStart
import app.settings5.PreferenceKeys.motionAutoStartBg
import app.settings5.PreferenceKeys.muteSoundWhileCalling
import trips.TripStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.talririx.models.data.talnelio.Trip
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date

object DiagnosisUtil {
  /**
   * Returns false as soon as any JSON snapshot fails to be written, before anything is zipped.
   * Otherwise it returns the result of zipFiles. Log archives for which archiveFile returns null
   * are left out of the list and do not cause a failure.
   */
  suspend fun zipDiagnosis(context: Context): Boolean {
    val filesToZip = ArrayList<File>()

    // When logPrivacyData is disabled, the archive holds only preferences.json and the log
    // archives.
    if (logPrivacyData.isEnabled(context)) {
      // Save cached locations
      var success =
          try {
            // A JSONException from toJson is turned into false here, so the early return below
            // aborts the whole diagnosis.
            writeJsonToFile(
                context,
                AppLocationService.holder.getInstance(context).toJson(),
                "cached_locations.json")
          } catch (ignore: JSONException) {
            false
          }
      if (!success) {
        return false
      }
      // openFileOutput writes into context.filesDir, so the File is rebuilt from that directory
      // and the same literal name. If the two names differ, a file that was never written would be
      // passed to zipFiles.
      filesToZip.add(File(context.filesDir, "cached_locations.json"))

      // Save trips json
      if (PrefKeys.talveRaEnabled.getBoolean(context)) {
        success =
            try {
              val json = getTripsJson(context)
              // saveTripsJson writes to the fixed name "saved_trips.json", which is why the same
              // literal is added to the list below.
              saveTripsJson(context, json)
            } catch (ignore: JSONException) {
              false
            }
        if (!success) {
          return false
        }
        filesToZip.add(File(context.filesDir, "saved_trips.json"))
      }
    }

    // Save app preferences
    if (!savePreferencesJson(context)) return false
    // savePreferencesJson writes "preferences.json" through writeJsonToFile, which also uses
    // filesDir, so this path matches.
    filesToZip.add(File(context.filesDir, "preferences.json"))

    // Add log files
    LogArchiver.archiveFile(context, "log.", "logfiles.zip")?.let { filesToZip.add(it) }
    LogArchiver.archiveFile(context, "log_data", "log_datafiles.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_cits", "log_citsfiles.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_wdw", "log_wdwfiles.zip")?.let { filesToZip.add(it) }
    LogArchiver.archiveFile(context, "log_navigation", "log_navigationfiles.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_notification", "log_notificationfiles.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_autostart", "log_autostart.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_route_guidance", "log_route_guidance.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_parking.", "log_parking.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_location_updates", "log_location_updates.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_memory", "log_memory.zip")?.let {
      filesToZip.add(it)
    }
    LogArchiver.archiveFile(context, "log_reports_ahead", "log_reports_ahead.zip")?.let {
      filesToZip.add(it)
    }

    // This zip is not built here. It is added only if a file already sits at this path, which is
    // the same filesDir location, written as a string path.
    val dotLogFile = File("${context.filesDir}/log_flitsmeisterdot.zip")
    if (dotLogFile.exists()) {
      filesToZip.add(dotLogFile)
    }
    LogArchiver.archiveFile(
            context, "log_talririx_device", "log_flitsmeisterdevice.zip")
        ?.let { filesToZip.add(it) }

    LogArchiver.archiveFile(context, "log_whats_new", "log_whatsnew.zip")?.let {
      filesToZip.add(it)
    }

    // The JSON snapshots and the per-category log zips are not removed here and stay in filesDir
    // after zipping.
    return LogArchiver.zipFiles(context, "app_diagnosis.zip", filesToZip)
  }

  /**
   * Paired devices are written as btDevice0, btDevice1 and so on, then followed by the motion,
   * auto-start and permission flags. A JSONException stops filling partway through and returns the
   * keys that were already put.
   */
  suspend fun getAutoStartPreferencesJson(context: Context): JSONObject {
    val json = JSONObject()
    val dataStore = AppDataStore.getDataStore2(context)
    val autoStartBluetooth =
        Preference(dataStore, booleanPreferencesKey("pref_bluetooth_auto_start_enabled"), false)
    try {
      // Auto-start bluetooth
      var i = 0
      // An unset preference falls back to an empty string before parsing. For example, two parsed
      // pairs give the keys btDevice0 and btDevice1 and leave i at 2, so autoStartBluetooth is
      // reported. With no pairs, i stays 0 and only the "info" text is written instead of the
      // flag.
      val devices = bluetoothPairs.getStringOrDefault(context, "")
      for ((deviceAddress, deviceName) in UrlParser.parseJsonMap(devices)) {
        val deviceJson = JSONObject()
        deviceJson.put("deviceAddress", deviceAddress)
        deviceJson.put("deviceName", deviceName)
        json.put("btDevice$i", deviceJson)
        i++
      }
      if (i <= 0) {
        json.put("info", "No bluetooth devices paired in settings")
      } else {
        json.put("autoStartBluetooth", autoStartBluetooth.get())
      }

      // Auto-start on motion
      json.put("autoStartMotion", motionAutoStart.isEnabled(context))
      json.put("autoStartMotionInBackground", motionAutoStartBg.isEnabled(context))

      json.put("autoStartTalririxOne", fmOneAutoStart.isEnabled(context))

      // Background location permission
      val hasBgLocationPermission =
          ContextCompat.checkSelfPermission(
              context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
              PackageManager.PERMISSION_GRANTED
      json.put("autoStartBackgroundLocationPermissionGranted", hasBgLocationPermission)
    } catch (e: JSONException) {
      AppLog.logError("Exception getting app preferences json: $e")
    }
    return json
  }

  /**
   * This is not a suspend function, so the single DataStore read below runs inside runBlocking.
   * That blocks the calling thread, including when it is called from the suspend
   * savePreferencesJson.
   */
  fun getAudioPreferencesJson(context: Context): JSONObject {
    val json = JSONObject()
    try {
      // Audio/sound routing preferences
      json.put(
          "force_audiostream",
          getStreamName(
              AppPreferences.getIntPref(context, AppPreferences.forceAudioStream, null)))
      json.put(
          "force_audiostream_bluetooth",
          getStreamName(
              AppPreferences.getIntPref(context, AppPreferences.forceAudioStreamBluetooth, null)))
      json.put(
          "force_audiostream_volume",
          AppPreferences.getBooleanPref(context, AppPreferences.forceAudioStreamVolume))
      json.put("force_speaker", AppPreferences.getBooleanPref(context, AppPreferences.forceSpeaker))
      json.put(
          "play_startup_sound",
          AppPreferences.getBooleanPref(context, AppPreferences.playStartupSound))
      json.put(
          "play_shutdown_sound",
          AppPreferences.getBooleanPref(context, AppPreferences.playShutdownSound))
      json.put("sound_volume", PrefKeys.volume.getValue(context, null))
      json.put("mute_sound_while_calling", muteSoundWhileCalling.isEnabled(context))
      json.put(
          "front_speaker_fix",
          AppPreferences.getBooleanPref(context, AppPreferences.frontSpeakerFix))
      json.put(
          "simulate_call_fix",
          AppPreferences.getBooleanPref(context, AppPreferences.simulateCallFix))
      // Spoken signals
      json.put("signal_speech_warnings", enableCustomSpokenWarnings.isEnabled(context))
      json.put(
          "signal_speech_navigation", enableCustomSpokenNavigationInstructions.isEnabled(context))
      // Vibration
      json.put("vibrate_short", AppPreferences.getBooleanPref(context, AppPreferences.vibrateShort))
      // The Preference wrapper is created on every call, with false as its default, for the key
      // "pref_signal_vibrate_normal".
      runBlocking {
        val dataStore = AppDataStore.getDataStore2(context)
        val vibrateNormal =
            Preference(dataStore, booleanPreferencesKey("pref_signal_vibrate_normal"), false)
        json.put("vibrate_normal", vibrateNormal.get())
      }
      json.put("vibrate_long", AppPreferences.getBooleanPref(context, AppPreferences.vibrateLong))
    } catch (e: JSONException) {
      AppLog.logError("Exception getting app preferences json: $e")
    }
    return json
  }

  /**
   * Maps an AudioManager stream constant to its name with the raw value in parentheses. For
   * example, STREAM_MUSIC (3) gives "STREAM_MUSIC (3)", and an unlisted value such as 99 gives
   * "STREAM_UNKNOWN (99)". The opening parenthesis is part of each branch, and the closing one is
   * appended with the number below.
   */
  fun getStreamName(forceAudioStream: Int): String {
    var name =
        when (forceAudioStream) {
          AudioManager.STREAM_VOICE_CALL -> "STREAM_VOICE_CALL ("
          AudioManager.STREAM_SYSTEM -> "STREAM_SYSTEM ("
          AudioManager.STREAM_RING -> "STREAM_RING ("
          AudioManager.STREAM_MUSIC -> "STREAM_MUSIC ("
          AudioManager.STREAM_ALARM -> "STREAM_ALARM ("
          AudioManager.STREAM_NOTIFICATION -> "STREAM_NOTIFICATION ("
          AudioManager.STREAM_DTMF -> "STREAM_DTMF ("
          else -> "STREAM_UNKNOWN ("
        }
    name += "$forceAudioStream)"
    return name
  }

  fun getProPreferencesJson(context: Context): JSONObject {
    val json = JSONObject()
    try {
      json.put("is_active", AppPreferences.getBooleanPref(context, AppPreferences.isActive))
      json.put("is_superhero", AppPreferences.getBooleanPref(context, AppPreferences.isSuperhero))
      json.put("show_ads", fmProUserShowAds.isEnabled(context))
      // Only whether AccountManager currently holds a non-null user is reported, not any user
      // details.
      json.put("user_logged_in", AccountManager.getInstance(context).user != null)
      // SimpleDateFormat uses the device's default locale and time zone. Date(long) reads the
      // stored value as milliseconds since the epoch, so a stored 0 prints the epoch start in
      // local time.
      val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
      json.put("last_validated", sdf.format(Date(fmProLastValidate.getLong(context))))
      json.put("expiration_date", sdf.format(Date(fmProExpireDate.getLong(context))))
    } catch (e: JSONException) {
      AppLog.logError("Exception getting app preferences json: $e")
    }
    return json
  }

  fun getGeneralPreferencesJson(context: Context): JSONObject {
    val json = JSONObject()
    try {
      // Nightmode preferences
      json.put("nightmode_automatic", PrefKeys.automaticNightmode.isEnabled(context))
      json.put("nightmode_force_active", PrefKeys.nightmodeForceActive.isEnabled(context))
      json.put("fcd_enabled", PrefKeys.fcdEnabled.isEnabled(context))
      // Locale / language preferences
      json.put("language_locale", forceLocale.getString(context))
      json.put("language_country", forceLocaleCountry.getString(context))
    } catch (e: JSONException) {
      AppLog.logError("Exception getting app preferences json: $e")
    }
    return json
  }

  fun getSignalPreferencesJson(context: Context): JSONObject {
    val json = JSONObject()
    try {
      // Signals / warnings and notifications
      json.put("speed_trap_signal", PrefKeys.signalFlitser.isEnabled(context))
      // Each "_seconds" entry reports the preference's defaultValue, not a value read from
      // storage. The cast to Number followed by toInt accepts either an Int or a Long default. A
      // default that is not a Number throws ClassCastException, which the JSONException handler
      // below does not catch.
      json.put(
          "speed_trap_seconds",
          (AppPreferences.notificationSecondsFlitser.defaultValue as Number).toInt())
      json.put("speed_cam_signal", PrefKeys.signalPaal.isEnabled(context))
      json.put(
          "speed_cam_signal_too_fast",
          AppPreferences.getBooleanPref(context, AppPreferences.speedCamSignalTooFast))
      json.put(
          "speed_cam_seconds",
          (AppPreferences.notificationSecondsPaal.defaultValue as Number).toInt())
      // getPrefValue returns the stored value as it is. With org.json, put with a null value
      // removes the key instead of writing null, so a missing value leaves the key out.
      json.put(
          "speed_cam_muted_types",
          AppPreferences.getPrefValue(context, AppPreferences.speedCamMutedTypes))
      json.put(
          "speed_cam_muted_ids",
          AppPreferences.getPrefValue(context, AppPreferences.speedCamMutedIds))
      json.put("avg_speed_check_signal", PrefKeys.signalTraject.isEnabled(context))
      json.put(
          "avg_speed_check_seconds",
          (AppPreferences.notificationSecondsTraject.defaultValue as Number).toInt())
      json.put("traffic_jam_signal", PrefKeys.signalTrafficJamBeginning.isEnabled(context))
      json.put(
          "traffic_jam_seconds",
          (AppPreferences.notificationSecondsTrafficBeginning.defaultValue as Number).toInt())
      json.put("hotspot_signal", PrefKeys.fmProHotspotsEnabled.isEnabled(context))
      json.put(
          "hotspot_seconds",
          (AppPreferences.notificationSecondsHotspots.defaultValue as Number).toInt())
      json.put(
          "incident_signal", AppPreferences.getBooleanPref(context, AppPreferences.incidentSignal))
      // Extra warnings
      json.put("early_warning_enabled", PrefKeys.enableIncidentSignal.isEnabled(context))
      json.put(
          "early_warning_railway_crossing", PrefKeys.railwayCrossingsEnabled.isEnabled(context))
      json.put("early_warning_bride_open", PrefKeys.bridgeOpeningsEnabled.isEnabled(context))
      json.put(
          "early_warning_weaving_section_sliedrecht",
          PrefKeys.weefvakSliedrechtEnabled.isEnabled(context))
      json.put(
          "pref_signal_road_works_seconds",
          (AppPreferences.pref_signal_road_works_seconds.defaultValue as Number).toInt())
    } catch (e: JSONException) {
      AppLog.logError("Exception reading app preferences json: $e")
    }
    return json
  }

  @Suppress("BlockingMethodInNonBlockingContext")
  suspend fun savePreferencesJson(context: Context): Boolean {
    try {
      val json = JSONObject()
      json.put("bluetoothPrefs", getAutoStartPreferencesJson(context))
      json.put("audioPrefs", getAudioPreferencesJson(context))
      json.put("signalPrefs", getSignalPreferencesJson(context))
      json.put("proPrefs", getProPreferencesJson(context))
      json.put("otherPrefs", getGeneralPreferencesJson(context))

      if (!writeJsonToFile(context, json, "preferences.json")) return false
    } catch (e: JSONException) {
      AppLog.logError("Exception writing app preferences json: $e")
      return false
    }
    return true
  }

  @Suppress("BlockingMethodInNonBlockingContext")
  fun writeJsonToFile(context: Context, json: JSONObject, fileName: String): Boolean {
    var outputStreamWriter: OutputStreamWriter? = null
    var outputStream: FileOutputStream? = null
    try {
      outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
      outputStreamWriter = OutputStreamWriter(outputStream, "UTF-8")
      outputStreamWriter.write(json.toString())
      outputStreamWriter.flush()
    } catch (e: Exception) {
      AppLog.logError("Exception writing object to file: $e")
      return false
    } finally {
      try {
        outputStreamWriter?.close()
        outputStream?.close()
      } catch (e: IOException) {
        AppLog.logError("Exception writing object to file: $e")
      }
    }
    return true
  }

  @Suppress("BlockingMethodInNonBlockingContext")
  fun saveTripsJson(context: Context, json: JSONArray): Boolean {
    var outputStreamWriter: OutputStreamWriter? = null
    var outputStream: FileOutputStream? = null
    try {
      outputStream = context.openFileOutput("saved_trips.json", Context.MODE_PRIVATE)
      outputStreamWriter = OutputStreamWriter(outputStream, "UTF-8")
      outputStreamWriter.write(json.toString())
      outputStreamWriter.flush()
    } catch (e: Exception) {
      return false
    } finally {
      try {
        outputStreamWriter?.close()
        outputStream?.close()
      } catch (e: IOException) {
        AppLog.logError("Exception writing json array to file: $e")
      }
    }
    return true
  }

  /**
   * Each Trip is destructured through its first five componentN functions in declaration order, so
   * the field mapping depends on the property order of Trip. An empty trip list still produces
   * "[]", which saveTripsJson then writes.
   */
  fun getTripsJson(context: Context): JSONArray {
    val trips = TripStore.holder.getInstance(context).trips
    val rootArray = JSONArray()
    for (trip: Trip in trips) {
      val (tripId, departure, departedAt, arrival, arrivedAt) = trip
      val tripObject = JSONObject()
      tripObject.put("id", tripId)
      // Coordinates are written as JSON numbers, while the two timestamps are written through
      // their toString form.
      tripObject.put("departureLat", departure.latitude)
      tripObject.put("departureLong", departure.longitude)
      tripObject.put("departedAt", departedAt.toString())
      tripObject.put("arrivalLat", arrival.latitude)
      tripObject.put("arrivalLong", arrival.longitude)
      tripObject.put("arrivedAt", arrivedAt.toString())
      rootArray.put(tripObject)
    }
    return rootArray
  }
}
