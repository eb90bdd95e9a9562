/*
 * Runs preference migrations at launch on the IO dispatcher, then reports completion on the main
 * thread. onExecute walks a fixed sequence of steps, many guarded by a marker preference written
 * once the step runs, so later launches skip them. migrateBluetoothAutostart keeps its own marker,
 * and setClosestPreferenceValue snaps stored durations onto allowed choices. The steps read and
 * write the default SharedPreferences through several key helpers, so a key written by one step
 * can guard a later one and the order matters.
 */
package galnomex

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.prefs.PrefKey
import app.task.LaunchTask
import app.codec.XorCodec
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.MapFollowState
import nl.talririx.models.enums.DeviceBatteryStatus
import app.progress.PrefKeys
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.settings5.UrlParser
import app.whatsnew.util.WhatsNewPrefKeys

/**
 * Task that migrates app preferences whenever necessary.
 */
class AppPreferenceLaunchTask(private val context: Context) : LaunchTask() {

    companion object {
        /**
         * Holder is built with LaunchTaskFactory as its creator, which constructs the task from a
         * Context.
         */
        @JvmField
        val instance = Holder(LaunchTaskFactory)
    }

    class Holder(creator: Function1<Context, AppPreferenceLaunchTask>) :
        SingletonHolder<AppPreferenceLaunchTask>(creator)

    private suspend fun migrateBluetoothAutostart() {
        /**
         * The second argument is the negated finishedTutorial1 flag, so for a marker that was
         * never written the outcome depends on whether the tutorial was finished.
         */
        val isMigrated = PrefKey(
            "migrated_bluetooth_autostart_preferences",
            !PrefKeys.finishedTutorial1.getBoolean(context),
        )
        if (isMigrated.getBoolean(context)) return
        AppLog.debugTagged("migrateBluetoothAutostartPreferences", "Migration started")

        /**
         * Auto start is carried over only when pairs exist: a stored true with an empty or missing
         * pairs string saves false.
         */
        val bluetoothAutoStart = AppPreferences.getBooleanPref(
            context,
            AppPreferences.bluetoothAutoStart,
        )
        val bluetoothPairs = UrlParser.parseJsonMap(
            PreferenceKeys.bluetoothPairs.getStringOrDefault(context, "") ?: "",
        )
        val serviceDispatcherBinder: EventSource =
            EntryPointAccessors.fromApplication(context.applicationContext, EventSource::class.java)
        serviceDispatcherBinder.flow.bluetoothAutoStartEnabled.save(
            bluetoothAutoStart && bluetoothPairs.isNotEmpty(),
        )
        AppLog.debugTagged(
            "migrateBluetoothAutostartPreferences",
            "Bluetooth auto start set to: ${bluetoothAutoStart && bluetoothPairs.isNotEmpty()}",
        )

        val bluetoothAutoStop = AppPreferences.getBooleanPref(
            context,
            AppPreferences.bluetoothAutoStop,
        )
        EntryPointAccessors.fromApplication(context.applicationContext, EventSource::class.java)
            .flow.bluetoothAutoStopEnabled.save(bluetoothAutoStop)
        AppLog.debugTagged(
            "migrateBluetoothAutostartPreferences",
            "Bluetooth auto stop set to: $bluetoothAutoStop",
        )

        /**
         * The marker is written last, so if an earlier call throws, this migration runs again on
         * the next launch.
         */
        isMigrated.putBoolean(context, true)
    }

    /**
     * Snaps a stored integer onto the nearest allowed value when it is not already one of them.
     * The list is sorted, and because of <= a tie keeps the later, larger value. For example, a
     * stored 45 with 0, 30, 60 gives diffs 45, 15, 15 and saves 60. An empty list leaves
     * closestInt null and nothing is written.
     */
    fun setClosestPreferenceValue(preference: PrefKey<Int?>, vararg intList: Int) {
        val durationInSeconds = AppPreferences.getIntPref(context, preference, null)
        if (!intList.contains(durationInSeconds)) {
            val sortedIntList = intList.sorted()

            var closestInt: Int? = null
            var closestSeconds: Int? = null
            for (approximate in sortedIntList) {
                val diff = abs(durationInSeconds - approximate)
                if (closestSeconds == null || diff <= closestSeconds) {
                    closestSeconds = diff
                    closestInt = approximate
                }
            }

            if (closestInt != null) {
                AppPreferences.putIntPref(context, preference, closestInt)
            }
        }
    }

