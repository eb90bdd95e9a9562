/*
 * Two int constants, both 0, and no other members.
 */
package app.parking.ui;

public final class ParkingDefaults {
    public static final int DEFAULT_INT_A = 0;
    public static final int DEFAULT_INT_B = 0;
}
