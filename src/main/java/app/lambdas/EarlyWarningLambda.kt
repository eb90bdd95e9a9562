/*
 * Kind 0 deletes license plates by number on the given connection; any other kind tallies one
 * early warning of the captured type. The counters live in the telvaVex object of the
 * TripWarningData passed in, so each call changes that object in place and returns Unit.
 */
package app.lambdas

import androidx.sqlite.SQLiteConnection
import app.log2.AppLog
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.models.data.tripdata.TripWarningData
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl

internal class EarlyWarningLambda(val p0: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?) = when (kind) {
        0 -> LicensePlateDao_Impl.deleteByNumberStatement(p0 as String, arg as SQLiteConnection)
        else -> {
            val ew = p0 as EarlyWarningTypeEnum
            val tripWarningData = arg as TripWarningData
            val telvaVex = tripWarningData.telvaVex
            when (ew) {
                EarlyWarningTypeEnum.ACTION_CAR -> telvaVex.actionCar += 1
                EarlyWarningTypeEnum.FIRE_DEPARTMENT -> telvaVex.fire += 1
                EarlyWarningTypeEnum.AMBULANCE -> telvaVex.ambulance += 1
                EarlyWarningTypeEnum.POLICE -> telvaVex.police += 1
                // Both service types share one counter, so one SERVICE_CAR and one ROAD_SERVICE
                // leave roadservice at 2.
                EarlyWarningTypeEnum.SERVICE_CAR, EarlyWarningTypeEnum.ROAD_SERVICE -> telvaVex.roadservice += 1
                EarlyWarningTypeEnum.RAILWAY_CROSSING -> telvaVex.railwayCrossing += 1
                EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> telvaVex.unsecuredRailwayCrossing += 1
                EarlyWarningTypeEnum.BRIDGE_CLOSED -> telvaVex.bridgeClosed += 1
                EarlyWarningTypeEnum.ADVICE -> telvaVex.advice += 1
                else -> {
                    // Types without a counter are only logged, and no field changes.
                    AppLog.debug("[TripStatistics] Unsupported EarlyWarning type: $ew")
                }
            }
            Unit
        }
    }
}
