package nl.talririx.features.bledevices.models.data.dot.event;

import c30.l_2;

import fc.a_2;

public enum DotEvent {
    USER_REPORT_BLUE,
    USER_REPORT_RED;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final a_2 $ENTRIES = l_2.a(values());

    public static a_2<DotEvent> getEntries() {
        return $ENTRIES;
    }
}
