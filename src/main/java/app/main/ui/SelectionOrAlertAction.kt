/*
 * Runs one of two single-argument actions chosen by kind, casting the lifecycle owner to the
 * screen type that action needs, and always returns Unit.
 */
package app.main.ui

import androidx.lifecycle.LifecycleOwner
import app.car.parking.AppFlags
import app.car.screens.CarMapScreen
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.car.util.showAlertForRatingBaseReport
import galsafen.GalsaFenViewModel

class SelectionOrAlertAction(private val lifecycleOwner: LifecycleOwner, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = (lifecycleOwner as MainActivity).dashboardViewModel.state
                // Kind 0 replaces the dashboard state with a copy whose first two constructor
                // fields are set positionally to the new selection and false.
                state.value = state.value.copy(p1 as GalsaFenViewModel.Selection, false)
            }

            else -> {
                // Any other kind needs a BaseReport argument and a CarMapScreen owner, whose car
                // context is used to show the alert.
                val report = p1 as BaseReport
                // The rating alert is shown only while AppFlags.enableAlertsForRating is set.
                if (AppFlags.enableAlertsForRating) {
                    showAlertForRatingBaseReport((lifecycleOwner as CarMapScreen).carContext, report)
                }
            }
        }
        return Unit
    }
}
