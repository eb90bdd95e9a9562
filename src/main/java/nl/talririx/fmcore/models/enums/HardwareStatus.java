/*
 * Connection states for attached hardware; getEntries returns all five constants in declaration
 * order.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HardwareStatus {
    DEFAULT,
    NOT_CONNECTED,
    CONNECTED,
    WARNING,
    UPDATING,
    ;

    public static EnumEntries<HardwareStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
