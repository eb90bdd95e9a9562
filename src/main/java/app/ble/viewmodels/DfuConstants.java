/*
 * Holds one public int constant, DEFAULT, set to zero.
 */
package app.ble.viewmodels;

public final class DfuConstants {
    public static final int DEFAULT = 0;
}
