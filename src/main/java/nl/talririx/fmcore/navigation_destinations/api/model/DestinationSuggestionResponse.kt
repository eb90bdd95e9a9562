/*
 * Models one destination suggestion returned by the API and maps it onto a Destination;
 * coordinates, description and search string are required, the rest optional.
 */
package nl.talririx.fmcore.navigation_destinations.api.model

import nl.talririx.fmcore.models.data.destinations.Destination

data class DestinationSuggestionResponse(
    val latitude: Double,
    val longitude: Double,
    val description: String,
    val searchString: String,

    val country_code: String? = null,
    val name: String? = null,
    val details: String? = null,
    val street: String? = null,
    val housenumber: String? = null,
    val location: String? = null,
    val postcode: String? = null
) {

    /**
     * Converts this API response object to a Destination.
     */
    fun toDestination(): Destination {
        // Builds a fresh Destination, fills its fields in place via also, and returns that same
        // instance.
        return Destination().also { destination ->
            destination.locationName = description
            destination.destinationLatitude = latitude
            destination.destinationLongitude = longitude
            destination.searchString = searchString

            destination.name = name
            destination.street = street
            destination.housenumber = housenumber
            destination.location = location
            // Unlike name, street, housenumber and location, these three fields replace null with
            // an empty string.
            destination.postcode = postcode ?: ""
            destination.countryCode = country_code ?: ""
            destination.details = details ?: ""
        }
    }
}
