/*
 * Describes each device volume level with a tag string, a label, a description and an icon. A
 * level can be resolved back from its tag or from its localized label, falling back to NORMAL when
 * nothing matches.
 */
package nl.talririx.models.enums

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

/**
 * Enum for the volume of a Talririx device.
 */
enum class TalririxDeviceVolume(
    val tag: String,
    @StringRes val text: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
) {
    SILENT(
        tag = "silent",
        text = R.string.screen_settings_volume_fm_one_silent,
        description = R.string.dot_settings_volume_off_description,
        icon = R.drawable.ic_device_volume_off
    ),
    LOW(
        tag = "low",
        text = R.string.screen_settings_volume_fm_one_low,
        description = R.string.dot_settings_volume_low_description,
        icon = R.drawable.ic_device_volume_low
    ),
    NORMAL(
        tag = "normal",
        text = R.string.screen_settings_volume_fm_one_normal,
        description = R.string.dot_settings_volume_medium_description,
        icon = R.drawable.ic_device_volume_medium
    ),
    HARD(
        tag = "hard",
        text = R.string.screen_settings_volume_fm_one_hard,
        description = R.string.dot_settings_volume_high_description,
        icon = R.drawable.ic_device_volume_high
    )
    ;

    companion object {
        /**
         * Tag matching is case-sensitive, so "Low" or an empty string yields NORMAL rather than
         * LOW.
         */
        fun fromTag(tag: String): TalririxDeviceVolume {
            val result = entries.firstOrNull {
                it.tag == tag
            }
            return result ?: NORMAL
        }

        /**
         * Resolves each entry's label through the localized context until one equals the text
         * exactly; text shown in another locale does not match and gives NORMAL.
         */
        fun fromText(context: Context, text: String): TalririxDeviceVolume {
            val result = entries.firstOrNull {
                context.getLocalizedContext().getString(it.text) == text
            }
            return result ?: NORMAL
        }
    }
}
