/*
 * Holds lookup tables and helpers for writing bytes as hexadecimal text. Each pair table packs
 * both digit characters of one byte into a single int, so encodeByte writes two chars from one
 * lookup. The value table maps a character code to its digit value, or to -1. toIntLength checks a
 * computed output length before it is narrowed to int, and copyString writes a string into the
 * same char buffer, returning the next free offset as encodeByte does.
 */
package app.codec2;

import base.RadixFormatter;

public final class HexUtils {
    public static final int[] UPPER_HEX_PAIRS;
    public static final int[] LOWER_HEX_PAIRS;
    public static final long[] HEX_VALUES_LONG;

    static {
        int[] lowerPairs = new int[256];
        for (int i = 0; i < 256; i++) {
            // The high nibble's digit goes in bits 8 to 15 and the low nibble's in bits 0 to 7;
            // for example i = 167 (0xA7) stores ('a' << 8) | '7'.
            lowerPairs[i] = ("0123456789abcdef".charAt(i >> 4) << 8) | "0123456789abcdef".charAt(i & 15);
        }
        LOWER_HEX_PAIRS = lowerPairs;
        int[] upperPairs = new int[256];
        for (int i2 = 0; i2 < 256; i2++) {
            upperPairs[i2] = ("0123456789ABCDEF".charAt(i2 >> 4) << 8) | "0123456789ABCDEF".charAt(i2 & 15);
        }
        UPPER_HEX_PAIRS = upperPairs;
        // Indexed by character code: only the 22 characters 0-9, a-f and A-F get values 0 to 15,
        // and every other code below 256 stays -1.
        int[] hexValues = new int[256];
        for (int k = 0; k < 256; k++) {
            hexValues[k] = -1;
        }
        for (int k = 0; k < "0123456789abcdef".length(); k++) {
            hexValues["0123456789abcdef".charAt(k)] = k;
        }
        for (int k = 0; k < "0123456789ABCDEF".length(); k++) {
            hexValues["0123456789ABCDEF".charAt(k)] = k;
        }
        // The same character-to-digit mapping, stored as longs, with -1 for every non-hex code.
        long[] hexValuesLong = new long[256];
        for (int i3 = 0; i3 < 256; i3++) {
            hexValuesLong[i3] = -1;
        }
        int i4 = 0;
        int i5 = 0;
        while (i4 < "0123456789abcdef".length()) {
            hexValuesLong["0123456789abcdef".charAt(i4)] = i5;
            i4++;
            i5++;
        }
        int length = "0123456789ABCDEF".length();
        int i6 = 0;
        for (int i7 = 0; i7 < length; i7++) {
            hexValuesLong["0123456789ABCDEF".charAt(i7)] = i6;
            i6++;
        }
        HEX_VALUES_LONG = hexValuesLong;
    }

    /**
     * Rejects negative lengths and any above Integer.MAX_VALUE; 3,000,000,000 throws, for example,
     * and the message shows the length in base 10.
     */
    public static final int toIntLength(long length) {
        if (0 > length || length > 2147483647L) {
            throw new IllegalArgumentException("The resulting string length is too big: " + RadixFormatter.format(10, length));
        }
        return (int) length;
    }

    /**
     * Masking with 255 maps negative bytes to indices 128 to 255; the high char is written at
     * offset and the low char after it, so out needs room for two chars.
     */
    public static final int encodeByte(byte[] bytes, int index, int[] pairTable, char[] out, int offset) {
        int pair = pairTable[bytes[index] & 255];
        out[offset] = (char) (pair >> 8);
        out[offset + 1] = (char) (pair & 255);
        return offset + 2;
    }

    /**
     * A single char is copied with charAt and longer strings with getChars; an empty string writes
     * nothing and returns offset unchanged.
     */
    public static final int copyString(String str, char[] dest, int offset) {
        int length = str.length();
        if (length != 0) {
            if (length != 1) {
                str.getChars(0, str.length(), dest, offset);
            } else {
                dest[offset] = str.charAt(0);
            }
        }
        return str.length() + offset;
    }
}
