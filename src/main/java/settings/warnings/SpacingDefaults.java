/*
 * Declares one public int constant, defaultValue, whose value is zero.
 */
package settings.warnings;

public final class SpacingDefaults {
    public static final int defaultValue = 0;
}
