/*
 * Holds a single int constant, STABLE, equal to 0, and defines nothing else.
 */
package settings;

public final class SettingsStability {
    public static final int STABLE = 0;
}
