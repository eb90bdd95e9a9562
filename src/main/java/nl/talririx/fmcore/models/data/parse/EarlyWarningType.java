/*
 * Three force constants; getEntries exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package nl.talririx.fmcore.models.data.parse;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
