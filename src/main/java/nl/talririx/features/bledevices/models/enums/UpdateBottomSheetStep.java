/*
 * Six step constants; getEntries and ordinals follow declaration order, from UPDATE_AVAILABLE
 * first to FAILED last.
 */
package nl.talririx.features.bledevices.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UpdateBottomSheetStep {
    UPDATE_AVAILABLE,
    SEARCH_FOR_UPDATES,
    UPDATING,
    SEARCHING,
    DONE,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpdateBottomSheetStep> getEntries() {
        return $ENTRIES;
    }
}
