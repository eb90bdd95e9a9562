/*
 * Export filter for trip types, where each constant carries the text used as its query parameter
 * value.
 */
package nl.talririx.triphistory.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ExportTripType {
    /**
     * ALL uses an empty value, so it names no type, and BUSINESS_AND_PRIVATE joins both names with
     * a comma.
     */
    ALL(""),
    BUSINESS("BUSINESS"),
    PRIVATE("PRIVATE"),
    BUSINESS_AND_PRIVATE("PRIVATE,BUSINESS");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String queryParam;

    ExportTripType(String queryParam) {
        this.queryParam = queryParam;
    }

    public static EnumEntries<ExportTripType> getEntries() {
        return $ENTRIES;
    }

    public final String getQueryParam() {
        return this.queryParam;
    }
}
