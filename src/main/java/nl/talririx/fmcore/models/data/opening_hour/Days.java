/*
 * Seven weekday constants, MONDAY to SUNDAY; getEntries returns a Kotlin EnumEntries list built
 * once from values() in declaration order.
 */
package nl.talririx.fmcore.models.data.opening_hour;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Days {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    public static EnumEntries<Days> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
