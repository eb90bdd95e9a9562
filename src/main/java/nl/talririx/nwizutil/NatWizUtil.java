package nl.talririx.nwizutil;

/**
 * Util class for encoding/decoding NatWiz strings through the native library.
 */
public final class NatWizUtil {
  /**
   * Encode and decode must use the same variant.
   */
  private static final int VARIANT = 16;

  /**
   * Encode a string into a NatWiz formatted string.
   */
  public final String encode(String s) {
    return wizNat(s, VARIANT);
  }

  /**
   * Decode a NatWiz formatted string back to the original string.
   * Throws IllegalArgumentException when the native decoder fails.
   */
  public final String decode(String s) {
    try {
      // Any exception from the native decoder is rethrown as IllegalArgumentException.
      return dWizNat(s, VARIANT);
    } catch (Exception e) {
      throw new IllegalArgumentException("Input is not a base64 string");
    }
  }


  private final native String wizNat(String s, int variant);

  private final native String dWizNat(String s, int variant);

  static {
    // Runs once at class initialisation. If the library is absent, the class fails to load.
    System.loadLibrary("wizUl");
  }

}
