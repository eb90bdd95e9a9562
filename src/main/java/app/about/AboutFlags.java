/*
 * Holds a single integer constant, defaultValue, fixed at zero.
 */
package app.about;

public final class AboutFlags {
    public static final int defaultValue = 0;
}
