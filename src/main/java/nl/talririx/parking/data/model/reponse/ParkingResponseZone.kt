package nl.talririx.parking.data.model.reponse

/**
 * A zone in the zones download. geometry holds rings of [lon, lat] points: the first is the
 * boundary, the others are holes. geohashes are the 5-character cells the zone overlaps.
 */
data class ParkingResponseZone(
    val id: String,
    val partner_code: String,
    val partner_id: String,
    val partner_name: String?,
    val dayticket_only: Boolean,
    val partner_zone_code: String,
    val geometry: List<List<List<Double>>>,
    val geohashes: List<String>,
    val ticket_machines: List<ParkingResponseLocation>,
)
