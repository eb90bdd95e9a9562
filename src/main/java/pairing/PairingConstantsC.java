/*
 * Holds one compile-time int constant, zero, which javac inlines into callers.
 */
package pairing;

public final class PairingConstantsC {
  public static final int DEFAULT_VALUE = 0;
}
