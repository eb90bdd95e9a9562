/*
 * Routes a callback result by kind. Kind 0 treats owner as a NavHostController and argument as an
 * ActivationViewModel; true navigates to the invoice route and false sets an unknown-exception
 * dialog. Any other kind treats owner as an ExportTripsFragment and argument as a Context, formats
 * a nullable Calendar pair, and sets it as the period layout's subtitle. A cast throws
 * ClassCastException when owner or argument does not match the kind.
 */
package norsavex.navigation

import android.content.Context
import androidx.navigation.NavHostController
import app.core.coroutines.navigateSafelyToRoute
import app.databinding.SettingsScreenBinding
import app.feature.payment.ActivationViewModel
import app.progress.DateFormats
import app.syderel.ExportTripsFragment
import java.util.Calendar
import nl.talririx.parking.domain.model.Parking4411Error
import rge.tech.usuarios.R

class NorsavexResultHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val argument: Any
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val navController = owner as NavHostController
                val dialogs = argument as ActivationViewModel
                // The result is cast to a non-null Boolean, so a null result throws here instead
                // of reaching either branch.
                if (it as Boolean) {
                    navController.navigateSafelyToRoute(NorsavexRoute.InvoiceRoute, null)
                } else {
                    dialogs.setDialogType(Parking4411Error.UnknownException)
                }
            }
            else -> {
                val fragment = owner as ExportTripsFragment
                val context = argument as Context
                val period = it as Pair<Calendar, Calendar>?
                if (period != null) {
                    // The start date only shows its year when the period spans more than one year
                    val start = if (period.first.get(Calendar.YEAR) != period.second.get(Calendar.YEAR)) {
                        DateFormats.fullDateFormat.format(period.first.time)
                    } else {
                        DateFormats.shortDateFormat.format(period.first.time)
                    }
                    // The end date always uses the full format, so a period inside a single year
                    // shows its year only once, on the end date.
                    val end = DateFormats.fullDateFormat.format(period.second.time)
                    // A null binding or a null period layout skips the subtitle update without any
                    // error.
                    val binding = fragment.binding as SettingsScreenBinding?
                    if (binding != null) {
                        val periodLayout = binding.periodLayout
                        if (periodLayout != null) {
                            val text = context.getString(R.string.start_date_till_end_date, start, end)
                            periodLayout.setSubtitle(text)
                        }
                    }
                }
            }
        }
    }
}
