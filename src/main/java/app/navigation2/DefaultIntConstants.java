/*
 * Two int constants, first and second, both fixed at zero.
 */
package app.navigation2;

public final class DefaultIntConstants {
    public static final int first = 0;
    public static final int second = 0;
}
