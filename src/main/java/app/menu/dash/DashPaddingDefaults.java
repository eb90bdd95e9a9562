/*
 * Exposes one public int constant, defaultValue, fixed at zero.
 */
package app.menu.dash;

public final class DashPaddingDefaults {
    public static final int defaultValue = 0;
}
