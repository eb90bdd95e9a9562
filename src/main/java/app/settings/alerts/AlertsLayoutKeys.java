/*
 * Holds a single public int constant, runBool, set to zero.
 */
package app.settings.alerts;

public final class AlertsLayoutKeys {
    public static final int runBool = 0;
}
