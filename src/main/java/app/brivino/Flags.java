/*
 * Holds two integer constants, both zero, for mode and flag defaults.
 */
package app.brivino;

public final class Flags {
    public static final int defaultMode = 0;
    public static final int defaultFlags = 0;
}
