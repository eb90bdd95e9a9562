/*
 * Maps gender between string resources, their localized labels and integer codes, falling back to
 * UNKNOWN whenever nothing matches.
 */
package nl.talririx.fmcore.data.enums

import android.content.Context
import androidx.annotation.StringRes
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

enum class Gender (@StringRes val stringRes: Int) {

    UNKNOWN(R.string.gender_unspecified),
    MALE(R.string.male),
    FEMALE(R.string.female);

    companion object {
        /**
         * Compares the text with the localized MALE and FEMALE labels only, so any other text,
         * even the unspecified label, yields UNKNOWN.
         */
        fun fromString(context: Context, value: String): Gender =
            when(value) {
                getLocalizedContext(context).getString(MALE.stringRes) -> MALE
                getLocalizedContext(context).getString(FEMALE.stringRes) -> FEMALE
                else -> UNKNOWN
            }

        /**
         * Converts an Int value to an enum value
         */
        fun fromValue(value: Int?): Gender = when(value){
            // Only codes 1 and 2 are recognised; null, 0 or any other code gives UNKNOWN.
            1 -> MALE
            2 -> FEMALE
            else -> UNKNOWN
        }
    }
}
