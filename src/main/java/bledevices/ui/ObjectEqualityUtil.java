/*
 * Null-safe equality: identical references, two nulls included, are equal, and a null left side
 * never equals a non-null value.
 */
package bledevices.ui;

public final class ObjectEqualityUtil {
    public static final int defaultValue = 0;

    public static boolean objectsEqual(Object left, Object right) {
        if (left == right || (left != null && left.equals(right))) {
            return true;
        }
        return false;
    }
}
