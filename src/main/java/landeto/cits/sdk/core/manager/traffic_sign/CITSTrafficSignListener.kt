package landeto.cits.sdk.core.manager.traffic_sign

import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign

/**
 * Traffic signs along the device's way: one became active or ended, or the signs around it
 * changed.
 */
interface CITSTrafficSignListener {
    fun onTrafficSignAdded(trafficSign: TrafficSign)
    fun onTrafficSignRemoved(trafficSign: TrafficSign)
    fun onTrafficSignsInAreaChanged(trafficSigns: List<TrafficSign>)
}
