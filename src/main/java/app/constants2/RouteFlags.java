/*
 * Holds two int constants named as route flags, both equal to 0.
 */
package app.constants2;

public final class RouteFlags {
    public static final int ROUTE_FLAG_NONE = 0;
    public static final int ROUTE_FLAG_DEFAULT = 0;
}
