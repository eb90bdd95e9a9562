/*
 * Holds one integer constant, zero, inlined wherever callers read it.
 */
package app.brivino;

public final class Defaults {
    public static final int defaultValue = 0;
}
