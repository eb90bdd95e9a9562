package landeto.cits.sdk.core.model.response

/**
 * The driver's driving and resting times as the OBU reports them.
 */
data class ServicesTimes(
    val drivingTime: ServiceDrivingTime?,
    val restingTime: ServiceRestingTime?,
)
