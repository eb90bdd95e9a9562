/*
 * Three int constants, ZERO, NONE and EMPTY, all equal to 0.
 */
package app.profile;

public final class IntConstants {
    public static final int ZERO = 0;
    public static final int NONE = 0;
    public static final int EMPTY = 0;
}
