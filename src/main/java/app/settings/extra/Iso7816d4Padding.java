/*
 * Implements a block padding that marks where the data ends and fills the rest of the block with
 * zeros. addPadding writes the padding, and padCount finds the marker again and reports how many
 * bytes to strip.
 */
package app.settings.extra;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

import crypto.BlockPadding;

// Pads with a single 0x80 byte followed by zero bytes.
public final class Iso7816d4Padding implements BlockPadding {
    public static final int $stable = 0;

    @Override
    public void init(SecureRandom secureRandom) {

    }

    @Override
    public int addPadding(int id, byte[] scanCode) {
        // The returned count includes the marker byte. With a 16-byte block and id 13, bytes 13 to
        // 15 become marker, 0, 0 and the method returns 3.
        int status = scanCode.length - id;
        // id must be less than the array length, because the marker is written here before any
        // bounds check.
        scanCode[id] = Byte.MIN_VALUE;
        while (true) {
            id++;
            if (id >= scanCode.length) {
                return status;
            }
            scanCode[id] = 0;
        }
    }

    @Override
    public int padCount(byte[] input) throws InvalidCipherTextException {
        int i = input.length - 1;
        // Walks back over trailing zeros but stops at index 0, so an all-zero block ends on
        // input[0] and fails the check below.
        while (i > 0 && input[i] == 0) {
            i--;
        }
        if (input[i] != Byte.MIN_VALUE) {
            throw new InvalidCipherTextException("pad block corrupted");
        }
        // Same example: trailing zeros at 15 and 14, marker at 13, so 16 - 13 = 3.
        return input.length - i;
    }

}
