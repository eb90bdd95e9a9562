package app.car.screens

import analytics.events.AnalyticsEvent.PredefinedEvents
import app.car.parking.AppFlags
import app.feature.payment.ActivationViewModel
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import nl.talririx.services.car.util.showAlertForEarlyWarning

/**
 * With [kind] 0, shows an Android Auto alert for an early warning on the [CarMapScreen] in [target].
 * With any other [kind], stores a received SMS message in the [ActivationViewModel] in [target].
 */
class EarlyWarningHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val screen = target as CarMapScreen
                // This is a non-null cast, so a null warning throws here.
                val earlywarning = value as EarlyWarning
                if (AppFlags.enableAlerts) {
                    // The report-received event is logged only when alerts are enabled, the same
                    // as the alert itself.
                    screen.lazyRouteAdapter.value.addItem(PredefinedEvents.reportReceived())

                    // show alert in AA
                    showAlertForEarlyWarning(screen.carContext, earlywarning)
                }
            }
            else -> {
                val viewModel = target as ActivationViewModel
                val smsMessage = value as String
                // Each new SMS replaces the previously stored message.
                viewModel.codeState.value = smsMessage
            }
        }
        return Unit
    }
}
