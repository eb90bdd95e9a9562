/*
 * A single status constant carrying a lowercase text returned by getText. That text differs from
 * name(), so valueOf("pro_added") throws IllegalArgumentException.
 */
package nl.talririx.features.bledevices.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum StatusResponses {
    PRO_ADDED("pro_added");
    
    private final String text;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    StatusResponses(String text) {
        this.text = text;
    }

    public static EnumEntries<StatusResponses> getEntries() {
        return $ENTRIES;
    }

    public final String getText() {
        return this.text;
    }
}
