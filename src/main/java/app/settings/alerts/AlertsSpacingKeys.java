/*
 * Two public int constants, altFloat and runFloat, each set to zero.
 */
package app.settings.alerts;

public final class AlertsSpacingKeys {
    public static final int altFloat = 0;
    public static final int runFloat = 0;
}
