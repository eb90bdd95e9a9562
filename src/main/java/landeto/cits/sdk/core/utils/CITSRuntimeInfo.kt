package landeto.cits.sdk.core.utils

/**
 * State of the running SDK shared by its tasks: when the vehicle's location was last sent
 * (epoch ms, -1 when never since the service started).
 */
object CITSRuntimeInfo {
    @Volatile
    var lastSentLocationTimestamp: Long = -1L
}
