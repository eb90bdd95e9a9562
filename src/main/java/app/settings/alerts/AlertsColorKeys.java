/*
 * Two public int constants, intent and intentFlags, each set to zero.
 */
package app.settings.alerts;

public final class AlertsColorKeys {
    public static final int intent = 0;
    public static final int intentFlags = 0;
}
