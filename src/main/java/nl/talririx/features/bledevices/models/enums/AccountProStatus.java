/*
 * Three outcomes of adding a pro account. Ordinals follow declaration order, so inserting a
 * constant shifts the ordinals of those after it and changes the getEntries order.
 */
package nl.talririx.features.bledevices.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AccountProStatus {
    ADDED,
    DEVICE_ALREADY_REGISTERED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccountProStatus> getEntries() {
        return $ENTRIES;
    }
}
