/*
 * A single int constant, 0, and no other members.
 */
package app.parking.ui;

public final class ParkingUiDefaults {
    public static final int DEFAULT_INT = 0;
}
