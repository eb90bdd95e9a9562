/*
 * Three relative volume levels, each with a stored index, a label and a description resource. The
 * companion finds a level by displayed label, by label resource id or by index, and every lookup
 * falls back to NORMAL when nothing matches.
 */
package nl.talririx.fmcore.models.enums

import android.content.Context
import androidx.annotation.StringRes
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

enum class RelativeVolumeType(val index: Int, @StringRes val text: Int, @StringRes val descriptionText: Int) {
    LOWER(0, R.string.volume_lower, R.string.relative_volume_description_lower),
    NORMAL(1, R.string.volume_normal, R.string.relative_volume_description_normal),
    LOUDER(2, R.string.volume_louder, R.string.relative_volume_description_louder);

    companion object {
        fun fromText(context: Context, text: String): RelativeVolumeType {
            // Resolves each label through the localized context and compares exactly, so text must
            // be the label as shown in that locale.
            return values().find {
                context.getLocalizedContext().getString(it.text) == text
            } ?: NORMAL
        }

        fun fromText(textRes: Int): RelativeVolumeType {
            return values().find {
                it.text == textRes
            } ?: NORMAL
        }

        /**
         * Indices run 0 to 2 in declaration order; e.g. 5 or -1 returns NORMAL.
         */
        fun fromIndex(index: Int): RelativeVolumeType {
            return values().find {
                it.index == index
            } ?: NORMAL
        }
    }
}
