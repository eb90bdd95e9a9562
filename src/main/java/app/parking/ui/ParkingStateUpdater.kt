/*
 * Handles an incoming value in one of two ways, chosen by kind.
 */
package app.parking.ui

import androidx.compose.runtime.State
import androidx.sqlite.SQLiteConnection
import app.feature.payment.PaymentMethodViewModel
import app.rateditem.dao.RatedReport as RatedItem
import app.rateditem.dao.RatedItemDaoImpl
import nl.talririx.fmx.models.data.country.Country
import ui.address.NawuiState

class ParkingStateUpdater(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 copies the current address state with p1 as its country, then passes the copy
            // on for form validation. Any other kind upserts the payload item, using p1 as the
            // SQLite connection.
            0 -> (target as PaymentMethodViewModel).updateFormValidation((payload as State<NawuiState>).value.copy(
                country = p1 as Country,
            ))
            else -> ((target as RatedItemDaoImpl).upsertAdapter.upsert(p1 as SQLiteConnection, payload as RatedItem))
        }
    }
}
