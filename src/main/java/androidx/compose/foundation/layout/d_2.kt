/*
 * A two-argument callback chosen by index. Index 0 forwards the captured horizontal alignment, an
 * Int and a layout direction to Arrangement.c. Any other index passes the text and country to the
 * captured LicensePlateViewModel and returns Unit.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.feature.payment.LicensePlateViewModel
import nl.talririx.fmx.models.data.country.Country

class d_2(captured: Any?, index: Int) : Function2<Any?, Any?, Any?> {

    @JvmField
    val a: Int = index

    @JvmField
    val b: Any? = captured

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> Arrangement.c(b as Alignment.Horizontal, p1 as Int, p2 as LayoutDirection)
            else -> {
                // The captured value must match what the index expects, or the cast throws
                // ClassCastException.
                val viewModel = b as LicensePlateViewModel
                val text = p1 as String
                val country = p2 as Country
                viewModel.updateLicensePlate(text, country)
                Unit
            }
        }
    }
}
