/*
 * Holds two integer constants, both equal to zero.
 */
package app.bottomsheet;

public final class SettingsConstants {

    public static final int ZERO_A = 0;

    public static final int ZERO_B = 0;
}
