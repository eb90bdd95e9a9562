/*
 * Uses the same kind-based dispatch as ReportActionHandler, casting target and extra for each
 * kind. Kind 0 ignores its argument and starts the report job for a route in the background. Any
 * other kind takes the argument as a zip code and pushes an updated copy of the form state.
 */
package route.reports

import androidx.compose.runtime.State
import app.core.coroutines.launchInScope
import app.feature.payment.PaymentMethodViewModel
import data.routes.fm.TalririxRoute
import kotlinx.coroutines.Dispatchers
import ui.address.NawuiState

class ReportCallback(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val m = target as ReportsOnRouteManager
                val route = extra as TalririxRoute
                // The launched Job is stored in m.activeJobs so the manager keeps hold of it.
                m.activeJobs.add(launchInScope(Dispatchers.Default) { m.routeReportsJob(route) })
                return Unit
            }
            else -> {
                val subscriber = target as PaymentMethodViewModel
                val state = extra
                // The error flag and the show-check flag always come out as opposites of the same
                // validity check.
                subscriber.updateFormValidation((state as State<NawuiState>).value.copy(
                    zipcode = it as String,
                    zipCodeError = subscriber.isZipCodeInvalid(it),
                    zipCodeShowCheck = subscriber.isZipCodeInvalid(it).not(),
                ))
                return Unit
            }
        }
    }
}
