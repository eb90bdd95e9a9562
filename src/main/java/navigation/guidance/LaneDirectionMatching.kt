/*
 * Decides whether a lane's arrow allows a navigation maneuver. The lane direction is reduced to
 * three flags (left, right and straight), and the maneuver picks the flag it needs. Example: a
 * STRAIGHT_LEFT lane matches TURN_LEFT and CONTINUE but not TURN_RIGHT.
 */
package navigation.guidance

import nl.talririx.fmcore.models.enums.NavigationDirectionType

/** True when a car taking the navigation maneuver can use a lane going this way. */
fun LaneItem.LaneDirection2.matches(directionType: NavigationDirectionType): Boolean {
    // LEFT_RIGHT counts as both left and right but not as straight. UNKNOWN sets no flag, so it
    // matches no maneuver except through the U-turn branch, which it also fails.
    val left = this == LaneItem.LaneDirection2.LEFT || this == LaneItem.LaneDirection2.STRAIGHT_LEFT ||
        this == LaneItem.LaneDirection2.STRAIGHT_LEFT_RIGHT || this == LaneItem.LaneDirection2.LEFT_RIGHT
    val right = this == LaneItem.LaneDirection2.RIGHT || this == LaneItem.LaneDirection2.STRAIGHT_RIGHT ||
        this == LaneItem.LaneDirection2.STRAIGHT_LEFT_RIGHT || this == LaneItem.LaneDirection2.LEFT_RIGHT
    val straight = this == LaneItem.LaneDirection2.STRAIGHT || this == LaneItem.LaneDirection2.STRAIGHT_LEFT ||
        this == LaneItem.LaneDirection2.STRAIGHT_RIGHT || this == LaneItem.LaneDirection2.STRAIGHT_LEFT_RIGHT
    return when (directionType) {
        NavigationDirectionType.TURN_LEFT,
        NavigationDirectionType.BEAR_LEFT,
        NavigationDirectionType.KEEP_LEFT,
        NavigationDirectionType.EXIT_LEFT,
        NavigationDirectionType.JOIN_LEFT -> left

        NavigationDirectionType.TURN_RIGHT,
        NavigationDirectionType.BEAR_RIGHT,
        NavigationDirectionType.KEEP_RIGHT,
        NavigationDirectionType.EXIT_RIGHT,
        NavigationDirectionType.JOIN_RIGHT -> right

        NavigationDirectionType.STRAIGHT,
        NavigationDirectionType.CONTINUE -> straight

        // A combined maneuver accepts a lane that offers any one of its directions.
        NavigationDirectionType.STRAIGHT_LEFT -> straight || left
        NavigationDirectionType.STRAIGHT_RIGHT -> straight || right
        NavigationDirectionType.STRAIGHT_LEFT_RIGHT -> straight || left || right

        // Both U-turns match only a U_TURN lane, whichever side the turn is on. Every direction
        // type not listed above gives false.
        NavigationDirectionType.U_TURN_LEFT,
        NavigationDirectionType.U_TURN_RIGHT -> this == LaneItem.LaneDirection2.U_TURN

        else -> false
    }
}
