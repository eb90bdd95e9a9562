package landeto.cits.sdk.core.model.data

/**
 * Who rates a report and where: the device id, its recent trace of [longitude, latitude] pairs,
 * the user id, and its position, heading and speed.
 */
data class User(
    val uid: String,
    val trace: Array<Array<Double>>,
    val userId: String?,
    val lat: Double,
    val lon: Double,
    val heading: Float,
    val speed: Float,
)
