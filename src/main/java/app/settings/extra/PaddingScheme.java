/*
 * Zero-byte BlockPadding. setRandom has no effect because neither method uses randomness.
 */
package app.settings.extra;

import java.security.SecureRandom;

import cipher.BlockPadding;

// Pads with zero bytes; the pad count is the number of trailing zero bytes.
public final class PaddingScheme implements BlockPadding {
    public static final int UNUSED_PADDING = 0;

    @Override
    public int addPadding(int i2, byte[] bArr) {
        // For an 8-byte block with data up to offset 5, three zeros are written and 3 is returned.
        int length = bArr.length - i2;
        while (i2 < bArr.length) {
            bArr[i2] = 0;
            i2++;
        }
        return length;
    }

    @Override
    public int removePadding(byte[] bArr) {
        int length = bArr.length;
        // Data that itself ends in zeros is counted too: {7,0,0,0} gives 3, and an all-zero block
        // gives its full length.
        while (length > 0 && bArr[length - 1] == 0) {
            length--;
        }
        return bArr.length - length;
    }

    @Override
    public void setRandom(SecureRandom secureRandom) {
    }
}
