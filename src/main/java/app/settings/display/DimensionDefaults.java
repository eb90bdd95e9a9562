/*
 * Holds one int constant named defaultValue, fixed at zero.
 */
package app.settings.display;

public final class DimensionDefaults {
    public static final int defaultValue = 0;
}
