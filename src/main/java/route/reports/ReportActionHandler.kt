/*
 * Implements one Function1 that chooses between three unrelated callbacks by kind. Each kind casts
 * target and extra to its own types. Kind 0 opens a report callout, kind 1 may start the HUD, and
 * every other kind updates the payment form's country. Callers must pair each kind with the
 * matching target and extra types, and the matching argument type, or the casts throw
 * ClassCastException when the callback runs.
 */
package route.reports

import androidx.compose.runtime.State
import app.feature.payment.PaymentMethodViewModel
import app.main.ui.CloseCallbacksAction
import app.settings5.PreferenceKeys
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.models.enums.TalririxDeviceMotionStatus
import ui.address.NawuiState

class ReportActionHandler(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val m = target as ReportsOnRouteManager
                val report = extra as BaseReport
                // The argument is the clicked marker's id, as passed by the overlay to the onClick
                // built in AddBaseReportMarkerCoroutine.
                m.showReportCallout(it as Int, report)
                return Unit
            }
            1 -> {
                val mainActivity = target as MainActivity
                val closeCallbacks = extra as CloseCallbacksAction
                val status = it as TalririxDeviceMotionStatus
                // Start the HUD automatically once the device reports that the car is driving
                if (PreferenceKeys.hudAutostartWhenFmOne.get(mainActivity) && status == TalririxDeviceMotionStatus.DRIVING) {
                    mainActivity.startHud(HUDActivity.OpenReason.AUTOSTART_WHEN_FM_DEVICE)
                    // The close callbacks run only when the HUD has actually been started.
                    closeCallbacks.invoke()
                }
                return Unit
            }
            else -> {
                val subscriber = target as PaymentMethodViewModel
                val state = extra
                // Copies the current form state and replaces only the country with the selected
                // one.
                subscriber.updateFormValidation((state as State<NawuiState>).value.copy(country = it as Country))
                return Unit
            }
        }
    }
}
