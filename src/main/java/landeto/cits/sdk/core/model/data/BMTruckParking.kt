/*
 * Holds one truck parking site: its capacity with optional occupation and operational values, its
 * address, coordinates and GeoJSON text, localized names, and lists of service, usage and facility
 * strings. Unlike BMCompany it is not Parcelable.
 */
package landeto.cits.sdk.core.model.data

data class BMTruckParking(
        val capacity: Int,
        val occupation: Int? = null,
        val operational: Int? = null,
        val id: String,
        val location: TruckParkingLocation,
        val name: List<LocalizedText>,
        val service: List<String>,
        val usage: List<String>,
        val facilities: List<String>
){
    data class TruckParkingLocation(
            val address: TruckParkingAddress,
            val coordinates: LatLng,
            val geoJSON: String
    )

    data class TruckParkingAddress(
            val city: List<LocalizedText>,
            val country: String,
            val houseNumber: String,
            val postalCode: String,
            val street: String
    )
}
