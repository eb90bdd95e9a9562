package landeto.cits.sdk.core.model.request

/**
 * @param defaultSendingDelayMs The default delay in milliseconds for sending capture events
 * @param headingDiff The heading difference detection threshold used to trigger capture events
 * @param speedDiffKmH The speed difference detection threshold in km/h used to trigger capture events
 * @param trafficSignsEnabled Enable or disable deployment of traffic sign capture events to the mobile device
 * */
class ServiceSettings(
    val defaultSendingDelayMs: Long = 3000L,
    val headingDiff: Int = 45,
    val speedDiffKmH: Int = 20,
    val trafficSignsEnabled: Boolean = false
) {

}
