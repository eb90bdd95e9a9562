/*
 * Holds a single public int constant, runFloat, set to zero.
 */
package app.settings.alerts;

public final class AlertsPaddingKeys {
    public static final int runFloat = 0;
}
