/*
 * Decides whether a slow-moving maintenance vehicle event should be signaled, using warning
 * preferences read from the DataStore. A master switch turns off all such warnings. Otherwise the
 * event is mapped to a report, and the preference for its report type decides.
 */
package app.cits2

import android.content.Context
import app.preferences.ext.VehicleWarningPrefs
import app.preferences.ext.getDataStore2
import landeto.cits.sdk.core.model.response.SlowMovingMaintenanceVehicle
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.ServiceVehicle

/**
 * Suspends while the preferences are read. Example: a ServiceVehicle of type TOW_SERVICE returns
 * towServiceWarnings, an Incident without alert code 804 returns true, and any other report kind
 * returns false.
 */
suspend fun isSignalingEnabled(context: Context, baseCitsServiceReport: SlowMovingMaintenanceVehicle): Boolean {
    val datastore = VehicleWarningPrefs(getDataStore2(context = context));

    if (!datastore.serviceVehicleWarnings.get()) {
        return false
    }

    // The result of the mapping chooses the branch below; only ServiceVehicle and Incident can
    // yield true.
    val report = ReportMapper.toServiceReport(baseCitsServiceReport)
    when (report) {
        is ServiceVehicle -> {
            return when (report.type) {
                ServiceVehicle.Type.COMMON_SERVICE -> datastore.commonServiceVehicleWarnings.get()
                ServiceVehicle.Type.ROADSIDE_ASSISTANCE -> datastore.roadsideAssistanceWarnings.get()
                ServiceVehicle.Type.TOW_SERVICE -> datastore.towServiceWarnings.get()
                ServiceVehicle.Type.ROAD_INSPECTOR -> datastore.roadInspectorWarnings.get()
                ServiceVehicle.Type.GRITTER_SERVICE -> datastore.gritterServiceWarnings.get()
                ServiceVehicle.Type.IMPACT_ATTENUATOR -> datastore.impactAttenuatorVehicleWarnings.get()
            }
        }

        is Incident -> {
            if (report.alertCodes.contains("804")) {
                return datastore.mowerWarnings.get();
            } else {
                return true;
            }
        }

        else -> {
            return false
        }
    }

}
