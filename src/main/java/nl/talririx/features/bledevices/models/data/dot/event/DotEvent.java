/*
 * Two event constants; the entries list is built once from values(), and getEntries returns that
 * same list on every call.
 */
package nl.talririx.features.bledevices.models.data.dot.event;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DotEvent {
    USER_REPORT_BLUE,
    USER_REPORT_RED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DotEvent> getEntries() {
        return $ENTRIES;
    }
}
