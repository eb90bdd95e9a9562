/*
 * Routes one callback value by kind. The value arrives untyped, and each branch casts both it and
 * target to the types that branch needs, so a mismatched pair throws ClassCastException. The kind
 * 0 branch does nothing unless AppFlags.enableAlerts is set.
 */
package app.car.screens

import analytics.events.AnalyticsEvent.PredefinedEvents
import androidx.compose.ui.unit.IntSize
import app.car.parking.AppFlags
import nl.talririx.fmcore.models.eventbuses.NotificationEvent
import nl.talririx.fmcore.models.eventbuses.NotificationType
import nl.talririx.services.car.util.showAlertForBaseReport

/**
 * With [kind] 0, shows Android Auto alerts for notification events on the [CarMapScreen] in [target].
 * With any other [kind], forwards an [IntSize] to the callback in [target].
 */
class NotificationAlertHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val screen = target as CarMapScreen
                // A null event is accepted and leads to no action.
                val event = value as NotificationEvent?
                if (AppFlags.enableAlerts) {
                    // Track analytics
                    if (event?.notificationType == NotificationType.ALERTED) {
                        screen.lazyRouteAdapter.value.addItem(PredefinedEvents.reportReceived())
                    }

                    if (event != null) {
                        // An ALERTED event always shows an alert with the removed flag false. Any
                        // other type shows an alert only when its report is non-null, is an
                        // average-speed check and the type is REMOVED, and then the flag is true.
                        // All other types show nothing.
                        if (event.notificationType == NotificationType.ALERTED) {
                            showAlertForBaseReport(
                                screen.carContext,
                                event.report,
                                event.notificationType == NotificationType.REMOVED
                            )
                        } else {
                            // Show avg speed alert when avg speed zone ends
                            val report = event.report
                            if (report != null && report.isAvgSpeedCheck() && event.notificationType == NotificationType.REMOVED) {
                                showAlertForBaseReport(
                                    screen.carContext,
                                    event.report,
                                    event.notificationType == NotificationType.REMOVED
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Here target must be a function that takes an IntSize. Its result is discarded
                // and Unit is returned.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (IntSize) -> Any?
                callback(value as IntSize)
            }
        }
        return Unit
    }
}
