/*
 * Defines one shared constant with value 0 for use as a default index.
 */
package app.util2;

public final class ByteConstants {
    public static final int DEFAULT_INDEX = 0;
}
