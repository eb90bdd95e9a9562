package nl.talririx.features.bledevices.models.enums;

import c30.l_2;

import fc.a_2;

public enum StatusResponses {
    /**
     * getText() returns "pro_added", which differs in case from name() "PRO_ADDED".
     */
    PRO_ADDED("pro_added");
    
    private final String text;

    private static final a_2 $ENTRIES = l_2.a(values());

    StatusResponses(String text) {
        this.text = text;
    }

    public static a_2<StatusResponses> getEntries() {
        return $ENTRIES;
    }

    public final String getText() {
        return this.text;
    }
}
