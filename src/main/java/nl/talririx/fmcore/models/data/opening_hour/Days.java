package nl.talririx.fmcore.models.data.opening_hour;

import enums.EnumEntriesFactory;

import fc.EnumEntries;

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

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
