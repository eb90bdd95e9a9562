/*
 * A one-argument callback that carries two captured values and is dispatched by index. Indexes 0
 * and 1 throw. Index 2 inserts the captured BriviNo through the DAO's insert adapter, on the
 * connection passed in. Any higher index checks a Result for the trip overview screen and, on
 * failure, shows a request-failed bottom sheet.
 */
package androidx.compose.foundation.layout

import android.content.Context
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import brivino.db.BriviNo
import brivino.db.BriviNoDaoImpl
import nl.talririx.parking.data.database.customer.dao.CustomerDao_Impl
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import talvera.RequestFailedDialog
import talvera.RequestFailureType
import app.drararex.ui.TripOverviewFragment

/**
 * b and c are read only by the index-2 and fallback branches, and their types must match the
 * index, or the casts throw.
 */
class f1_2(index: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    @JvmField
    val b: Any? = first

    @JvmField
    val c: Any? = second

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here

            1 -> throw UnsupportedOperationException() // Room's generated customer insert (Room runs its own); never built here

            2 -> {
                val dao = b as BriviNoDaoImpl
                val briviNo = c as BriviNo
                val connection = p1 as SQLiteConnection
                dao.__insertAdapterOfBriviNo.insert(connection, briviNo)
                Unit
            }

            else -> {
                val tripOverviewFragment = b as TripOverviewFragment
                val context = c as Context
                // The result may be null. A null or successful result does nothing, and a failure
                // is reported only while the fragment is resumed, so a callback that arrives after
                // a pause shows no sheet.
                val result = p1 as Result<*>?
                if (tripOverviewFragment.isResumed && result != null && result.isFailure) {
                    tripOverviewFragment.showBottomSheet(
                        RequestFailedDialog(context, RequestFailureType.DELETE_MULTIPLE_FAILED, null, null),
                    )
                }
                Unit
            }
        }
    }
}
