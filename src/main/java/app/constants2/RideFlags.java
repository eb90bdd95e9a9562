/*
 * Holds two int constants named as ride flags, both equal to 0.
 */
package app.constants2;

public final class RideFlags {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_DEFAULT = 0;
}
