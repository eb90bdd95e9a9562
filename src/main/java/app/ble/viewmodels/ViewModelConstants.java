/*
 * Holds one public int constant, DEFAULT, set to zero.
 */
package app.ble.viewmodels;

public final class ViewModelConstants {
    public static final int DEFAULT = 0;
}
