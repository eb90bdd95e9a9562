/*
 * Holds a single integer constant equal to zero.
 */
package app.bottomsheet;

public final class LayoutConstants {

    public static final int ZERO = 0;
}
