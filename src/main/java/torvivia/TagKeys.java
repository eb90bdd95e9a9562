/*
 * Holds one compile-time constant used as the default tag key.
 */
package torvivia;

public final class TagKeys {
   public static final int DEFAULT_TAG_KEY = 0;
}
