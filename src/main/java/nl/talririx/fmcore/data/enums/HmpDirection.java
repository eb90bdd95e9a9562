/*
 * Three directions parsed from the strings "1" and "2" or the ints 1 and 2, with every other input
 * UNKNOWN, and turned back into 0, 1 or 2; these numbers equal the ordinals, which the equals
 * overloads compare against.
 */
package nl.talririx.fmcore.data.enums;

import android.text.TextUtils;

public enum HmpDirection {
    UNKNOWN,
    ASCENDING,
    DESCENDING;

    public static HmpDirection fromString(String direction) {
        if (direction == null) {
            return UNKNOWN;
        }
        switch (direction) {
            case "1":
                return ASCENDING;
            case "2":
                return DESCENDING;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Switching on a null argument throws NullPointerException, unlike fromString, which maps null
     * to UNKNOWN.
     */
    public static int getIntValue(HmpDirection direction) {
        switch (direction) {
            case ASCENDING:
                return 1;
            case DESCENDING:
                return 2;
            case UNKNOWN:
            default:
                return 0;
        }
    }

    public static HmpDirection fromInteger(int direction) {
        switch (direction) {
            case 1:
                return ASCENDING;
            case 2:
                return DESCENDING;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Overloads rather than overrides Object.equals. The text is parsed, so "02" matches
     * DESCENDING although fromString("02") gives UNKNOWN, and "0" matches UNKNOWN; null, empty or
     * non-numeric text gives false.
     */
    public boolean equals(String direction) {
        if (TextUtils.isEmpty(direction)) {
            return false;
        }
        try {
            int tempInteger = Integer.parseInt(direction);
            if (this.ordinal() == tempInteger) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }

        return false;
    }

    public boolean equals(int direction) {
        return this.ordinal() == direction;
    }
}
