/*
 * Maps each SignalScreens value to the settings that govern its warnings. Most lookups delegate to
 * the DriveFeatures provider passed in, a few read PrefKeys booleans directly, and
 * getScreenResource returns a preference key rather than a value. Every function falls back to
 * null for screens it does not list, so callers must treat null as "no such setting" and never as
 * false.
 */
package app.settings5

import android.content.Context
import app.prefs.PrefKey
import app.progress.PrefKeys
import app.guard.DriveFeatures
import nl.talririx.models.enums.SignalScreens

object SignalScreenProFeatures {
    /**
     * Only the three trajectory screens (their warning at the start of the stretch) are covered.
     * Every other screen yields null, so callers must read null as "no such toggle".
     */
    fun isSoundAtBeginningEnabled(signalScreen: SignalScreens, proFeatureProvider: DriveFeatures, context: Context): Boolean? {
        return when (signalScreen) {
            SignalScreens.AVG_SPEED_CHECKS -> {
                proFeatureProvider.isAvgSpeedChecksMainEnabled(context)
            }
            SignalScreens.TRAFFIC_JAMS -> {
                proFeatureProvider.isTrafficJamsMainEnabled(context)
            }
            SignalScreens.ROAD_WORKS -> {
                // ROAD_WORKS is backed by the provider's AlraRex methods, and the same pairing is
                // used in each of the three functions that handle this screen.
                proFeatureProvider.isAlraRexMainEnabled(context)
            }
            else -> null
        }
    }

    /**
     * Covers the same three screens, read from the warning at the end of the stretch. Any other
     * screen yields null.
     */
    fun isSoundAtEndEnabled(signalScreen: SignalScreens, proFeatureProvider: DriveFeatures, context: Context): Boolean? {
        return when (signalScreen) {
            SignalScreens.AVG_SPEED_CHECKS -> {
                // The Secondary provider methods back the end-of-stretch warning, mirroring the
                // Main methods used for the start of the stretch by isSoundAtBeginningEnabled.
                proFeatureProvider.isAvgSpeedChecksSecondaryEnabled(context)
            }
            SignalScreens.TRAFFIC_JAMS -> {
                proFeatureProvider.isTrafficJamsSecondaryEnabled(context)
            }
            SignalScreens.ROAD_WORKS -> {
                proFeatureProvider.isAlraRexSecondaryEnabled(context)
            }
            else -> null
        }
    }

    /**
     * Returns the main on/off state of a screen. Most branches ask the provider, but
     * WEEFVAK_SLIEDRECHT, ENVIRONMENT_ZONE and TRAFFIC_CAMERAS read a stored preference directly,
     * so their result does not depend on which DriveFeatures implementation is passed. INCIDENT,
     * for example, has no branch here and so yields null.
     */
    fun checkProFeatureForScreen(signalScreen: SignalScreens, proFeatureProvider: DriveFeatures, context: Context): Boolean? {
        return when (signalScreen) {
            SignalScreens.SPEED_TRAPS -> {
                proFeatureProvider.isMidaLixEnabled(context)
            }
            SignalScreens.SPEED_CAMS -> {
                proFeatureProvider.isSpeedCamsEnabled(context)
            }
            SignalScreens.AVG_SPEED_CHECKS -> {
                proFeatureProvider.isAvgSpeedChecksEnabled(context)
            }
            SignalScreens.TRAFFIC_JAMS -> {
                proFeatureProvider.isTrafficJamsEnabled(context)
            }
            SignalScreens.HOTSPOTS -> {
                proFeatureProvider.isHotspotsEnabled(context)
            }
            SignalScreens.ROAD_WORKS -> {
                proFeatureProvider.isAlraRexEnabled(context)
            }
            SignalScreens.RAILWAY_CROSSING -> {
                proFeatureProvider.isRailwayCrossingEnabled(context)
            }
            SignalScreens.BRIDGE_OPENINGS -> {
                proFeatureProvider.isBridgeOpeningsEnabled(context)
            }
            SignalScreens.WEEFVAK_SLIEDRECHT -> {
                // This value comes straight from PrefKeys, so the proFeatureProvider argument has
                // no effect on the result for this screen.
                PrefKeys.weefvakSliedrechtEnabled.getBoolean(context)
            }
            SignalScreens.ANIMALS -> {
                proFeatureProvider.isAnimalsEnabled(context)
            }
            SignalScreens.ENVIRONMENT_ZONE -> {
                PrefKeys.signalIncidentsEnvironmentZone.getBoolean(context)
            }
            SignalScreens.MAXIMUM_SPEED -> {
                proFeatureProvider.isMaximumSpeedEnabled(context)
            }
            SignalScreens.BUMPY_ROAD -> {
                proFeatureProvider.isBumpyRoadEnabled(context)
            }
            SignalScreens.STATIONARY_VEHICLE -> {
                proFeatureProvider.isStationaryVehicleEnabled(context)
            }
            SignalScreens.ROAD_CLOSURE -> {
                proFeatureProvider.isRoadClosureEnabled(context)
            }
            SignalScreens.ACCIDENT -> {
                proFeatureProvider.isAccidentEnabled(context)
            }
            SignalScreens.OTHER -> {
                proFeatureProvider.isOtherEnabled(context)
            }
            SignalScreens.OBSTACLE -> {
                proFeatureProvider.isObstacleEnabled(context)
            }
            SignalScreens.LANE_CLOSED -> {
                proFeatureProvider.isLaneClosedEnabled(context)
            }
            SignalScreens.SAFETY_VEHICLES -> {
                proFeatureProvider.isSafetyVehiclesEnabled(context)
            }
            SignalScreens.SLIPPERY_ROAD -> {
                proFeatureProvider.isSlipperyRoadEnabled(context)
            }
            SignalScreens.PERSON_ON_ROAD -> {
                proFeatureProvider.isPersonOnRoadEnabled(context)
            }
            SignalScreens.BORDER_CROSSING -> {
                proFeatureProvider.isBriviNoEnabled(context)
            }
            SignalScreens.HOP_HOP_GAS_EROP -> {
                proFeatureProvider.isHopHopGasEropEnabled(context)
            }
            SignalScreens.TRAFFIC_CAMERAS -> {
                PrefKeys.enableTrafficCams.getBoolean(context)
            }
            SignalScreens.SERVICE_VEHICLE -> {
                proFeatureProvider.isServiceVehicleEnabled(context)
            }
            else -> null
        }
    }

