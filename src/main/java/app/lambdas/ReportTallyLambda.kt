/*
 * Kind 0 updates a stored license plate, kind 1 tallies one report into a trip's warning counters,
 * and any other kind deletes a batch of commute records on the given connection. For kind 1 the
 * captured report's runtime type picks the counter, the argument is the TripWarningData changed in
 * place, and the captured Context is used only to store the traffic-jam count in preferences.
 */
package app.lambdas

import android.content.Context
import androidx.sqlite.SQLiteConnection
import app.progress.PrefKeys
import commute.storage.CommuteInformationDao_Impl
import commute.CommuteInformation
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.tripdata.TripWarningData
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class ReportTallyLambda(val kind: Int, val p0: Any, val p1: Any) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?) = when (kind) {
        0 -> (p0 as LicensePlateDao_Impl).__updateAdapterOfParking4411LicensePlateDto.handle(arg as SQLiteConnection, p1 as Parking4411LicensePlateDto)
        1 -> {
            val report = p0 as BaseReport
            val context = p1 as Context
            val tripData = arg as TripWarningData
            // Report types not listed here fall through and change no counter.
            when (report) {
                is AvgSpeedCheck -> tripData.sectionControls += 1
                is TrafficJam -> {
                    tripData.trafficJams += 1
                    // Read, add and write on the stored count: a stored 4 becomes 5, kept in
                    // preferences apart from this trip's trafficJams.
                    PrefKeys.userTimesInTraffic.putInt(PrefKeys.userTimesInTraffic.getInt(context) + 1, context)
                }
                is SpeedTrap -> tripData.midalix += 1
                is SpeedCam -> {
                    // Traffic cameras get their own counter; every other camera type counts as a
                    // speed camera.
                    if (report.speedCamType == SpeedCamType.TRAFFIC_CAMERA) {
                        tripData.trafficCams += 1
                    } else {
                        tripData.speedcams += 1
                    }
                }
                is PoliceHotspot -> tripData.hotspots += 1
                is Incident -> {
                    // Wrong-way drivers are counted on their own; other incidents are passed to
                    // the incidents tally, which receives the whole report.
                    if (report.incidentType == IncidentType.WRONG_WAY_DRIVER) {
                        tripData.wrongWay += 1
                    } else {
                        tripData.incidents.incrementIncident(report)
                    }
                }
            }
            Unit
        }
        else -> {
            val dao = p0 as CommuteInformationDao_Impl
            val items = p1 as Array<CommuteInformation>
            dao.deleteAdapter.handleMultiple(arg as SQLiteConnection, items)
            Unit
        }
    }
}
