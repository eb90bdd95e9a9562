package nl.talririx.features.bledevices.models.enums;

import c30.l_2;

import fc.a_2;

public enum UpdateBottomSheetStep {
    UPDATE_AVAILABLE,
    SEARCH_FOR_UPDATES,
    UPDATING,
    SEARCHING,
    DONE,
    FAILED;

    /**
     * Built once from values(). SEARCH_FOR_UPDATES and SEARCHING remain separate steps.
     */
    private static final a_2 $ENTRIES = l_2.a(values());

    public static a_2<UpdateBottomSheetStep> getEntries() {
        return $ENTRIES;
    }
}
