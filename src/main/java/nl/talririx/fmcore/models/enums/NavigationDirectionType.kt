/*
 * Lists turn-by-turn manoeuvre kinds and turns each into an icon resource and a localized
 * instruction. getDirectionImage picks a fixed drawable per manoeuvre, except for roundabouts,
 * whose icon is chosen from the bearing after the manoeuvre in 45-degree sectors.
 * getTranslatedText builds a localized context from the configuration manager's locale provider
 * and reads the matching string from it. The boolean properties group related constants for
 * callers that only need the turn side or kind.
 */
package nl.talririx.fmcore.models.enums

import android.content.Context
import androidx.annotation.DrawableRes
import app.analytics.getConfigurationManager
import app.location3.GeoUtils
import rge.tech.usuarios.R

enum class NavigationDirectionType {
    NONE,
    START,
    FINISH,
    CONTINUE,
    STRAIGHT,
    STRAIGHT_LEFT,
    STRAIGHT_RIGHT,
    STRAIGHT_LEFT_RIGHT,
    BEAR_LEFT,
    BEAR_RIGHT,
    KEEP_LEFT,
    KEEP_RIGHT,
    TURN_LEFT,
    TURN_RIGHT,
    U_TURN_LEFT,
    U_TURN_RIGHT,
    EXIT_LEFT,
    EXIT_RIGHT,
    JOIN_LEFT,
    JOIN_RIGHT,
    ROUNDABOUT_CLOCKWISE,
    ROUNDABOUT_ANTICLOCKWISE,
    TAKE_FERRY,
    WAYPOINT_REACHED,
    PARK_AND_PROCEED_BY_FOOT;

    @DrawableRes
    fun getDirectionImage(bearingAfterManeuver: Float): Int? {
        // Normalized on every call, although only the two roundabout branches read it.
        val bearingNormalized = GeoUtils.normalizeBearing(bearingAfterManeuver)
        return when (this) {
            START -> R.drawable.ic_nav_straight
            FINISH -> R.drawable.ic_nav_flag
            CONTINUE -> R.drawable.ic_nav_straight
            STRAIGHT -> R.drawable.ic_nav_straight
            STRAIGHT_LEFT -> R.drawable.ic_nav_straight_left
            STRAIGHT_RIGHT -> R.drawable.ic_nav_straight_right
            STRAIGHT_LEFT_RIGHT -> R.drawable.ic_nav_straight_left_right
            BEAR_LEFT -> R.drawable.ic_nav_left_diagonal
            KEEP_LEFT -> R.drawable.ic_nav_keep_left
            BEAR_RIGHT -> R.drawable.ic_nav_right_diagonal
            KEEP_RIGHT -> R.drawable.ic_nav_keep_right
            TURN_LEFT -> R.drawable.ic_nav_left
            TURN_RIGHT -> R.drawable.ic_nav_right
            U_TURN_LEFT -> R.drawable.ic_nav_u_turn_left
            U_TURN_RIGHT -> R.drawable.ic_nav_u_turn_right
            EXIT_LEFT -> R.drawable.ic_nav_exit_left
            EXIT_RIGHT -> R.drawable.ic_nav_exit_right
            // JOIN_LEFT and JOIN_RIGHT share one icon, so the icon does not show the side.
            JOIN_LEFT -> R.drawable.ic_nav_join
            JOIN_RIGHT -> R.drawable.ic_nav_join
            // The bearing is truncated by toInt and matched to sectors centred on 45, 90 up to
            // 270; e.g. 100.7 becomes 100, lands in 68..112 and picks the 90 icon, while 0 and
            // anything from 293 upward fall through to the 315 icon.
            ROUNDABOUT_CLOCKWISE -> when (bearingNormalized.toInt()) {
                in 1..67 -> R.drawable.direction_white_lh_45
                in 68..112 -> R.drawable.direction_white_lh_90
                in 113..157 -> R.drawable.direction_white_lh_135
                in 158..202 -> R.drawable.direction_white_lh_180
                in 203..247 -> R.drawable.direction_white_lh_225
                in 248..292 -> R.drawable.direction_white_lh_270
                else -> R.drawable.direction_white_lh_315
            }
            // Same sector table as the clockwise branch, but with the rh drawables instead of lh.
            ROUNDABOUT_ANTICLOCKWISE -> when (bearingNormalized.toInt()) {
                in 1..67 -> R.drawable.direction_white_rh_45
                in 68..112 -> R.drawable.direction_white_rh_90
                in 113..157 -> R.drawable.direction_white_rh_135
                in 158..202 -> R.drawable.direction_white_rh_180
                in 203..247 -> R.drawable.direction_white_rh_225
                in 248..292 -> R.drawable.direction_white_rh_270
                else -> R.drawable.direction_white_rh_315
            }
            TAKE_FERRY -> R.drawable.ic_nav_ferry
            WAYPOINT_REACHED -> R.drawable.direction_white_waypointreached
            else -> null
        }
    }

