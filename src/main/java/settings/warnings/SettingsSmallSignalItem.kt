/*
 * Icon, title and optional secondary text for one small signal header.
 */
package settings.warnings

import androidx.annotation.DrawableRes

data class SettingsSmallSignalItem(
    @param:DrawableRes val icon: Int,
    val titleText: String,
    val secondaryText: String? = "400 m",
)
