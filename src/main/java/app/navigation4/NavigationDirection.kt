/*
 * Describes one navigation maneuver generically over the native direction object, its direction
 * type and lane guidance entries, with subclasses supplying every value. Equality compares type,
 * roundabout exit, distance and, except for FINISH, primary text.
 */
package app.navigation4

import nl.talririx.fmcore.models.enums.NavigationDirectionType

abstract class NavigationDirection<NativeDirection, DirectionType, LaneGuidanceType>(open val direction: NativeDirection) {
    abstract fun isExit(): Boolean
    abstract val navigationDirectionType: NavigationDirectionType?
    abstract val directionType: DirectionType?
    abstract val directionTextPrimary: String
    abstract val directionTextSecondary: String
    abstract val nextDirectionType: NavigationDirectionType?
    abstract val laneGuidanceList: List<LaneGuidanceType>
    abstract val exitNumber: String?
    abstract var directionDistance: Float
    abstract val nextDirectionDistance: Double?
    abstract val nextDirectionDuration: Double?
    abstract val roundaboutExitNumber: Int?
    abstract val roundaboutAngle: Float?
    abstract val nextDirectionRoundaboutAngle: Float?

    abstract fun shouldShowDirectionDetails(): Boolean

    override fun equals(other: Any?): Boolean {
        // Any subclass with any type arguments can compare equal; other objects give false.
        val that = other as? NavigationDirection<*, *, *> ?: return false
        return when {
            that.navigationDirectionType != navigationDirectionType -> false
            that.roundaboutExitNumber != roundaboutExitNumber -> false
            // Float compared exactly, so 120.0f and 120.5f count as different directions.
            that.directionDistance != directionDistance -> false
            else -> navigationDirectionType == NavigationDirectionType.FINISH || that.directionTextPrimary == directionTextPrimary
        }
    }

    /**
     * Uses the fields equals uses except distance, so directions differing only in distance share
     * a hash; FINISH skips the text as equals does. Example: exit 2 xor ordinal 3 gives 1, then
     * xor the text hash.
     */
    override fun hashCode(): Int = (roundaboutExitNumber ?: 0) xor (navigationDirectionType?.ordinal ?: 0) xor (if (navigationDirectionType == NavigationDirectionType.FINISH) 0 else directionTextPrimary.hashCode())
}
