/*
 * Declares a single int constant, STABILITY, fixed at 0.
 */
package app.menu.compose;

public final class ParkingConstants {
    public static final int STABILITY = 0;
}
