/*
 * Backs the warnings settings screen: it reads each warning type's on/off, pin and sound
 * preferences into one immutable UI state object per warning and exposes each through a read-only
 * StateFlow. It also writes the user's changes back to preferences. Every setter writes a
 * preference and then calls refreshState, which rebuilds all state objects from storage rather
 * than patching only the one that changed. refreshState also runs once at construction and again
 * on each emission of the repository's vmsEnabled and vriEnabled flows. Sound settings are kept in
 * two forms: a JSON-encoded AlertSignalTypes for pro signals and a plain boolean for the rest,
 * which getSoundSignal folds back into one AlertSignalTypes.
 */
package settings.warnings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.analytics2.AnalyticsLogger
import app.config2.CountryFilter
import app.guard.DriveFeatures
import app.progress.PrefKeys
import app.settings2.PreferencesStore
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.settings5.SignalScreenProFeatures
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import app.prefs.PrefKey
import nl.talririx.models.enums.SignalScreens
import nl.talririx.models.enums.playSound
import calvino.PoliceHotspotDataService

/**
 * application serves as the Context for every preference read and write, for sound playback and
 * for the database and hotspot singletons. settingsRepository supplies the VMS and VRI flows, and
 * proFeatureProvider answers sound and wrong-way queries.
 */
