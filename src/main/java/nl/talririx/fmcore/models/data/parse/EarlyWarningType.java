package nl.talririx.fmcore.models.data.parse;

import enums.EnumEntriesFactory;

import fc.EnumEntries;

/**
 * Enum for forces.
 */
public enum EarlyWarningType {
    FIRE,
    POLICE,
    AMBULANCE;

    public static EnumEntries<EarlyWarningType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
