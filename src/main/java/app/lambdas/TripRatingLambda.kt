/*
 * Kind 0 inserts a list of license plates and returns their new row ids; any other kind counts one
 * report against a trip's rating totals. The captured view type picks which ratings object of the
 * TripData argument changes, and the captured report's runtime type picks the counter inside it.
 * The object is changed in place and Unit is returned.
 */
package app.lambdas

import androidx.sqlite.SQLiteConnection
import app.report.ViewType
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.data.tripdata.TripData
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class TripRatingLambda(val kind: Int, val p0: Any, val p1: Any) : Function1<Any, Any?> {
    override fun invoke(arg: Any) = when (kind) {
        0 -> (p0 as LicensePlateDao_Impl).__insertAdapterOfParking4411LicensePlateDto.insertAndReturnIdsList(arg as SQLiteConnection, p1 as List<Parking4411LicensePlateDto>)
        else -> {
            val viewType = p0 as ViewType
            val tripData = arg as TripData
            // View types other than the three FM ones fall back to the user's ratings.
            val tripRatings = when (viewType) {
                ViewType.FM_ONE -> tripData.fmOneRatings
                ViewType.FM_TWO -> tripData.fmTwoRatings
                ViewType.FM_DOT -> tripData.fmDotRatings
                else -> tripData.userRatings
            }
            // Only these four report types are rated; traffic jams, police hotspots and any others
            // leave every counter unchanged.
            when (val report = p1 as BaseReport) {
                is Incident -> tripRatings.incidents.incrementIncident(report)
                is SpeedCam -> {
                    if (report.speedCamType == SpeedCamType.TRAFFIC_CAMERA) {
                        tripRatings.trafficCams += 1
                    } else {
                        tripRatings.speedcams += 1
                    }
                }
                is SpeedTrap -> tripRatings.midalix += 1
                is AvgSpeedCheck -> tripRatings.avgspeedchecks += 1
            }
            Unit
        }
    }
}
