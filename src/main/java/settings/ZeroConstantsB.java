/*
 * Holds one compile-time int constant, zero, inlined wherever it is read.
 */
package settings;

public final class ZeroConstantsB {
    public static final int VALUE = 0;
}
