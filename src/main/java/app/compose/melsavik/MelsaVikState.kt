/*
 * Models the screen states of a route view that can target either home or work, as a sealed
 * hierarchy whose subtypes all carry the isHome flag from the base class. Each subtype writes its
 * own equals, hashCode and toString over its fields. Two states are equal only when they are the
 * same concrete class with equal field values, so comparing a new state with the old one shows
 * whether anything changed.
 */
package app.compose.melsavik

import androidx.annotation.ColorInt

/**
 * Subtypes either pass isHome in from their constructor or fix it: NoHomeAdded fixes it to true
 * and NoWorkAdded fixes it to false.
 */
sealed class MelsaVikState(open val isHome: Boolean) {

    class Loading(override val isHome: Boolean) : MelsaVikState(isHome) {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                // Compares exact runtime classes, so null or any other state subtype is never
                // equal, even with the same isHome.
                other?.javaClass != Loading::class.java -> false
                else -> {
                    other as Loading
                    isHome == other.isHome
                }
            }
        }

        override fun hashCode(): Int {
            return isHome.hashCode()
        }

        override fun toString(): String {
            return "Loading(isHome=$isHome)"
        }
    }

    /**
     * isHome is always true here, so two NoHomeAdded instances can differ only by titleText.
     */
    class NoHomeAdded(val titleText: String) : MelsaVikState(true) {

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other?.javaClass != NoHomeAdded::class.java -> return false
                else -> {
                    other as NoHomeAdded
                    if (isHome != other.isHome) return false
                    if (titleText != other.titleText) return false
                }
            }

            return true
        }

        override fun hashCode(): Int {
            var result = isHome.hashCode()
            // Uses the usual 31-multiplier combination. On the JVM, true hashes to 1231, so
            // titleText "A" (hash 65) gives 31 * 1231 + 65 = 38226.
            result = 31 * result + titleText.hashCode()
            return result
        }

        override fun toString(): String {
            // Leaves out isHome, since it is fixed for this type.
            return "NoHomeAdded(titleText=$titleText)"
        }
    }

    /**
     * Like NoHomeAdded but with isHome fixed to false, so the two types never compare equal even
     * with the same titleText.
     */
    class NoWorkAdded(val titleText: String) : MelsaVikState(false) {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other?.javaClass != NoWorkAdded::class.java -> return false
                else -> {
                    other as NoWorkAdded
                    if (isHome != other.isHome) return false
                    if (titleText != other.titleText) return false
                }
            }

            return true
        }

        override fun hashCode(): Int {
            var result = isHome.hashCode()
            result = 31 * result + titleText.hashCode()
            return result
        }

        override fun toString(): String {
            return "NoWorkAdded(titleText=$titleText)"
        }
    }

    /**
     * Holds the display values of a found route; delayColor is a packed color int, and viaString
     * is the only nullable field.
     */
    class RouteFound(
            override val isHome: Boolean,
            val viaString: String?,
            val routeDuration: String,
            @ColorInt val delayColor: Int,
            val titleText: String
    ) : MelsaVikState(isHome) {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other?.javaClass != RouteFound::class.java -> return false
                else -> {
                    other as RouteFound
                    if (isHome != other.isHome) return false
                    if (viaString != other.viaString) return false
                    if (routeDuration != other.routeDuration) return false
                    if (delayColor != other.delayColor) return false
                    if (titleText != other.titleText) return false
                }
            }

            return true
        }

        override fun hashCode(): Int {
            var result = isHome.hashCode()
            // A null viaString adds 0, so hashing never calls hashCode on null.
            result = 31 * result + (viaString?.hashCode() ?: 0)
            result = 31 * result + routeDuration.hashCode()
            // delayColor is already an Int, so it is added as is.
            result = 31 * result + delayColor
            result = 31 * result + titleText.hashCode()
            return result
        }

        override fun toString(): String {
            return "RouteFound(isHome=$isHome, viaString=$viaString, routeDuration=$routeDuration, " +
                    "delayColor=$delayColor, titleText=$titleText)"
        }
    }

    /**
     * Takes isHome from the caller, unlike the two empty states, so equality depends on both
     * fields.
     */
    class NoRouteFound(override val isHome: Boolean, val titleText: String) : MelsaVikState(isHome) {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other?.javaClass != NoRouteFound::class.java -> return false
                else -> {
                    other as NoRouteFound
                    if (isHome != other.isHome) return false
                    if (titleText != other.titleText) return false
                }
            }

            return true
        }

        override fun hashCode(): Int {
            var result = isHome.hashCode()
            result = 31 * result + titleText.hashCode()
            return result
        }

        override fun toString(): String {
            return "NoRouteFound(isHome=$isHome, titleText=$titleText)"
        }
    }
}
