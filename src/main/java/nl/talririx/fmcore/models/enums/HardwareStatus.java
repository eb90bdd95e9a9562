package nl.talririx.fmcore.models.enums;

import enums.EnumEntriesFactory;

import fc.EnumEntries;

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

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
