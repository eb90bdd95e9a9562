package app.util3

import android.content.Context
import nl.talririx.parking.domain.model.Parking4411Session

/** Texts of a parking session for the history list. */
object ParkingFormatter {

    /**
     * The session's cost (sent in euro cents) in euros with two decimals, without a sign: the
     * history row puts the euro sign before it. A session without a cost shows 0.
     */
    fun formatCost(context: Context, session: Parking4411Session): String =
        PriceFormatter.formatPrice(null, 2, (session.cost ?: 0) / 100.0)
}
