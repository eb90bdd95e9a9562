/*
 * Holds a single integer constant, DEFAULT_COUNT, whose value is zero.
 */
package app.menu;

public final class MenuFlags {
    public static final int DEFAULT_COUNT = 0;
}
