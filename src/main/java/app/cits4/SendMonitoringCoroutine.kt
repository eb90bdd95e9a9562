package app.cits4

import android.content.Context
import app.analytics.trackEvent
import app.cits.CitsManager
import kotlinx.coroutines.CoroutineScope
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvent

/**
 * Sends one monitoring event with its alert to the CITS service, tracking whether it went out.
 */
class SendMonitoringCoroutine(
    private val context: Context,
    private val useCase: UseCase,
    private val event: MonitoringEvent,
    private val alert: MonitoringAlert,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is read once; a service set after this read is not seen by this send.
        val cits = CitsManager.serviceRef.get()
        if (cits == null) {
            trackEvent(context, "gmp_ttme_status", mapOf("status" to "failed - citsService is null"))
            return
        }
        trackEvent(context, "gmp_ttme_status", mapOf("status" to "event sent to service"))
        cits.requestManager.sendEventMonitoringAndEvaluation(
            useCase, event, alert,
            IncidentMonitoringSender.getVehicleType(context)
        )
    }
}
