/*
 * Which lane is closed, with toString overridden to produce a lowercase identifier instead of the
 * constant name.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;

public enum LaneClosedType {
    LEFT_LANE,
    ANY_MIDDLE_LANE,
    RIGHT_LANE;

    public static EnumEntries<LaneClosedType> getEntries() {
        return $ENTRIES;
    }
    @Override
    public String toString() {
        int index;
        switch (this) {
            case LEFT_LANE:
                index = 0;
                break;
            case ANY_MIDDLE_LANE:
                index = 1;
                break;
            case RIGHT_LANE:
                index = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (index) {
            case 0:
                return "left_close";
            case 1:
                return "middle_close";
            case 2:
                return "right_close";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
