/*
 * Bundles several callbacks behind one Function1, choosing the behavior by kind and casting both
 * captured values and the argument to the types that branch needs, so a mismatched type throws
 * ClassCastException. Kind 1 serves a country picker; any kind other than 0 or 1 updates a commute
 * record on the given connection.
 */
package app.lambdas

import androidx.sqlite.SQLiteConnection
import commute.CommuteInformation
import commute.storage.CommuteInformationDao_Impl
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import nl.talririx.views.SelectCountryWithEditTextView

internal class CountrySelectLambda(val kind: Int, val p0: Any, val p1: Any) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?) = when (kind) {
        0 -> throw UnsupportedOperationException("LicensePlateDao_Impl runs its own queries")
        1 -> {
            val selectCountryView = p0 as SelectCountryWithEditTextView
            val dialog = p1 as BottomSheetDialog
            val code = arg as Int
            selectCountryView.countryCode = code
            dialog.cancel()
        }
        else -> {
            val info = p0 as CommuteInformationDao_Impl
            val data = p1 as CommuteInformation
            info.updateAdapter.handle(arg as SQLiteConnection, data)
            Unit
        }
    }
}
