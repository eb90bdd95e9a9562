/*
 * Declares two static final int fields, each set to zero.
 */
package constants;

public final class ZeroValues {

    public static final int first = 0;
    public static final int second = 0;

}
