/*
 * Holds a single integer constant equal to zero.
 */
package app.constants3;

public final class DefaultValues {

    public static final int ZERO = 0;
}
