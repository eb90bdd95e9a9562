package nl.talririx.fmcore.models.enums;

import enums.EnumEntriesFactory;

import fc.EnumEntries;

public enum RerouteType {
    NONE,
    FASTER_ROUTE,
    OFF_ROUTE;

    public static EnumEntries<RerouteType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
