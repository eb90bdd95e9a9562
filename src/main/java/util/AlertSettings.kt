package util

import android.content.Context
import app.guard.DriveFeatures
import app.progress.PrefKeys
import dagger.hilt.android.EntryPointAccessors
import di.components.SingletonComponentProvider

/**
 * Whether the user wants to be told about each kind of report ahead, from the warning settings.
 * The stored settings always answer, so the SDK's default is not needed.
 */
@Suppress("UNUSED_PARAMETER")
object AlertSettings {
    private fun settings(context: Context): DriveFeatures =
        EntryPointAccessors.fromApplication(context, SingletonComponentProvider::class.java).provideComponent()

    fun midaLix(context: Context, default: Boolean) = settings(context).isMidaLixEnabled(context)
    fun trafficJams(context: Context, default: Boolean) = settings(context).isTrafficJamsEnabled(context)
    fun avgSpeedChecks(context: Context, default: Boolean) = settings(context).isAvgSpeedChecksEnabled(context)
    fun speedCams(context: Context, default: Boolean) = settings(context).isSpeedCamsEnabled(context)
    fun calviNo(context: Context, default: Boolean) = settings(context).isHotspotsEnabled(context)
    fun laneClosures(context: Context, default: Boolean) = settings(context).isLaneClosedEnabled(context)
    fun stationaryVehicles(context: Context, default: Boolean) = settings(context).isStationaryVehicleEnabled(context)
    fun alrarex(context: Context, default: Boolean) = settings(context).isAlraRexEnabled(context)
    fun bumpyRoads(context: Context, default: Boolean) = settings(context).isBumpyRoadEnabled(context)
    fun incidents(context: Context, default: Boolean) = settings(context).isOtherEnabled(context)
    fun roadClosures(context: Context, default: Boolean) = settings(context).isRoadClosureEnabled(context)
    fun bridgeOpenings(context: Context, default: Boolean) = settings(context).isBridgeOpeningsEnabled(context)

    /** Traffic cameras have their own switch (shown on the map and ahead). */
    fun trafficCameras(context: Context) = PrefKeys.enableTrafficCams.getBoolean(context)
}
