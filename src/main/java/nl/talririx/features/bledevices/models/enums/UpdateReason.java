package nl.talririx.features.bledevices.models.enums;

import c30.l_2;

import fc.a_2;

/**
 * asText is lowercase and may contain spaces, as in "dfu found while scanning". It never equals
 * name().
 */
public enum UpdateReason {
    AUTOMATIC("automatic"),
    MANUAL("manual"),
    DFU_FOUND_WHILE_SCANNING("dfu found while scanning"),
    UNKNOWN("unknown");
    
    private final String asText;

    private static final a_2 $ENTRIES = l_2.a(values());

    UpdateReason(String asText) {
        this.asText = asText;
    }

    public static a_2<UpdateReason> getEntries() {
        return $ENTRIES;
    }

    public final String getAsText() {
        return this.asText;
    }
}
