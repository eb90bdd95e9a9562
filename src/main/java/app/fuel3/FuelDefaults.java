/*
 * Holds a single int constant, NONE, equal to zero.
 */
package app.fuel3;

public final class FuelDefaults {
    public static final int NONE = 0;

}
