/*
 * Two public int constants, reservedBool and altReserved, each set to zero.
 */
package app.settings.alerts;

public final class AlertsAnimKeys {
    public static final int reservedBool = 0;
    public static final int altReserved = 0;
}
