package nl.talririx.parking.data.model.reponse

/**
 * A ticket machine or zoneless location in the zones download; coordinates are [lon, lat].
 */
data class ParkingResponseLocation(
    val id: String,
    val b2c_code: String,
    val description: String?,
    val coordinates: List<Double>,
)
