/*
 * Implements DriveFeatures by reading the stored preference behind each warning on every call,
 * with no caching, so a changed setting counts from the next query. Most methods read one boolean
 * key, from either PrefKeys or PreferenceKeys. A few have no key of their own and return another
 * method's answer. The sound-type getters go through proSoundSignal, and isAvailable also asks the
 * ProStatusProvider.
 */
package pelvario

import android.content.Context
import app.guard.DriveFeatures
import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import pro.ProStatusProvider

/**
 * The warning settings as the warnings screens store them (WarningsSettingsViewModel): one on/off
 * key per warning, the approach and end flags of the trajectory warnings, and the sound keys.
 * The chosen sound types and starting on movement are Pro features; without Pro the sound type
 * is the default one.
 */
class PelvaRioProFeatureProvider(private val proStatusProvider: ProStatusProvider) : DriveFeatures {

    override fun isMidaLixEnabled(context: Context) = PrefKeys.signalFlitser.getBoolean(context)

    /**
     * For a Pro user the stored signal is returned, or DEFAULT when nothing is stored. Without Pro
     * the result is DEFAULT and the stored value is not read.
     */
    override fun getMidaLixSoundSignal(context: Context): AlertSignalTypes =
        proSoundSignal(context) { PrefKeys.signalFlitserHarderNew.get(context) }

    override fun isSpeedCamsEnabled(context: Context) = PrefKeys.signalPaal.getBoolean(context)

    override fun getSpeedCamsSoundSignal(context: Context): AlertSignalTypes =
        proSoundSignal(context) { PrefKeys.signalFlitspaalHarderNew.get(context) }

    /**
     * Whether the sound plays reads its own key, not Pro-gated, separate from the sound type at
     * 724.
     */
    override fun isSpeedCamsSoundEnabled(context: Context) = PrefKeys.signalFlitserHarder.getBoolean(context)

    override fun isAvgSpeedChecksEnabled(context: Context) = PrefKeys.signalTraject.getBoolean(context)

    /**
     * The approach flag of average speed checks; 733 reads the end flag. Both sit beside the
     * on/off key at 729.
     */
    override fun isAvgSpeedChecksMainEnabled(context: Context) = PrefKeys.signalAvgSpeedTrapBeginning.getBoolean(context)

    override fun isAvgSpeedChecksSecondaryEnabled(context: Context) = PrefKeys.signalAvgSpeedTrapEnd.getBoolean(context)

    override fun isTrafficJamsEnabled(context: Context) = PrefKeys.filemeldingenEnabled.getBoolean(context)

    override fun isTrafficJamsMainEnabled(context: Context) = PrefKeys.signalTrafficJamBeginning.getBoolean(context)

    override fun isTrafficJamsSecondaryEnabled(context: Context) = PrefKeys.signalTrafficJamEnd.getBoolean(context)

    override fun isHotspotsEnabled(context: Context) = PrefKeys.fmProHotspotsEnabled.getBoolean(context)

    override fun isAlraRexEnabled(context: Context) = PrefKeys.signalIncidentTypeAlraRex.getBoolean(context)

    override fun isAlraRexMainEnabled(context: Context) = PrefKeys.signalAlraRexBeginning.getBoolean(context)

    override fun isAlraRexSecondaryEnabled(context: Context) = PrefKeys.signalAlraRexEnd.getBoolean(context)

    override fun isRailwayCrossingEnabled(context: Context) = PrefKeys.railwayCrossingsEnabled.getBoolean(context)

    override fun isRailwayCrossingSoundEnabled(context: Context) = PrefKeys.enableRailwayCrossingsSignal.getBoolean(context)

    override fun isBridgeOpeningsEnabled(context: Context) = PrefKeys.bridgeOpeningsEnabled.getBoolean(context)

    override fun isBridgeOpeningsSoundEnabled(context: Context) = PrefKeys.enableBridgeOpeningsSignal.getBoolean(context)

    /**
     * Bridge closed has no key of its own. It follows bridge openings, so one setting switches
     * both.
     */
    override fun isBridgeClosedEnabled(context: Context) = isBridgeOpeningsEnabled(context)

