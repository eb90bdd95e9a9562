/*
 * Reasons for rerouting, with NONE, FASTER_ROUTE and OFF_ROUTE exposed through getEntries.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RerouteType {
    NONE,
    FASTER_ROUTE,
    OFF_ROUTE;

    public static EnumEntries<RerouteType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