class WarningsSettingsViewModel @Inject constructor(
    val application: Application,
    internal val settingsRepository: PreferencesStore,
    internal val proFeatureProvider: DriveFeatures
) : ViewModel() {

    /**
     * Holds only whether a test sound is playing; playTestSound replaces it whole rather than
     * copying it.
     */
    private val settingsState = MutableStateFlow(WarningsSettingsUIState())
    @JvmField
    val settingsStateFlow = settingsState.asStateFlow()

    /**
     * Each warning type owns a private MutableStateFlow seeded with defaults and exposes it
     * through a public read-only flow. The init block runs after these initializers, so its
     * synchronous refreshState overwrites the seeded values before construction finishes.
     */
    private val animalsState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.ANIMALS))
    @JvmField
    val animalsStateFlow = animalsState.asStateFlow()


    private val bumpyRoadState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.BUMPY_ROAD))
    @JvmField
    val bumpyRoadStateFlow = bumpyRoadState.asStateFlow()

    private val briviNoState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.BORDER_CROSSING))
    @JvmField
    val briviNoStateFlow = briviNoState.asStateFlow()

    private val hopHopGasState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.HOP_HOP_GAS_EROP))
    val hopHopGasStateFlow: StateFlow<BasicWarningUIState> = hopHopGasState

    private val safetyVehiclesState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.SAFETY_VEHICLES))
    @JvmField
    val safetyVehiclesStateFlow = safetyVehiclesState.asStateFlow()

    private val serviceVehicleState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.SERVICE_VEHICLE))
    @JvmField
    val serviceVehicleStateFlow = serviceVehicleState.asStateFlow()

    /**
     * Created with soundSignalCanBeLoud = true; refreshState reads its sound with isPro = true, so
     * it carries a stored signal type rather than only on or off.
     */
    private val hotspotsState =
        MutableStateFlow(
            BasicWarningUIState(
                screenType = SignalScreens.HOTSPOTS,
                soundSignalCanBeLoud = true
            )
        )
    val hotspotsStateFlow = hotspotsState.asStateFlow()

    private val incidentState = MutableStateFlow(
        IncidentWarningUIState()
    )
    @JvmField
    val incidentStateFlow = incidentState.asStateFlow()

    /**
     * Starts enabled, unlike the other basic states, until refreshState replaces isEnabled with
     * the stored value.
     */
    private val trafficCamerasState = MutableStateFlow(
        BasicWarningUIState(
            screenType = SignalScreens.TRAFFIC_CAMERAS,
            isEnabled = true
        )
    )
    @JvmField
    val trafficCamerasStateFlow = trafficCamerasState.asStateFlow()

    /**
     * Holds the margin over the limit plus on/off and sound; refreshState reads its sound as a pro
     * signal.
     */
    private val maximumSpeedState = MutableStateFlow(
        MaximumSpeedWarningUIState()
    )
    @JvmField
    val maximumSpeedStateFlow = maximumSpeedState.asStateFlow()

    private val bridgeOpeningsState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.BRIDGE_OPENINGS))
    @JvmField
    val bridgeOpeningsStateFlow = bridgeOpeningsState.asStateFlow()

    private val railwayCrossingState =
        MutableStateFlow(BasicWarningUIState(screenType = SignalScreens.RAILWAY_CROSSING))
    @JvmField
    val railwayCrossingStateFlow = railwayCrossingState.asStateFlow()

    /**
     * Uses the trajectory shape because road works have separate sounds at the start and the end;
     * it is filled from the ROAD_WORKS preferences.
     */
    private val alraRexState = MutableStateFlow(
        TrajectoryWarningUIState(
            screenType = SignalScreens.ROAD_WORKS,
        )
    )
    @JvmField
    val alraRexStateFlow = alraRexState.asStateFlow()

    private val weefvakSliedrechtState = MutableStateFlow(
        BasicWarningUIState(screenType = SignalScreens.WEEFVAK_SLIEDRECHT)
    )

    private val slowVehicleState = MutableStateFlow(SlowVehicleWarningUIState())
    val slowVehicleStateFlow = slowVehicleState.asStateFlow()

    private val speedCamState = MutableStateFlow(
        SpeedCamWarningUIState()
    )
    @JvmField
    val speedCamStateFlow = speedCamState.asStateFlow()

    internal val speedCheckState = MutableStateFlow(
        SpeedCheckWarningUIState()
    )
    val speedCheckStateFlow = speedCheckState.asStateFlow()

    /**
     * Speed-trap settings, created with soundSignalCanBeLoud = true; its sound is read with isPro
     * = true through getMidaLixSoundSignal.
     */
    private val midaLixState =
        MutableStateFlow(
            BasicWarningUIState(
                screenType = SignalScreens.SPEED_TRAPS,
                soundSignalCanBeLoud = true
            )
        )
    @JvmField
    val midaLixStateFlow = midaLixState.asStateFlow()

    private val trafficJamsState =
        MutableStateFlow(TrajectoryWarningUIState(screenType = SignalScreens.TRAFFIC_JAMS))
    @JvmField
    val trafficJamsStateFlow = trafficJamsState.asStateFlow()

    private val wrongWayState = MutableStateFlow(
        WrongWayWarningUIState()
    )
    @JvmField
    val wrongWayStateFlow = wrongWayState.asStateFlow()

    /**
     * Only refreshState writes vriState and vmsState, and it does so inside a coroutine once the
     * repository flows produce a value; vmsState's laneClosedIsEnabled is the one field set
     * synchronously.
     */
    internal val vriState = MutableStateFlow(
        VRIWarningUIState()
    )
    val vriStateFlow: StateFlow<VRIWarningUIState> = vriState

    internal val vmsState = MutableStateFlow(
        VMSWarningUIState()
    )
    val vmsStateFlow: StateFlow<VMSWarningUIState> = vmsState


    data class WarningsSettingsUIState(
        val isPlayingTestSound: Boolean = false
    )

    /**
     * Shared shape for warnings with a single sound. soundSignal is DEFAULT or SILENT for
     * boolean-backed types and the stored type for pro ones. Where refreshState sets showPin, it
     * uses the same pro-feature check as isEnabled, so the two always agree.
     */
    data class BasicWarningUIState(
        @JvmField
        val screenType: SignalScreens,
        val soundSignalCanBeLoud: Boolean = false,
        val isEnabled: Boolean = false,
        val showPin: Boolean = true,
        val showSoundAlert: Boolean = true,
        val soundSignal: AlertSignalTypes = AlertSignalTypes.SILENT,
    )

    /**
     * Used for warnings with separate sounds at the beginning and at the end. refreshState forces
     * both showSound flags to true for road works and traffic jams.
     */
    data class TrajectoryWarningUIState(
        val screenType: SignalScreens,
        val showPin: Boolean = true,
        val isEnabled: Boolean = false,
        val soundAtBeginning: Boolean = false,
        val showSoundAtBeginning: Boolean = false,
        val soundAtEnd: Boolean = false,
        val showSoundAtEnd: Boolean = false,
        val soundWhenTooFast: Boolean = false,
    )

    /**
     * One flag per incident subtype, each from its own screen check, plus one sound shared by all
     * subtypes, which is read through the INCIDENT screen.
     */
    data class IncidentWarningUIState(
        @JvmField
        val accidentIsEnabled: Boolean = false,
        @JvmField
        val personOnTheRoadIsEnabled: Boolean = false,
        @JvmField
        val stationaryVehicleIsEnabled: Boolean = false,
        @JvmField
        val slipperyRoadIsEnabled: Boolean = false,
        @JvmField
        val obstacleIsEnabled: Boolean = false,
        @JvmField
        val roadClosureIsEnabled: Boolean = false,
        val serviceVehicleIsEnabled: Boolean = false,
        @JvmField
        val otherIsEnabled: Boolean = false,
        val soundSignal: AlertSignalTypes = AlertSignalTypes.SILENT,
    )

    /**
     * Filled from the AVG_SPEED_CHECKS preferences. It adds soundWhenTooFast, which refreshState
     * defaults to false when unset, unlike the sound flags, which default to true.
     */
    data class SpeedCheckWarningUIState(
        val isEnabled: Boolean = false,
        val showPin: Boolean = true,
        //beginning
        val soundAtBeginning: Boolean = false,
        val showSoundAtBeginning: Boolean = false,
        //end
        val soundAtEnd: Boolean = false,
        val showSoundAtEnd: Boolean = false,
        //too fast
        val soundWhenTooFast: Boolean = false,
        //others
        val showAvgSpeed: Boolean = true,
        val warnOnTooFast: Boolean = true
    )

    /**
     * onlyWhenTooFast defaults to false when the preference is missing; soundSignal is read as a
     * pro signal through getSpeedCamsSoundSignal.
     */
    data class SpeedCamWarningUIState(
        val isEnabled: Boolean = false,
        val showPin: Boolean = true,
        val showSoundAlert: Boolean = true,
        val onlyWhenTooFast: Boolean = false,
        val soundSignal: AlertSignalTypes = AlertSignalTypes.SILENT,
    )

    /**
     * speedOverLimit is the raw integer read from the maximum-speed int preference.
     */
    data class MaximumSpeedWarningUIState(
        val isEnabled: Boolean = false,
        val speedOverLimit: Int = 0,
        val soundSignal: AlertSignalTypes = AlertSignalTypes.SILENT,
    )

    /**
     * Both flags come from proFeatureProvider, and a null answer counts as true.
     */
    data class WrongWayWarningUIState(
        val warnOnApproach: Boolean = false,
        val warnOnSelf: Boolean = false
    )

    /**
     * Read straight from PreferenceKeys booleans rather than through the pro-feature check;
     * soundSignal is only ever DEFAULT or SILENT.
     */
    data class SlowVehicleWarningUIState(
        val isEnabled: Boolean = false,
        val warnOnSelf: Boolean = false,
        val soundSignal: AlertSignalTypes = AlertSignalTypes.SILENT,
    )

    data class VRIWarningUIState(val isEnabled: Boolean = false)
    data class VMSWarningUIState(
        val vmsEnabled: Boolean = false,
        val laneClosedIsEnabled: Boolean = false
    )

    /**
     * Filling the state first means observers see stored values as soon as the ViewModel exists,
     * before either repository flow has emitted.
     */
    init {
        refreshState()

        // Both collectors run in viewModelScope and stop when the ViewModel is cleared.
        viewModelScope.launch {
            // Every emission from either flow causes a full refreshState. refreshState does not
            // suspend, so collectLatest cannot cut a refresh short.
            settingsRepository.vmsEnabled.flow().collectLatest {
                refreshState()
            }
        }

        viewModelScope.launch {
            settingsRepository.vriEnabled.flow().collect {
                refreshState()
            }
        }
    }

    /**
     * Sets the playing flag before starting playback. The lambda passed to playSound resets it, so
     * when playSound invokes that lambda decides how long the flag stays true.
     */
    fun playTestSound(screenType: SignalScreens, isPremiumSignal: Boolean = true) {
        settingsState.value = WarningsSettingsUIState(isPlayingTestSound = true)
        screenType.playSound(application, isPremiumSignal) {
            settingsState.value =
                WarningsSettingsUIState(isPlayingTestSound = false)
        }
    }

    /**
     * For isPro, only SPEED_TRAPS, SPEED_CAMS, HOTSPOTS and MAXIMUM_SPEED have a stored type; any
     * other screen, or a null result, yields DEFAULT. Otherwise the screen's boolean is mapped:
     * true gives DEFAULT, while false, null or an unlisted screen give SILENT. For example,
     * ANIMALS with isPro false and isAnimalsSoundEnabled false gives SILENT, but ANIMALS with
     * isPro true gives DEFAULT because it has no pro branch.
     */
    private fun getSoundSignal(screens: SignalScreens, isPro: Boolean): AlertSignalTypes {
        // Pro signals store a sound type, the others only an on/off flag
        if (isPro) {
            val proSignal = when (screens) {
                SignalScreens.SPEED_TRAPS -> proFeatureProvider.getMidaLixSoundSignal(application)
                SignalScreens.SPEED_CAMS -> proFeatureProvider.getSpeedCamsSoundSignal(application)
                // The stored string is JSON; when the key is missing, the JSON of the key's
                // default value is parsed instead. A stored JSON null parses to null and so falls
                // through to DEFAULT.
                SignalScreens.HOTSPOTS -> Gson().fromJson(
                    PreferenceManager.getDefaultSharedPreferences(application).getString(
                        PrefKeys.signalHotspotHarderNew.key,
                        Gson().toJson(PrefKeys.signalHotspotHarderNew.defaultValue)
                    ),
                    AlertSignalTypes::class.java
                ) as AlertSignalTypes?

                SignalScreens.MAXIMUM_SPEED -> Gson().fromJson(
                    PreferenceManager.getDefaultSharedPreferences(application).getString(
                        PrefKeys.signalMaximumSpeedHarder.key,
                        Gson().toJson(PrefKeys.signalMaximumSpeedHarder.defaultValue)
                    ),
                    AlertSignalTypes::class.java
                ) as AlertSignalTypes?

                else -> null
            }

            return proSignal ?: AlertSignalTypes.DEFAULT
        }

        // The boolean comes from three different sources depending on the screen: PrefKeys,
        // PreferenceKeys or proFeatureProvider.
        val soundEnabled =
            when (screens) {
                SignalScreens.SPEED_TRAPS -> PrefKeys.enableSignalMidaLix.getBoolean(application)
                SignalScreens.SPEED_CAMS -> proFeatureProvider.isSpeedCamsSoundEnabled(application)
                SignalScreens.HOTSPOTS -> PrefKeys.enableHotspotSignal.getBoolean(application)
                SignalScreens.MAXIMUM_SPEED -> PrefKeys.enableMaxSpeedSignal.getBoolean(application)
                SignalScreens.BUMPY_ROAD -> PrefKeys.signalIncidentTypeBumpyRoadSound.getBoolean(
                    application
                )

                SignalScreens.BRIDGE_OPENINGS -> proFeatureProvider.isBridgeOpeningsSoundEnabled(application)
                SignalScreens.RAILWAY_CROSSING -> proFeatureProvider.isRailwayCrossingSoundEnabled(application)
                SignalScreens.ANIMALS -> proFeatureProvider.isAnimalsSoundEnabled(application)
                SignalScreens.SAFETY_VEHICLES -> PrefKeys.enableSafetyVehiclesSignal.getBoolean(
                    application
                )

                SignalScreens.WEEFVAK_SLIEDRECHT -> proFeatureProvider.isWeefvakSliedrechtSoundEnabled(
                    application
                )

                SignalScreens.INCIDENT -> proFeatureProvider.isIncidentSoundEnabled(application)
                SignalScreens.BORDER_CROSSING -> PreferenceKeys.briviNoWarningSound.getBoolean(
                    application
                )

                SignalScreens.SERVICE_VEHICLE -> PrefKeys.serviceVehicleWarningSound.getBoolean(
                    application
                )

                SignalScreens.HOP_HOP_GAS_EROP -> PreferenceKeys.hopHopGasEropWarningSound.getBoolean(
                    application
                )

                SignalScreens.TRAFFIC_CAMERAS -> {
                    PreferenceKeys.trafficCamWarningSound.getBoolean(application)
                }

                else -> null
            }

        // Comparing with true maps both false and null, including unlisted screens, to SILENT.
        return if (soundEnabled == true) {
            AlertSignalTypes.DEFAULT
        } else {
            AlertSignalTypes.SILENT
        }
    }

    /**
     * First writes the screen's on/off flag, true for any value other than SILENT, and skips it
     * when getScreenResource has no entry. Only for pro signals is the full type then stored as
     * JSON. For example, HOTSPOTS with SILENT and isProSignal true writes false to the flag and
     * the JSON of SILENT under signalHotspotHarderNew, which getSoundSignal(HOTSPOTS, true) then
     * reads back as SILENT.
     */
    fun updateSoundSignal(screenType: SignalScreens, isProSignal: Boolean, newValue: AlertSignalTypes) {

        if(newValue == AlertSignalTypes.SILENT){
            SignalScreenProFeatures.getScreenResource(screenType)?.putBoolean2(application, false)
        } else {
            SignalScreenProFeatures.getScreenResource(screenType)?.putBoolean2(application, true)
        }

        if (isProSignal) {

            // Only these four screens keep a typed pro signal; for any other screen only the
            // on/off flag above is written.
            val pref = when (screenType) {
                SignalScreens.SPEED_TRAPS -> PrefKeys.signalFlitserHarderNew
                SignalScreens.SPEED_CAMS -> PrefKeys.signalFlitspaalHarderNew
                SignalScreens.HOTSPOTS -> PrefKeys.signalHotspotHarderNew
                SignalScreens.MAXIMUM_SPEED -> PrefKeys.signalMaximumSpeedHarder
                else -> null
            }

            pref?.let {
                // The stored JSON is read with the encoded default as a fallback, so a missing key
                // compares against the default rather than against null.
                val localSetting = PreferenceManager.getDefaultSharedPreferences(application).getString(
                    it.key,
                    Gson().toJson(pref.defaultValue)
                )

                val newValueJson = Gson().toJson(newValue)

                // Compared as JSON text; when the encoded value matches, nothing is written.
                if (localSetting != newValueJson) {
                    pref.putString2(application, newValueJson)
                }
            }
        }


        // The UI is refreshed from what was stored rather than from newValue, so the flows show
        // the value read back.
        refreshState()
    }


    /**
     * Only the three trajectory screens have a beginning-sound preference; for any other screen
     * nothing is written and only refreshState runs.
     */
    fun setApproachWarningEnabled(screenType: SignalScreens, enabled: Boolean) {
        val pref = when (screenType) {
            SignalScreens.AVG_SPEED_CHECKS -> PrefKeys.signalAvgSpeedTrapBeginning
            SignalScreens.TRAFFIC_JAMS -> PrefKeys.signalTrafficJamBeginning
            SignalScreens.ROAD_WORKS -> PrefKeys.signalAlraRexBeginning
            else -> null
        }

        if (pref != null) {
            pref.putBoolean2(application, enabled)
        }

        refreshState()
    }


    /**
     * Same mapping as setApproachWarningEnabled, using the end-of-section keys; unmapped screens
     * only trigger a refresh.
     */
    fun setSelfWarningEnabled(screenType: SignalScreens, enabled: Boolean) {
        val pref = when (screenType) {
            SignalScreens.AVG_SPEED_CHECKS -> PrefKeys.signalAvgSpeedTrapEnd
            SignalScreens.TRAFFIC_JAMS -> PrefKeys.signalTrafficJamEnd
            SignalScreens.ROAD_WORKS -> PrefKeys.signalAlraRexEnd
            else -> null
        }

        if (pref != null) {
            pref.putBoolean2(application, enabled)
        }

        refreshState()
    }


    /**
     * Runs four steps in order: write the screen's enable preference, log an analytics event,
     * refresh every state, and for HOTSPOTS reload or clear hotspot data. Some screens have a
     * preference but no event: BORDER_CROSSING, HOP_HOP_GAS_EROP, TRAFFIC_CAMERAS and
     * SERVICE_VEHICLE are written but not logged.
     */
    fun toggleWarningEnabled(screenType: SignalScreens, enabled: Boolean) {

        val pref = when (screenType) {
            SignalScreens.SPEED_TRAPS -> PrefKeys.signalFlitser
            SignalScreens.SPEED_CAMS -> PrefKeys.signalPaal
            SignalScreens.AVG_SPEED_CHECKS -> PrefKeys.signalTraject
            SignalScreens.TRAFFIC_JAMS -> PrefKeys.filemeldingenEnabled
            SignalScreens.HOTSPOTS -> PrefKeys.fmProHotspotsEnabled
            SignalScreens.ROAD_WORKS -> PrefKeys.signalIncidentTypeAlraRex
            SignalScreens.RAILWAY_CROSSING -> PrefKeys.railwayCrossingsEnabled
            SignalScreens.BRIDGE_OPENINGS -> PrefKeys.bridgeOpeningsEnabled
            SignalScreens.WEEFVAK_SLIEDRECHT -> PrefKeys.weefvakSliedrechtEnabled
            SignalScreens.ANIMALS -> PrefKeys.signalIncidentsAnimalAlerts
            SignalScreens.MAXIMUM_SPEED -> PrefKeys.signalMaximumSpeed
            SignalScreens.BUMPY_ROAD -> PrefKeys.signalIncidentTypeBumpyRoad
            SignalScreens.STATIONARY_VEHICLE -> PrefKeys.signalIncidentTypeStationaryVehicle
            SignalScreens.ROAD_CLOSURE -> PrefKeys.signalIncidentTypeRoadClosures
            SignalScreens.ACCIDENT -> PrefKeys.signalIncidentTypeAccident
            SignalScreens.OTHER -> PrefKeys.signalIncidentTypeOther
            SignalScreens.OBSTACLE -> PrefKeys.signalIncidentTypeObstacle
            SignalScreens.LANE_CLOSED -> PrefKeys.citsLaneClosedEnabled
            SignalScreens.SAFETY_VEHICLES -> PrefKeys.safetyVehicles
            SignalScreens.SLIPPERY_ROAD -> PrefKeys.slipperyRoadEnabled
            SignalScreens.PERSON_ON_ROAD -> PrefKeys.personOnRoadEnabled
            SignalScreens.BORDER_CROSSING -> PreferenceKeys.briviNoWarning
            SignalScreens.HOP_HOP_GAS_EROP -> PreferenceKeys.hopHopGasEropWarning
            SignalScreens.TRAFFIC_CAMERAS -> PrefKeys.enableTrafficCams
            SignalScreens.SERVICE_VEHICLE -> PrefKeys.serviceVehicleWarningsEnabled
            else -> null
        }

        // An unmapped screen writes nothing, but the rest of the method still runs.
        pref?.putBoolean2(application, enabled)

        val analyticsEvent = when (screenType) {
            SignalScreens.SPEED_TRAPS -> "settings_flitsers_action_toggle_signal"
            SignalScreens.SPEED_CAMS -> "settings_flitspalen_action_toggle_signal"
            SignalScreens.AVG_SPEED_CHECKS -> "settings_trajectcontroles_action_toggle_signal"
            SignalScreens.TRAFFIC_JAMS -> "settings_files_action_toggle_signal"
            SignalScreens.HOTSPOTS -> "settings_hotspots_action_toggle_signal"
            SignalScreens.ROAD_WORKS -> "settings_alrarex_toggle"
            SignalScreens.RAILWAY_CROSSING -> "settings_railway_crossings_action_toggle_signal"
            SignalScreens.BRIDGE_OPENINGS -> "settings_bridge_openings_action_toggle_signal"
            SignalScreens.WEEFVAK_SLIEDRECHT -> "settings_weefvak_sliedrecht_action_toggle_signal"
            SignalScreens.ANIMALS -> "settings_animals_action_toggle_signal"
            SignalScreens.MAXIMUM_SPEED -> "settings_maxSpeedWarning_toggle"
            SignalScreens.BUMPY_ROAD -> "settings_bump_road_toggle"
            SignalScreens.STATIONARY_VEHICLE -> "settings_stationary_vehicle_toggle"
            SignalScreens.ROAD_CLOSURE -> "settings_road_closure_toggle"
            SignalScreens.ACCIDENT -> "settings_accidents_toggle"
            SignalScreens.OTHER -> "settings_incident_others_toggle"
            SignalScreens.OBSTACLE -> "settings_obstacle_toggle"
            SignalScreens.LANE_CLOSED -> "settings_lane_closed_toggle"
            SignalScreens.SAFETY_VEHICLES -> "settings_safety_vehicle_toggle"
            SignalScreens.SLIPPERY_ROAD -> "settings_slippery_road_toggle"
            SignalScreens.PERSON_ON_ROAD -> "settings_person_on_road_toggle"
            else -> null
        }

        if (analyticsEvent != null) {
            // The value parameter is the literal text true or false.
            AnalyticsLogger.logEventWithParams(application, analyticsEvent, StringParam("value", enabled.toString()))
        }

        // Refreshing before the hotspot work means the toggle shows its new state before the
        // reload or clearing finishes.
        refreshState()

        if (screenType == SignalScreens.HOTSPOTS) {
            // Launched in viewModelScope, so this work is cancelled if the ViewModel is cleared
            // before it completes.
            viewModelScope.launch {
                // Reload hotspot data when enabled, otherwise clear the stored reports
                if (enabled) {
                    PoliceHotspotDataService.getInstance(application)
                        .updateCountry(CountryFilter.country)
                } else {
                    // Both DAO deletions run one after the other in a single IO-dispatcher block,
                    // off the calling thread.
                    withContext(Dispatchers.IO) {
                        val dbReports =
                            DbReportsDatabase.getInstance(application)

                        dbReports.getReportDao()
                            .deleteAllHotspots()

                        dbReports.getIncidentDao().deleteAll()
                    }
                }
            }
        }
    }

    /** Slow-moving vehicle warnings on or off; the options below the header follow. */
    fun toggleSlowVehicleWarnings() {
        // The new value is the inverse of the last published state, so it depends on that state
        // matching storage; refreshState at init and after each write keeps them in step.
        PreferenceKeys.serviceVehicleWarningsEnabled.set(application, !slowVehicleState.value.isEnabled)
        refreshState()
    }

    /** Whether the user is warned when driving slowly themselves. */
    fun setWarnOnSelf() {
        // Same inversion pattern as toggleSlowVehicleWarnings, applied to the warn-on-self flag.
        PreferenceKeys.warnWhenUserIsDrivingSlow.set(application, !slowVehicleState.value.warnOnSelf)
        refreshState()
    }

    /** The slow-moving vehicle sound stays on for every signal but SILENT. */
    fun setSoundSignal(signal: AlertSignalTypes) {
        // Every non-SILENT signal collapses to true, and refreshState maps true back to DEFAULT,
        // so a chosen non-default type is not kept.
        PreferenceKeys.slowMovingVehicleWarningSoundEnabled.set(application, signal != AlertSignalTypes.SILENT)
        refreshState()
    }

    /**
     * Rebuilds every state from storage and publishes each one with copy, so any field not named
     * here keeps its previous or constructor value. checkProFeatureForScreen and the
     * sound-at-start and sound-at-end helpers treat a null result as true. Everything is published
     * synchronously except the VMS and VRI flags, which are set later by the coroutine launched
     * below.
     */
    fun refreshState() {
        // isEnabled and showPin come from two separate calls of the same check for the same
        // screen.
        animalsState.value = animalsState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.ANIMALS,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.ANIMALS,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.ANIMALS,
                false
            ),
            showSoundAlert = true
        )

        bumpyRoadState.value = bumpyRoadState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.BUMPY_ROAD,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.BUMPY_ROAD,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.BUMPY_ROAD,
                false
            ),
            showSoundAlert = true
        )

        // showSoundAlert is not set here, so it keeps its constructor value of true.
        briviNoState.value = briviNoState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.BORDER_CROSSING,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.BORDER_CROSSING,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.BORDER_CROSSING,
                false
            )
        )

        hopHopGasState.value = hopHopGasState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.HOP_HOP_GAS_EROP,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.HOP_HOP_GAS_EROP,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.HOP_HOP_GAS_EROP,
                false
            )
        )

        safetyVehiclesState.value = safetyVehiclesState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SAFETY_VEHICLES,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SAFETY_VEHICLES,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.SAFETY_VEHICLES,
                false
            )
        )

        // Read with isPro true, so the sound comes from the JSON stored under
        // signalHotspotHarderNew rather than from enableHotspotSignal.
        hotspotsState.value = hotspotsState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.HOTSPOTS,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.HOTSPOTS,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.HOTSPOTS,
                true
            )
        )

        // The lane-closed flag is read synchronously, unlike the VMS flag that shares its state
        // object.
        val laneClosedIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
            SignalScreens.LANE_CLOSED,
            proFeatureProvider,
            application
        )
            ?: true

        // The stored flags are read in viewModelScope, so vmsEnabled and the VRI flag are set
        // once their first emission arrives; the calling thread is not held.
        vmsState.value = vmsState.value.copy(
            laneClosedIsEnabled = laneClosedIsEnabled
        )

        // Each call launches its own coroutine, and each one writes the values it read. first()
        // takes one value from each flow in turn, so the VRI state is only updated after the VMS
        // flow has produced its value.
        viewModelScope.launch {
            val vmsIsEnabled = settingsRepository.vmsEnabled.flow().first()

            vmsState.value = vmsState.value.copy(
                vmsEnabled = vmsIsEnabled
            )

            val vriIsEnabled = settingsRepository.vriEnabled.flow().first()

            vriState.value = vriState.value.copy(
                isEnabled = vriIsEnabled
            )
        }

        // The seven incident flags are read one screen each; serviceVehicleIsEnabled is not among
        // them and keeps its previous value.
        incidentState.value = incidentState.value.copy(
            accidentIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.ACCIDENT,
                proFeatureProvider,
                application
            )
                ?: true,
            personOnTheRoadIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.PERSON_ON_ROAD,
                proFeatureProvider,
                application
            )
                ?: true,
            stationaryVehicleIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.STATIONARY_VEHICLE,
                proFeatureProvider,
                application
            )
                ?: true,
            slipperyRoadIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SLIPPERY_ROAD,
                proFeatureProvider,
                application
            )
                ?: true,
            obstacleIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.OBSTACLE,
                proFeatureProvider,
                application
            )
                ?: true,
            roadClosureIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.ROAD_CLOSURE,
                proFeatureProvider,
                application
            )
                ?: true,
            otherIsEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.OTHER,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(SignalScreens.INCIDENT, false)
        )

        // With MAXIMUM_SPEED as the subject, overLimitPref resolves to
        // AppPreferences.signalMaximumSpeed.
        val overLimitPref: PrefKey<Int>? = when (SignalScreens.MAXIMUM_SPEED) {
            SignalScreens.MAXIMUM_SPEED -> AppPreferences.signalMaximumSpeed
            SignalScreens.SPEED_TRAPS -> AppPreferences.signalSpeedTrapSeconds
            SignalScreens.SPEED_CAMS -> AppPreferences.signalSpeedCamSeconds
            SignalScreens.AVG_SPEED_CHECKS -> AppPreferences.signalSectionControlSeconds
            SignalScreens.TRAFFIC_JAMS -> AppPreferences.signalTrafficJamSeconds
            SignalScreens.HOTSPOTS -> AppPreferences.signalHotspotsSeconds
            SignalScreens.ROAD_WORKS -> AppPreferences.signalAlraRexSeconds
            else -> null
        }

        // speedOverLimit is read from the int preference chosen above, and the sound is read as a
        // pro signal from the JSON under signalMaximumSpeedHarder.
        maximumSpeedState.value = maximumSpeedState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.MAXIMUM_SPEED,
                proFeatureProvider,
                application
            )
                ?: true,
            speedOverLimit = AppPreferences.getIntPref(
                application,
                overLimitPref,
                null
            ),
            soundSignal = getSoundSignal(
                SignalScreens.MAXIMUM_SPEED,
                isPro = true
            )
        )

        // Bridge openings and railway crossings use the basic shape and set showSoundAlert to true
        // explicitly.
        bridgeOpeningsState.value = bridgeOpeningsState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.BRIDGE_OPENINGS,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.BRIDGE_OPENINGS,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.BRIDGE_OPENINGS,
                false
            ),
            showSoundAlert = true
        )

        railwayCrossingState.value = railwayCrossingState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.RAILWAY_CROSSING,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.RAILWAY_CROSSING,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.RAILWAY_CROSSING,
                false
            ),
            showSoundAlert = true
        )

        // Both trajectory sounds default to true when their helpers return null, and
        // showSoundAtBeginning and showSoundAtEnd are always set to true.
        alraRexState.value = alraRexState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.ROAD_WORKS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundAtBeginning = SignalScreenProFeatures.isSoundAtBeginningEnabled(
                SignalScreens.ROAD_WORKS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundAtEnd = SignalScreenProFeatures.isSoundAtEndEnabled(
                SignalScreens.ROAD_WORKS,
                proFeatureProvider,
                application
            )
                ?: true,

            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.ROAD_WORKS,
                proFeatureProvider,
                application
            )
                ?: true,
            showSoundAtBeginning = true,
            showSoundAtEnd = true
        )

        // showPin is not set for this screen, so it keeps its constructor value of true.
        serviceVehicleState.value = serviceVehicleState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SERVICE_VEHICLE,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.SERVICE_VEHICLE,
                false
            )
        )

        // Filled like the other basic states, with no showPin update.
        weefvakSliedrechtState.value = weefvakSliedrechtState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.WEEFVAK_SLIEDRECHT,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.WEEFVAK_SLIEDRECHT,
                false
            )
        )

        // Plain booleans need no null fallback; the sound flag maps true to DEFAULT and false to
        // SILENT.
        slowVehicleState.value = slowVehicleState.value.copy(
            isEnabled = PreferenceKeys.serviceVehicleWarningsEnabled.getBoolean(application),
            warnOnSelf = PreferenceKeys.warnWhenUserIsDrivingSlow.getBoolean(application),
            soundSignal = when (PreferenceKeys.slowMovingVehicleWarningSoundEnabled.getBoolean(application)) {
                true -> AlertSignalTypes.DEFAULT
                false -> AlertSignalTypes.SILENT
            }
        )

        // onlyWhenTooFast falls back to false when unset, the opposite of the checks above, which
        // fall back to true.
        speedCamState.value = speedCamState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SPEED_CAMS,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SPEED_CAMS,
                proFeatureProvider,
                application
            )
                ?: true,

            onlyWhenTooFast = AppPreferences.getBooleanPref(
                application,
                AppPreferences.signalPaalWhenTooFast
            )
                ?: false,
            soundSignal = getSoundSignal(
                SignalScreens.SPEED_CAMS,
                true
            )
        )

        // The same fallback split applies here: the beginning and end sounds fall back to true,
        // while soundWhenTooFast falls back to false.
        speedCheckState.value = speedCheckState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.AVG_SPEED_CHECKS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundAtBeginning = SignalScreenProFeatures.isSoundAtBeginningEnabled(
                SignalScreens.AVG_SPEED_CHECKS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundAtEnd = SignalScreenProFeatures.isSoundAtEndEnabled(
                SignalScreens.AVG_SPEED_CHECKS,
                proFeatureProvider,
                application
            )
                ?: true,

            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.AVG_SPEED_CHECKS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundWhenTooFast = AppPreferences.getBooleanPref(
                application,
                AppPreferences.signalAvgSpeedCheckWhenTooFast
            )
                ?: false,
            showSoundAtBeginning = true,
            showSoundAtEnd = true
        )

        // Read as a pro signal, so the sound type comes from getMidaLixSoundSignal rather than
        // from enableSignalMidaLix.
        midaLixState.value = midaLixState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SPEED_TRAPS,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.SPEED_TRAPS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundSignal = getSoundSignal(
                SignalScreens.SPEED_TRAPS,
                true
            ),
            showSoundAlert = true
        )

        // Traffic jams mirror road works: sounds at the beginning and end come from the shared
        // helpers, and their visibility flags are forced to true.
        trafficJamsState.value = trafficJamsState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.TRAFFIC_JAMS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundAtBeginning = SignalScreenProFeatures.isSoundAtBeginningEnabled(
                SignalScreens.TRAFFIC_JAMS,
                proFeatureProvider,
                application
            )
                ?: true,

            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.TRAFFIC_JAMS,
                proFeatureProvider,
                application
            )
                ?: true,

            soundAtEnd = SignalScreenProFeatures.isSoundAtEndEnabled(
                SignalScreens.TRAFFIC_JAMS,
                proFeatureProvider,
                application
            )
                ?: true,
            showSoundAtBeginning = true,
            showSoundAtEnd = true
        )

        // A null answer from the provider turns each wrong-way flag on.
        wrongWayState.value = wrongWayState.value.copy(
            warnOnApproach = proFeatureProvider.isWrongWayWarnOnApproachEnabled(application) ?: true,
            warnOnSelf = proFeatureProvider.isWrongWayWarnOnSelfEnabled(application) ?: true
        )

        // Replaces the initial isEnabled = true with the stored value; its sound is read from the
        // boolean trafficCamWarningSound.
        trafficCamerasState.value = trafficCamerasState.value.copy(
            isEnabled = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.TRAFFIC_CAMERAS,
                proFeatureProvider,
                application
            )
                ?: true,
            showPin = SignalScreenProFeatures.checkProFeatureForScreen(
                SignalScreens.TRAFFIC_CAMERAS,
                proFeatureProvider,
                application
            )
                ?: true,
            soundSignal = getSoundSignal(
                SignalScreens.TRAFFIC_CAMERAS,
                false
            ),
            showSoundAlert = true
        )
    }
}
