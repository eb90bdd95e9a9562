/*
 * Decides whether an early-warning type should be shown by mapping each group of types to one
 * feature check on DriveFeatures, which is read with the given context.
 */
package app.cits2

import android.content.Context
import app.guard.DriveFeatures
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum

fun EarlyWarningTypeEnum.isWarningEnabled(
    context: Context,
    driverFeatures: DriveFeatures?
): Boolean {

    // With no DriveFeatures, every type counts as enabled and the context is not used.
    if (driverFeatures == null) {
        return true
    }

    // The when is an expression with no else branch, so every constant of the enum must appear in
    // one of the groups below.
    return when (this) {
        EarlyWarningTypeEnum.ROAD_SERVICE,
        EarlyWarningTypeEnum.POLICE,
        EarlyWarningTypeEnum.FIRE_DEPARTMENT,
        EarlyWarningTypeEnum.AMBULANCE,
        EarlyWarningTypeEnum.ACTION_CAR,
        EarlyWarningTypeEnum.SERVICE_CAR ->
            driverFeatures.isEmergencyVehicleEnabled(context)

        EarlyWarningTypeEnum.RAILWAY_CROSSING,
        EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING,
        EarlyWarningTypeEnum.BE_RAILWAY_CROSSING,
        EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING ->
            driverFeatures.isRailwayCrossingEnabled(context)

        EarlyWarningTypeEnum.TRAFFIC_CONTROLLER,
        EarlyWarningTypeEnum.ROAD_WORKER,
        EarlyWarningTypeEnum.TEXT_CAR ->
            driverFeatures.isWorkerWarningEnabled(context)

        EarlyWarningTypeEnum.BRIDGE_CLOSED ->
            driverFeatures.isBridgeClosedEnabled(context)

        // These three types never depend on a feature check and always return true.
        EarlyWarningTypeEnum.SLOWING_DOWN_TRAFFIC,
        EarlyWarningTypeEnum.ADVICE,
        EarlyWarningTypeEnum.UNKNOWN -> true
    }
}
