/*
 * Holds a single int constant, zero, standing for an empty set of changed flags.
 */
package app.composables2;

public final class EmptyChangedFlags {
    public static final int NONE = 0;
}
