/*
 * Immutable data for a warning at a location and heading, with title, icon, colour pair and
 * display flags.
 */
package nl.talririx.fmcore.models.data.telvavex

import android.location.Location

data class EarlyWarning(
    val location: Location,
    val heading: Float,
    val title: String,
    val iconResource: Int,
    val startColor: Int,
    val endColor: Int,
    val subTitle: String? = null,
    val closable: Boolean = true,
    val showNow: Boolean = true
)
