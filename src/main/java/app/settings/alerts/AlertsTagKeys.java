/*
 * Holds a single public int constant, runInt, set to zero.
 */
package app.settings.alerts;

public final class AlertsTagKeys {
    public static final int runInt = 0;
}
