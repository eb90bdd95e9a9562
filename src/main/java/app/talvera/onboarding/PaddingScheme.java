/*
 * Block padding in which each added byte holds the number of pad bytes, as in PKCS#7; addPadding
 * fills the tail of the block and removePadding checks that tail and reports its length.
 */
package app.talvera.onboarding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

import padding.BlockPadding;

public final class PaddingScheme implements BlockPadding {
    public static final int DEFAULT_PAD_VALUE = 0;

    @Override
    public int addPadding(int offset, byte[] bytes) {
        // For example, a 16-byte block with offset 13 gets three bytes of 3 and returns 3.
        byte padCount = (byte) (bytes.length - offset);

        while (offset < bytes.length) {
            bytes[offset] = padCount;
            offset++;
        }

        return padCount;
    }

    @Override
    public void initRandom(SecureRandom random) {
        /* Does not do anything */
    }

    @Override
    public int removePadding(byte[] bytes) throws InvalidCipherTextException {
        int padCount = bytes[bytes.length - 1] & 255;
        byte b = (byte)padCount;
        boolean zeroPaddingProvided = padCount == 0;
        boolean padIsOverLength = padCount > bytes.length;

        int result = (zeroPaddingProvided ? 1 : 0) | (padIsOverLength ? 1 : 0);

        // Every byte is visited and mismatches are OR-ed into result instead of returning early,
        // so the loop does the same work wherever a bad byte lies; only the last padCount bytes
        // are compared.
        for (int i = 0; i < bytes.length; ++i) {
            result |= (bytes[i] != b ? 1 : 0) & (bytes.length - i <= padCount ? 1 : 0);
        }

        if (result != 0) {
            throw new InvalidCipherTextException("pad block corrupted");
        } else {
            return padCount;
        }
    }
}
