/*
 * Holds a single integer constant, DEFAULT_INDEX, whose value is zero.
 */
package app.menu;

public final class MenuTags {
    public static final int DEFAULT_INDEX = 0;
}
