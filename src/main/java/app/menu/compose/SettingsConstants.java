/*
 * Declares one int constant, STABILITY, whose value is 0.
 */
package app.menu.compose;

public class SettingsConstants {
    public static final int STABILITY = 0;
}
