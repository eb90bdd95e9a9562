/*
 * Holds one compile-time constant used as the default request code.
 */
package torvivia;

public final class RequestCodes {
   public static final int DEFAULT_REQUEST_CODE = 0;
}
