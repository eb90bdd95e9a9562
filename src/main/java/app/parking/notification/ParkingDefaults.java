/*
 * Holds two compile-time int constants, both set to zero.
 */
package app.parking.notification;

public final class ParkingDefaults {
    public static final int defaultFlags = 0;
    public static final int defaultMode = 0;
}
