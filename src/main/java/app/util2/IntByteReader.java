/*
 * Reads up to four bytes, each taken as unsigned, into an int in big- or little-endian order.
 */
package app.util2;

import binary.Endian;

public final class IntByteReader {
    public static final int DEFAULT_OFFSET = 0;

    public static int readInt(byte[] bytes, int offset, Endian endian, int length) {
        // A length outside 0 to 4 throws IllegalArgumentException. A length of 0 returns 0 without
        // reading, and offsets past the array end throw ArrayIndexOutOfBoundsException.
        if (length < 0 || length > 4) {
            throw new IllegalArgumentException(androidx.car.app.serialization.a_2.a(length, "Length must be between 0 and 4 inclusive (length=", ")."));
        }
        int value = 0;
        // Example: bytes 0x12, 0x34 with length 2 give 0x1234 = 4660 big-endian and 0x3412 = 13330
        // little-endian. With length 4 and a first byte of 0x80 or more, the big-endian result is
        // negative.
        for (int index = 0; index < length; index++) {
            byte b = bytes[index + offset];
            // Big-endian unless a non-BIG byte order is given.
            value += (b & 255) << ((endian == null || endian == Endian.BIG) ? ((length - 1) - index) * 8 : index * 8);
        }
        return value;
    }
}
