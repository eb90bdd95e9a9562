/*
 * Translates routing instruction strings into NavigationDirectionType values for display.
 * directionFromGuidance turns a lane's list of indications into one direction, and
 * directionFromBanner switches on a banner's maneuver type and then its modifier. Banners of type
 * turn and on ramp are passed to turnDirectionFromModifier, while fork and continue go to
 * keepDirectionFromModifier. A merge with no side in its modifier takes the side from the
 * configured country's driving side. Unknown strings give NONE, except in
 * keepDirectionFromModifier, which falls back to CONTINUE.
 */
package app.navigation6

import app.config2.CountryFilter
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import org.maplibre.navigation.android.navigation.v5.models.BannerText

internal object DirectionMapper {

    fun directionFromGuidance(guidance: List<String>): NavigationDirectionType {
        // A single entry maps on its own: sharp and plain turns both give TURN_LEFT or TURN_RIGHT,
        // and a lone straight gives CONTINUE rather than STRAIGHT.
        if (guidance.size == 1) {
            return when (guidance.single()) {
                "sharp right" -> NavigationDirectionType.TURN_RIGHT
                "sharp left" -> NavigationDirectionType.TURN_LEFT
                "straight" -> NavigationDirectionType.CONTINUE
                "slight right" -> NavigationDirectionType.BEAR_RIGHT
                "slight left" -> NavigationDirectionType.BEAR_LEFT
                "left" -> NavigationDirectionType.TURN_LEFT
                "right" -> NavigationDirectionType.TURN_RIGHT
                else -> NavigationDirectionType.NONE
            }
        }
        // Reached only with zero entries or two or more, since the single-entry case has already
        // returned.
        if (guidance.isEmpty()) return NavigationDirectionType.NONE
        // Checks run from the largest set down, so the order of the list and any extra entries
        // don't matter. For example, [right, straight, left] gives STRAIGHT_LEFT_RIGHT, [left,
        // straight, uturn] gives STRAIGHT_LEFT, and [left, right] without straight gives NONE.
        return when {
            guidance.containsAll(listOf("straight", "left", "right")) ->
                NavigationDirectionType.STRAIGHT_LEFT_RIGHT
            guidance.containsAll(listOf("straight", "left")) ->
                NavigationDirectionType.STRAIGHT_LEFT
            guidance.containsAll(listOf("straight", "right")) ->
                NavigationDirectionType.STRAIGHT_RIGHT
            else -> NavigationDirectionType.NONE
        }
    }

    fun directionFromBanner(text: BannerText): NavigationDirectionType =
        when (text.type()) {
            "merge" -> {
                // A merge ends in JOIN_LEFT or JOIN_RIGHT according to the side named in the
                // modifier; an unknown or null modifier gives NONE.
                when (text.modifier()) {
                    "slight right" -> {
                        NavigationDirectionType.JOIN_RIGHT
                    }
                    "sharp left" -> {
                        NavigationDirectionType.JOIN_LEFT
                    }
                    "slight left" -> {
                        NavigationDirectionType.JOIN_LEFT
                    }
                    "continue" -> {
                        // The modifier names no side, so the side comes from the configured
                        // country: right-hand traffic gives JOIN_LEFT, otherwise JOIN_RIGHT.
                        if (UserCountries.drivesRightHandSide(CountryFilter.country)) {
                            NavigationDirectionType.JOIN_LEFT
                        } else {
                            NavigationDirectionType.JOIN_RIGHT
                        }
                    }
                    "sharp right" -> {
                        NavigationDirectionType.JOIN_RIGHT
                    }
                    "left" -> {
                        NavigationDirectionType.JOIN_LEFT
                    }
                    "right" -> {
                        NavigationDirectionType.JOIN_RIGHT
                    }
                    "straight" -> {
                        // Follows the same country rule as the continue modifier above.
                        if (UserCountries.drivesRightHandSide(CountryFilter.country)) {
                            NavigationDirectionType.JOIN_LEFT
                        } else {
                            NavigationDirectionType.JOIN_RIGHT
                        }
                    }
                    else -> {
                        NavigationDirectionType.NONE
                    }
                }
            }
            "turn" -> turnDirectionFromModifier(text.modifier())
            "fork" -> keepDirectionFromModifier(text.modifier())
            "roundabout" -> {
                // Any left modifier gives ROUNDABOUT_CLOCKWISE; right, straight, null and any
                // other value give ROUNDABOUT_ANTICLOCKWISE.
                when (text.modifier()) {
                    "slight left",
                    "sharp left",
                    "left",
                    -> NavigationDirectionType.ROUNDABOUT_CLOCKWISE
                    else -> NavigationDirectionType.ROUNDABOUT_ANTICLOCKWISE
                }
            }
            "continue" -> keepDirectionFromModifier(text.modifier())
            "off ramp" -> {
                // Unlike keepDirectionFromModifier, a missing or straight modifier here gives
                // NONE.
                when (text.modifier()) {
                    "slight right" -> NavigationDirectionType.EXIT_RIGHT
                    "sharp left" -> NavigationDirectionType.EXIT_LEFT
                    "slight left" -> NavigationDirectionType.EXIT_LEFT
                    "sharp right" -> NavigationDirectionType.EXIT_RIGHT
                    "left" -> NavigationDirectionType.EXIT_LEFT
                    "right" -> NavigationDirectionType.EXIT_RIGHT
                    else -> NavigationDirectionType.NONE
                }
            }
            "on ramp" -> turnDirectionFromModifier(text.modifier())
            "depart" -> NavigationDirectionType.START
            "arrive" -> NavigationDirectionType.FINISH
            else -> {
                // Maneuver types that match no branch are logged with their modifier before NONE
                // is returned.
                AppLog.debug("DIRECTION NONE: type: ${text.type()}, modifier: ${text.modifier()}")
                NavigationDirectionType.NONE
            }
        }

    /**
     * Shared by turn and on ramp banners. A uturn always gives U_TURN_LEFT whatever the driving
     * side, and null gives NONE.
     */
    fun turnDirectionFromModifier(modifier: String?): NavigationDirectionType =
        when (modifier) {
            "slight right" -> NavigationDirectionType.BEAR_RIGHT
            "sharp left" -> NavigationDirectionType.TURN_LEFT
            "slight left" -> NavigationDirectionType.BEAR_LEFT
            "sharp right" -> NavigationDirectionType.TURN_RIGHT
            "left" -> NavigationDirectionType.TURN_LEFT
            "right" -> NavigationDirectionType.TURN_RIGHT
            "straight" -> NavigationDirectionType.STRAIGHT
            "uturn" -> NavigationDirectionType.U_TURN_LEFT
            else -> NavigationDirectionType.NONE
        }

    /**
     * Shared by fork and continue banners. Anything without a left or right, including null,
     * straight and uturn, falls back to CONTINUE, so a continue banner with no modifier yields
     * CONTINUE.
     */
    fun keepDirectionFromModifier(modifier: String?): NavigationDirectionType =
        when (modifier) {
            "slight right" -> NavigationDirectionType.KEEP_RIGHT
            "sharp left" -> NavigationDirectionType.KEEP_LEFT
            "slight left" -> NavigationDirectionType.KEEP_LEFT
            "sharp right" -> NavigationDirectionType.KEEP_RIGHT
            "left" -> NavigationDirectionType.KEEP_LEFT
            "right" -> NavigationDirectionType.KEEP_RIGHT
            else -> NavigationDirectionType.CONTINUE
        }
}
