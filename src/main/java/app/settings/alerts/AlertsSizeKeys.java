/*
 * Two public int constants, loadingKey and tintInt, each set to zero.
 */
package app.settings.alerts;

public final class AlertsSizeKeys {
    public static final int loadingKey = 0;
    public static final int tintInt = 0;
}
