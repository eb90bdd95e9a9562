/*
 * Maps the trend markers '+', '-' and '=' to growth states, from either a string or a character
 * code.
 */
package landeto.cits.sdk.core.model.response.generalObjects

enum class Evolution {
    GROWING, SHRINKING, STABLE;

    companion object {
        /**
         * Any string other than "+" or "-", including "=" and the empty string, yields STABLE.
         */
        fun parseFromChar(value: String): Evolution {
            if (value.equals("+")) {
                return GROWING
            }
            return if (value.equals("-")) {
                SHRINKING
            } else {
                STABLE
            }
        }

        /**
         * Unlike parseFromChar, an unknown code gives null; 43, the code of '+', gives GROWING.
         */
        fun parseFromInt(source: Int): Evolution? {
            return when (source) {
                '+'.toInt() -> GROWING
                '-'.toInt() -> SHRINKING
                '='.toInt() -> STABLE
                else -> null
            }
        }
    }
}
