/*
 * Kind 0 inserts one license plate and returns its row id. Kind 1 hands the report list that
 * matches a view type to a captured handler, and any other kind inserts a batch of commute records
 * on the given connection.
 */
package app.lambdas

import androidx.sqlite.SQLiteConnection
import commute.CommuteInformation
import commute.storage.CommuteInformationDao_Impl
import app.report.ViewType
import pairing.ReportHandler
import nl.talririx.fmcore.models.data.tripdata.TripData
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

internal class TripReportsLambda(val kind: Int, val p0: Any, val p1: Any) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?) = when (kind) {
        0 -> (p0 as LicensePlateDao_Impl).__insertAdapterOfParking4411LicensePlateDto.insertAndReturnId(arg as SQLiteConnection, p1 as Parking4411LicensePlateDto)
        1 -> {
            val viewType = p0 as ViewType
            val handler = p1 as ReportHandler
            val tripData = arg as TripData
            // FM_TWO and FM_DOT get their own lists; FM_ONE and every other view type use
            // appReports, so FM_ONE shares the app's list.
            when (viewType) {
                ViewType.FM_TWO -> handler(tripData.fmTwoReports)
                ViewType.FM_DOT -> handler(tripData.fmDotReports)
                else -> handler(tripData.appReports)
            }
            Unit
        }
        else -> {
            val dao = p0 as CommuteInformationDao_Impl
            val items = p1 as Array<CommuteInformation>
            dao.insertAdapter.insert(arg as SQLiteConnection, items)
            Unit
        }
    }
}
