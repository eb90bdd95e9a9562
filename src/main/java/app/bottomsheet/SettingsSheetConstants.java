/*
 * Holds a single public constant, STABILITY, whose value is 0.
 */
package app.bottomsheet;

public final class SettingsSheetConstants {
    public static final int STABILITY = 0;
}
