/*
 * Holds defaultIndex, a compile-time constant that Java inlines into each class that reads it.
 */
package app.bottomsheet;

public final class Defaults {
    public static final int defaultIndex = 0;
}
