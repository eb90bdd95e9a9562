/*
 * Two public int constants, runHash and runHash2, each set to zero.
 */
package app.settings.alerts;

public final class AlertsDimensionKeys {
    public static final int runHash = 0;
    public static final int runHash2 = 0;
}
