/*
 * Input for a destination suggestion lookup; latitude and longitude are optional.
 */
package nl.talririx.fmcore.navigation_destinations.api.model

data class DestinationSuggestionRequest(
    val suggest: String,
    val country_code: String,
    val language: String,
    val latitude: Double?,
    val longitude: Double?
)