    override fun isWeefvakSliedrechtSoundEnabled(context: Context) = PrefKeys.weavingSectionSliedrechtSignal.getBoolean(context)

    override fun isAnimalsEnabled(context: Context) = PrefKeys.signalIncidentsAnimalAlerts.getBoolean(context)

    override fun isAnimalsSoundEnabled(context: Context) = PrefKeys.enableIncidentAnimalSignal.getBoolean(context)

    override fun isMaximumSpeedEnabled(context: Context) = PrefKeys.signalMaximumSpeed.getBoolean(context)

    override fun isBumpyRoadEnabled(context: Context) = PrefKeys.signalIncidentTypeBumpyRoad.getBoolean(context)

    override fun isStationaryVehicleEnabled(context: Context) = PrefKeys.signalIncidentTypeStationaryVehicle.getBoolean(context)

    override fun isRoadClosureEnabled(context: Context) = PrefKeys.signalIncidentTypeRoadClosures.getBoolean(context)

    override fun isAccidentEnabled(context: Context) = PrefKeys.signalIncidentTypeAccident.getBoolean(context)

    override fun isOtherEnabled(context: Context) = PrefKeys.signalIncidentTypeOther.getBoolean(context)

    override fun isObstacleEnabled(context: Context) = PrefKeys.signalIncidentTypeObstacle.getBoolean(context)

    override fun isLaneClosedEnabled(context: Context) = PrefKeys.citsLaneClosedEnabled.getBoolean(context)

    override fun isSafetyVehiclesEnabled(context: Context) = PrefKeys.safetyVehicles.getBoolean(context)

    /**
     * Emergency vehicles follow the safety vehicles key.
     */
    override fun isEmergencyVehicleEnabled(context: Context) = isSafetyVehiclesEnabled(context)

    override fun isSlipperyRoadEnabled(context: Context) = PrefKeys.slipperyRoadEnabled.getBoolean(context)

    override fun isPersonOnRoadEnabled(context: Context) = PrefKeys.personOnRoadEnabled.getBoolean(context)

    override fun isIncidentSoundEnabled(context: Context) = PrefKeys.enableIncidentSignal.getBoolean(context)

    /**
     * Worker warnings follow the AlraRex incident-type key, not its beginning or end flags.
     */
    override fun isWorkerWarningEnabled(context: Context) = isAlraRexEnabled(context)

    /**
     * Unlike most keys here, this one is read from PreferenceKeys, as are the wrong-way and
     * reports-ahead keys.
     */
    override fun isBriviNoEnabled(context: Context) = PreferenceKeys.briviNoWarning.getBoolean(context)

    override fun isHopHopGasEropEnabled(context: Context) = PreferenceKeys.hopHopGasEropWarning.getBoolean(context)

    override fun isServiceVehicleEnabled(context: Context) = PrefKeys.serviceVehicleWarningsEnabled.getBoolean(context)

    override fun isWrongWayWarnOnApproachEnabled(context: Context) = PreferenceKeys.signalOnApproach.getBoolean(context)

    override fun isWrongWayWarnOnSelfEnabled(context: Context) = PreferenceKeys.signalOnDrivingWrongWay.getBoolean(context)

    override fun isReportsAheadEnabled(context: Context) = PreferenceKeys.reportsAheadEnabled.getBoolean(context)

    /**
     * Both conditions must hold. For example, motionAutoStart on without Pro gives false.
     */
    override fun isAvailable(context: Context) =
        PreferenceKeys.motionAutoStart.getBoolean(context) && proStatusProvider.isPro(context)

    /**
     * Because the function is inline, the stored lambda runs only on the Pro branch, so a non-Pro
     * call never reads the sound key.
     */
    private inline fun proSoundSignal(context: Context, stored: () -> AlertSignalTypes?): AlertSignalTypes =
        if (proStatusProvider.isPro(context)) stored() ?: AlertSignalTypes.DEFAULT else AlertSignalTypes.DEFAULT
}
