/*
 * Two public int constants, both zero, read statically without an instance.
 */
package constants;

public final class ZeroConstants {

    public static final int first = 0;
    public static final int second = 0;

}
