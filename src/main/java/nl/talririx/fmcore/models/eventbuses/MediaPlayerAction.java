/*
 * Commands for media playback: RESUME, PAUSE and STOP. entries lists them as a Kotlin EnumEntries
 * built once from values().
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MediaPlayerAction {
    RESUME,
    PAUSE,
    STOP;

    public static EnumEntries<MediaPlayerAction> getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
