/*
 * Holds one integer constant, NONE, whose value is zero.
 */
package account3;

public final class RouteConstants {
    public static final int NONE = 0;
}
