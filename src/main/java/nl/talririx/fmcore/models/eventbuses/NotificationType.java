/*
 * Kinds of change a notification can report: ALERTED, UPDATED, REMOVED and RESHOW. entries offers
 * them as a Kotlin EnumEntries list, built once from values().
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum NotificationType {
    ALERTED,
    UPDATED,
    REMOVED,
    RESHOW;

    public static EnumEntries<NotificationType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
