/*
 * Two-state alert flag; entries gives the constants as a Kotlin EnumEntries list, filled once from
 * values() when the enum class initialises.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AlertStatus {
    ACTIVE,
    INACTIVE;

    public static EnumEntries<AlertStatus> getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