    /**
     * Returns the preference key that holds a screen's warning sound setting, not the setting
     * itself; the caller must read the key. AVG_SPEED_CHECKS, TRAFFIC_JAMS and ROAD_WORKS map to
     * null here, and those three are exactly the screens that have start and end toggles in
     * isSoundAtBeginningEnabled and isSoundAtEndEnabled.
     */
    fun getScreenResource(signalScreen: SignalScreens): PrefKey<*>? {
        return when (signalScreen) {
            SignalScreens.SPEED_TRAPS -> PrefKeys.signalFlitser
            SignalScreens.SPEED_CAMS -> PrefKeys.signalFlitserHarder
            SignalScreens.AVG_SPEED_CHECKS -> null
            SignalScreens.TRAFFIC_JAMS -> null
            SignalScreens.HOTSPOTS -> PrefKeys.enableHotspotSignal
            SignalScreens.ROAD_WORKS -> null
            SignalScreens.RAILWAY_CROSSING -> PrefKeys.enableRailwayCrossingsSignal
            SignalScreens.BRIDGE_OPENINGS -> PrefKeys.enableBridgeOpeningsSignal
            SignalScreens.WEEFVAK_SLIEDRECHT -> PrefKeys.weavingSectionSliedrechtSignal
            SignalScreens.ANIMALS -> PrefKeys.enableIncidentAnimalSignal
            SignalScreens.ENVIRONMENT_ZONE -> null
            SignalScreens.MAXIMUM_SPEED -> PrefKeys.enableMaxSpeedSignal
            SignalScreens.BUMPY_ROAD -> PrefKeys.signalIncidentTypeBumpyRoadSound
            SignalScreens.STATIONARY_VEHICLE -> null
            SignalScreens.ROAD_CLOSURE -> null
            SignalScreens.ACCIDENT -> null
            SignalScreens.OTHER -> null
            SignalScreens.OBSTACLE -> null
            SignalScreens.LANE_CLOSED -> null
            SignalScreens.SAFETY_VEHICLES -> PrefKeys.enableSafetyVehiclesSignal
            SignalScreens.SLIPPERY_ROAD -> null
            SignalScreens.PERSON_ON_ROAD -> null
            // These three keys come from PreferenceKeys rather than PrefKeys, but each must still
            // be a PrefKey to match the PrefKey<*> return type.
            SignalScreens.BORDER_CROSSING -> PreferenceKeys.briviNoWarningSound
            SignalScreens.HOP_HOP_GAS_EROP -> PreferenceKeys.hopHopGasEropWarningSound
            SignalScreens.TRAFFIC_CAMERAS -> PreferenceKeys.trafficCamWarningSound
            SignalScreens.SERVICE_VEHICLE -> PrefKeys.serviceVehicleWarningSound
            // INCIDENT has a sound key here but no branch in checkProFeatureForScreen, so for this
            // screen that function returns null while this one returns a key.
            SignalScreens.INCIDENT -> PrefKeys.enableIncidentSignal
            else -> null
        }
    }
}
