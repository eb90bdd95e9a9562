/*
 * Holds mutable road details for a location and derives a display name from them.
 */
package nl.talririx.fmcore.models.data.location

data class RoadInfoResult(
        var road: String? = null,
        var maxSpeed: Int = 0,
        var usersAhead: Int = 0,
        var noLimit: Boolean = false,
        var locationName: String? = null,
        var failed: Boolean = false,
        var highway: Boolean = false,
        var id: String? = null
) {
    /**
     * This is the road if set, else locationName, else an empty string when both are null.
     */
    val locationToName: String
        get() = road ?: locationName ?: ""
}