    override fun getName(): String = "AppPreferenceLaunchTask"

    override fun onExecute() {
        launchInScope(Dispatchers.IO) {
            // The reroute flag doubles as the marker for the duration snapping and is set at the
            // end of this block.
            if (!PreferenceKeys.socratesRerouteEnabled.getBoolean(context)) {
                // Duration setting setup, only done once.
                setClosestPreferenceValue(AppPreferences.trafficJamSeconds, 0, 30, 60)
                setClosestPreferenceValue(AppPreferences.speedTrapSeconds, 10, 20, 30)
                setClosestPreferenceValue(AppPreferences.sectionControlSeconds, 10, 20)
                setClosestPreferenceValue(AppPreferences.speedCamSeconds, 10, 20)
                setClosestPreferenceValue(AppPreferences.hotspotSeconds, 10, 20)
                setClosestPreferenceValue(AppPreferences.alraRexSeconds, 10, 20, 30)
                PreferenceKeys.socratesRerouteEnabled.putBoolean(context, true)
            }

            if (!PreferenceKeys.vriSpeedAdviceEnabled.getBoolean(context)) {
                // Map the old signal values onto the enabled flags, only done once.
                val vriOne = AppPreferences.getIntPref(context, AppPreferences.vriSignalOne, null)
                val vriTwo = AppPreferences.getIntPref(context, AppPreferences.vriSignalTwo, null)
                // Only the pairs 4/4 and 3/3 change the enabled flags. Any other combination
                // leaves them as they were, yet the marker is still set.
                if (vriOne == 4 && vriTwo == 4) {
                    AppPreferences.putBooleanPref(context, AppPreferences.vriSignalOneEnabled, true)
                    AppPreferences.putBooleanPref(context, AppPreferences.vriSignalTwoEnabled, false)
                } else if (vriOne == 3 && vriTwo == 3) {
                    AppPreferences.putBooleanPref(context, AppPreferences.vriSignalOneEnabled, false)
                    AppPreferences.putBooleanPref(context, AppPreferences.vriSignalTwoEnabled, true)
                }
                PreferenceKeys.vriSpeedAdviceEnabled.putBoolean(context, true)
            }

            // The vmrules flag is set to true right after this check. Parking guidance is
            // therefore switched on only in a run where vmrules was still false while the reroute
            // flag was true.
            if (AppPreferences.getBooleanPref(
                    context,
                    PreferenceKeys.socratesRerouteEnabled,
                ) && !AppPreferences.getBooleanPref(
                    context,
                    PreferenceKeys.vmrulesRerouteEnabled,
                )
            ) {
                AppPreferences.putBooleanPref(
                    context,
                    PreferenceKeys.socratesParkingGuidanceEnabled,
                    true,
                )
            }

            AppPreferences.putBooleanPref(
                context,
                PreferenceKeys.vmrulesRerouteEnabled,
                true,
            )

            // commit writes synchronously, which fits here since the whole block runs on the IO
            // dispatcher.
            val preferences: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(context)
            if (preferences == null || !preferences.getBoolean("validated_map_settings", false)) {
                // A missing follow state counts as FOLLOW_BEARING. A stored name that is not an
                // enum constant makes valueOf throw IllegalArgumentException.
                if (MapFollowState.valueOf(
                        PrefKeys.mapFollowState.getString(context) ?: MapFollowState.FOLLOW_BEARING
                            .name
                    ) ==
                    MapFollowState.FOLLOW_NORTH
                ) {
                    PrefKeys.automaticNorthAlwaysUpMap.putBoolean(context, true)
                }
                PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean("validated_map_settings", true)
                    .commit()
            }

            PreferenceKeys.fmOneBluetoothAddress.also { preference ->
                val oldName = preference.getString(context)
                // The old address is moved into the persisted device info and then cleared, so the
                // move happens once.
                if (!oldName.isNullOrEmpty()) {
                    BleDeviceInformation.persistDeviceInfo(
                        context,
                        BleDeviceInformation(oldName),
                    )
                    preference.putString(context, null)
                }
            }

            (
                PreferenceManager.getDefaultSharedPreferences(
                    context,
                ).getString("bosch_wdw_key", "") ?: ""
                )
                .also { value ->
                    if (!TextUtils.isEmpty(value) &&
                        !PreferenceKeys.fmEncryptKeyEncoded.contains(context)
                    ) {
                        // An encoded copy is written only when the legacy value is non-empty and
                        // no encoded key exists yet, so an existing encoded value is never
                        // overwritten.
                        PreferenceKeys.fmEncryptKeyEncoded
                            .putString(context, XorCodec.encodeXor(value))
                    }
                }
            // The legacy raw key is removed on every run, whether or not it was copied, so later
            // runs find it empty.
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("bosch_wdw_key")
                .commit()

            // Despite its name, this holds the negation of the tutorial flag and serves as the
            // default for the volume marker. With the marker unset and the tutorial unfinished,
            // the default is true, so the volume change is skipped.
            val finishedTutorial = !PrefKeys.finishedTutorial1.getBoolean(context)
            @Suppress("UseIfInsteadOfWhen")
            when {
                !(
                    PreferenceManager.getDefaultSharedPreferences(context)
                        ?.getBoolean(
                            "verified_volume_settings_2",
                            finishedTutorial,
                        ) ?: finishedTutorial
                    ) -> {
                    // If system volume was already forced, volume is set to 1f; otherwise forcing
                    // is switched on.
                    if (AppPreferences.getBooleanPref(context, PrefKeys.forceSystemVolume)) {
                        PrefKeys.volume.putFloat(context, 1f)
                    } else {
                        PrefKeys.forceSystemVolume.putBoolean(context, true)
                    }
                }
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("verified_volume_settings_2", true).commit()

            // A non-empty forced locale is reset together with its country, so both forced-locale
            // keys end up empty.
            PreferenceKeys.forceLocale.also { preference ->
                if (!TextUtils.isEmpty(AppPreferences.getStringPref(context, preference))) {
                    AppPreferences.putStringPref(context, preference, "")
                    AppPreferences.putStringPref(
                        context,
                        PreferenceKeys.forceLocaleCountry,
                        "",
                    )
                }
            }

            val shouldMigrateCitsBaseUrl = PrefKeys.shouldMigrateCitsBaseUrl.getBoolean(context)
            var citsBaseUrl = PrefKeys.citsBaseUrl.getString(context)
            // Each known base URL name maps to its _ENCRYPTED counterpart, for example STAGING
            // becomes STAGING_ENCRYPTED, and unknown names are written back unchanged. The flag is
            // cleared only when a URL was stored, so a null URL leaves the migration pending.
            if (shouldMigrateCitsBaseUrl && citsBaseUrl != null) {
                citsBaseUrl = when (citsBaseUrl) {
                    "PRODUCTION" -> "PRODUCTION_ENCRYPTED"
                    "STAGING_DEBUG" -> "STAGING_DEBUG_ENCRYPTED"
                    "STAGING" -> "STAGING_ENCRYPTED"
                    "PRODUCTION_A" -> "PRODUCTION_A_ENCRYPTED"
                    "PRODUCTION_B" -> "PRODUCTION_B_ENCRYPTED"
                    "TEST_DEBUG" -> "TEST_DEBUG_ENCRYPTED"
                    "ACCEPTANCE" -> "ACCEPTANCE_ENCRYPTED"
                    "TEST" -> "TEST_ENCRYPTED"
                    "ACCEPTANCE_A" -> "ACCEPTANCE_A_ENCRYPTED"
                    "ACCEPTANCE_B" -> "ACCEPTANCE_B_ENCRYPTED"
                    else -> citsBaseUrl
                }
                PrefKeys.citsBaseUrl.putString(context, citsBaseUrl)
                PrefKeys.shouldMigrateCitsBaseUrl.putBoolean(context, false)
            }

            /*
             * Migrate from String to Object type notification battery
             */
            try {
                // SharedPreferences throws ClassCastException when the stored value is not a
                // boolean. That marks the old string format and triggers the conversion below.
                PreferenceKeys.fmTwoNotificationBattery.getBoolean(context)
            } catch (e: ClassCastException) {
                AppLog.debugTagged(
                    "validateFMTwoNotificationState",
                    "FM_TWO_BATTERY_SAVE Migration started...",
                )

                PreferenceKeys.fmTwoNotificationState.also { statePreference ->
                    PreferenceKeys.fmTwoNotificationBattery.also { batteryPreference ->
                        val fallback = PreferenceManager
                            .getDefaultSharedPreferences(context)
                            .getString(
                                batteryPreference.key,
                                Gson().toJson(batteryPreference.defaultValue),
                            )
                        // The old string is parsed as DeviceBatteryStatus JSON. A missing key
                        // falls back to the JSON of the battery preference's default value.
                        val old = Gson().fromJson(
                            fallback,
                            DeviceBatteryStatus::class.java,
                        )

                        val current = PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(
                                statePreference.key,
                                Gson().toJson(statePreference.defaultValue),
                            )
                        // The state preference is rewritten only when its JSON differs from the
                        // re-serialized old value.
                        if (current != Gson().toJson(old)) {
                            statePreference.putString(context, Gson().toJson(old))
                        }

                        // Storing a boolean replaces the string, so the read above stops throwing
                        // and this conversion runs once.
                        batteryPreference.putBoolean(context, false)
                    }
                }

                AppLog.debugTagged(
                    "validateFMTwoNotificationState",
                    "FM_TWO_BATTERY_SAVE Migration succeeded!",
                )
            }

            val whatsNewPreferences: SharedPreferences? =
                PreferenceManager.getDefaultSharedPreferences(context)
            if (whatsNewPreferences == null || !whatsNewPreferences.getBoolean(
                    "pref_whats_new_shown_validation",
                    false,
                )
            ) {
                // The marker is committed before the conversion, so a failure below does not make
                // the conversion run again.
                PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean("pref_whats_new_shown_validation", true)
                    .commit()

                val items = arrayListOf<String>()
                val json = PreferenceManager
                    .getDefaultSharedPreferences(context)
                    .getString("pref_already_shown_whats_new", Gson().toJson(items))

                // Malformed JSON and a null result both give an empty list, which skips the
                // conversion.
                val itemsAsList = try {
                    @Suppress("UNCHECKED_CAST")
                    Gson().fromJson(
                        json,
                        TypeToken.getParameterized(
                            ArrayList::class.java,
                            String::class.java,
                        ).type,
                    ) as ArrayList<String>? ?: arrayListOf()
                } catch (e: Exception) {
                    arrayListOf()
                }

                if (itemsAsList.isNotEmpty()) {
                    val mutableMap = hashMapOf<String, Long?>()
                    // Every already-shown entry is stamped with the current time in milliseconds,
                    // so ["a", "b"] becomes {"a": t, "b": t}. currentTimeMillis is read once per
                    // entry, so the stamps can differ slightly.
                    for (entry in itemsAsList) {
                        mutableMap[entry] = System.currentTimeMillis()
                    }

                    val appPrefObject = WhatsNewPrefKeys.logview
                    val fallbackLogview = PreferenceManager
                        .getDefaultSharedPreferences(context)
                        .getString(
                            appPrefObject.key,
                            Gson().toJson(appPrefObject.defaultValue),
                        )
                    val currentLogView = Gson().toJson(mutableMap)
                    // The logview key is written only when its stored JSON, or the default's JSON
                    // if the key is absent, differs from the new map.
                    if (fallbackLogview != currentLogView) {
                        appPrefObject.putString(context, Gson().toJson(mutableMap))
                    }
                }
            }

            // The bluetooth migration runs last, after all other steps on the IO dispatcher.
            migrateBluetoothAutostart()

            // Completion is reported on the main dispatcher, and only after every step above has
            // finished without throwing.
            withContext(Dispatchers.Main) {
                finish(true)
            }
        }
    }
}
