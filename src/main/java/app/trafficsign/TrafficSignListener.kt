/*
 * Bridges SDK traffic-sign callbacks to the alert system. An added sign becomes a queued report, a
 * removed sign opens a report dialog, and area updates are published through a StateFlow. Signs
 * whose toReport mapping returns null are skipped. The companion holder builds instances through
 * TrafficSignListenerFactory.
 */
package app.trafficsign

import android.content.Context
import alerts.AlertManager
import app.analytics.getAnalytics
import app.lazy.SingletonHolder
import app.trafficsign.mapping.toReport
import landeto.cits.sdk.core.manager.traffic_sign.CITSTrafficSignListener
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TrafficSignListener(val context: Context) : CITSTrafficSignListener{
    init {
        getAnalytics()
    }

    private val settings = AlertManager.instance
    private val trafficSignFlow = MutableStateFlow<List<TrafficSign>>(listOf())

    companion object { val factory = ListenerSingletonHolder(TrafficSignListenerFactory) }

    /**
     * Read-only view that starts as an empty list. Each area change replaces the whole list.
     */
    val trafficSignState: StateFlow<List<TrafficSign>> = trafficSignFlow

    override fun onTrafficSignAdded(sign: TrafficSign) {
        sign.toReport()?.let { settings.queueReport(context, it) }
    }

    override fun onTrafficSignRemoved(sign: TrafficSign) {
        sign.toReport()?.let { settings.showReportDialog(context, it) }
    }

    override fun onTrafficSignsInAreaChanged(signs: List<TrafficSign>) {
        trafficSignFlow.value = signs
    }

    class ListenerSingletonHolder(creator: (Context) -> TrafficSignListener) : SingletonHolder<TrafficSignListener>(creator)
}
