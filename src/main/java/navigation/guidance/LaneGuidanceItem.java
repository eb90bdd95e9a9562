/*
 * Value type that pairs a lane's direction with whether it is active. Two items are equal when
 * both fields match.
 */
package navigation.guidance;

import nl.talririx.fmcore.models.enums.NavigationDirectionType;

public final class LaneGuidanceItem {
    public final NavigationDirectionType directionType;
    public final boolean isActive;

    /** Whether this lane is one to take, as the lane guidance row reads it. */
    public final boolean getActive() {
        return isActive;
    }

    public LaneGuidanceItem(NavigationDirectionType navigationDirectionType, boolean active) {
        this.directionType = navigationDirectionType;
        this.isActive = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaneGuidanceItem)) {
            return false;
        }
        LaneGuidanceItem laneGuidanceItem = (LaneGuidanceItem) obj;
        // The direction is compared by identity, so equal directions must be the same instance.
        return this.directionType == laneGuidanceItem.directionType && this.isActive == laneGuidanceItem.isActive;
    }

    @Override
    public final int hashCode() {
        // Returns 31 × the direction's hash plus 1231 for true or 1237 for false. A null direction
        // throws NullPointerException here.
        return Boolean.hashCode(this.isActive) + (this.directionType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LaneGuidanceItem(directionType=" + this.directionType + ", isActive=" + this.isActive + ")";
    }
}
