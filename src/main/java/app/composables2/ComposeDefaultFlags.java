/*
 * Defines one int constant, zero, meaning that no flags are set.
 */
package app.composables2;

public final class ComposeDefaultFlags {
    public static final int NO_FLAGS = 0;
}
