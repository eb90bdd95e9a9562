package nl.talririx.features.bledevices.models.enums;

import c30.l_2;

import fc.a_2;

public enum AccountProStatus {
    ADDED,
    DEVICE_ALREADY_REGISTERED,
    FAILED;

    /**
     * Built once from values(); reordering constants also reorders entries and ordinals.
     */
    private static final a_2 $ENTRIES = l_2.a(values());

    public static a_2<AccountProStatus> getEntries() {
        return $ENTRIES;
    }
}
