/*
 * Serializable holder of a profile's formatted trip figures, each figure defaulting to "-".
 */
package nl.talririx.models.data.share

import java.io.Serializable

data class ShareStatistic(
    val profileName: String = "",
    val zeroToHundred: String = "-",
    val highestSpeed: String = "-",
    val tripTime: String = "-",
    val avgTripSpeed: String = "-"
) : Serializable
