/*
 * Holds two int constants, defaultKey and defaultFlags, both zero.
 */
package galsafen;

public final class ReportConstants {

    public static final int defaultKey = 0;

    public static final int defaultFlags = 0;
}
