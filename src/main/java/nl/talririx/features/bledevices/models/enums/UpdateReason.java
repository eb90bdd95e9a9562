/*
 * Reasons an update was started, each with a fixed text returned by getAsText.
 */
package nl.talririx.features.bledevices.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UpdateReason {
    AUTOMATIC("automatic"),
    MANUAL("manual"),
    /**
     * This text contains spaces and every text here is lowercase, so none equals name() and
     * valueOf cannot parse them back; for example, valueOf("manual") throws
     * IllegalArgumentException.
     */
    DFU_FOUND_WHILE_SCANNING("dfu found while scanning"),
    UNKNOWN("unknown");
    
    private final String asText;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UpdateReason(String asText) {
        this.asText = asText;
    }

    public static EnumEntries<UpdateReason> getEntries() {
        return $ENTRIES;
    }

    public final String getAsText() {
        return this.asText;
    }
}
