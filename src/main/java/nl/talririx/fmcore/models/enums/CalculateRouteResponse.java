/*
 * Result codes for a route calculation, with one success value and several failure cases;
 * getEntries exposes them in declaration order.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CalculateRouteResponse {
    SUCCESS,
    ERROR_NO_ROUTES_FOUND,
    ERROR_NO_CONNECTION,
    ERROR_NO_LOCATION,
    ERROR_OTHER,
    ROUTE_IS_OUTSIDE_BENELUX,
    ROUTE_IS_OUTSIDE_BENELUX_WITHOUT_NAVIGATION;

    public static EnumEntries<CalculateRouteResponse> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