    fun getTranslatedText(context: Context): String {
        // Strings are read from this localized context rather than from the passed context
        // directly.
        val tempContext = getConfigurationManager().getLocaleProvider().createLocalizedContext(context)
        // This when has no else branch, so adding a constant fails compilation until it gets a
        // text here; getDirectionImage has an else and would return null for it instead.
        return when (this) {
            START -> tempContext.getString(R.string.go_start)
            FINISH -> tempContext.getString(R.string.destination_reached)
            CONTINUE -> tempContext.getString(R.string.go_straight)
            STRAIGHT -> tempContext.getString(R.string.go_straight)
            // The three combined straight lane types have no instruction text and return an empty
            // string, as NONE does.
            STRAIGHT_LEFT -> ""
            STRAIGHT_RIGHT -> ""
            STRAIGHT_LEFT_RIGHT -> ""
            // BEAR and KEEP on the same side share one instruction string, though their icons
            // differ.
            BEAR_LEFT -> tempContext.getString(R.string.keep_left)
            KEEP_LEFT -> tempContext.getString(R.string.keep_left)
            BEAR_RIGHT -> tempContext.getString(R.string.keep_right)
            KEEP_RIGHT -> tempContext.getString(R.string.keep_right)
            TURN_LEFT -> tempContext.getString(R.string.turn_left)
            TURN_RIGHT -> tempContext.getString(R.string.turn_right)
            U_TURN_LEFT -> tempContext.getString(R.string.make_a_u_turn_left)
            U_TURN_RIGHT -> tempContext.getString(R.string.make_a_u_turn_lright)
            EXIT_LEFT -> tempContext.getString(R.string.take_exit_left)
            EXIT_RIGHT -> tempContext.getString(R.string.take_exit_right)
            JOIN_LEFT -> tempContext.getString(R.string.join_left)
            JOIN_RIGHT -> tempContext.getString(R.string.join_right)
            ROUNDABOUT_CLOCKWISE -> tempContext.getString(R.string.take_roundabout)
            ROUNDABOUT_ANTICLOCKWISE -> tempContext.getString(R.string.take_roundabout)
            TAKE_FERRY -> tempContext.getString(R.string.take_ferry)
            WAYPOINT_REACHED -> tempContext.getString(R.string.waypoint_reached)
            PARK_AND_PROCEED_BY_FOOT -> tempContext.getString(R.string.park_and_proceed_by_foot)
            NONE -> ""
        }
    }

    /**
     * Only full turns and U-turns count; BEAR, KEEP, EXIT and JOIN to the left do not.
     */
    val isLeftTurn: Boolean
        get() = this == TURN_LEFT || this == U_TURN_LEFT
    val isRightTurn: Boolean
        get() = this == TURN_RIGHT || this == U_TURN_RIGHT
    /**
     * CONTINUE counts as straight too; the STRAIGHT_ lane combinations do not.
     */
    val isStraight: Boolean
        get() = this == STRAIGHT || this == CONTINUE

    val isUTurn: Boolean
        get() = this == U_TURN_LEFT || this == U_TURN_RIGHT
}
