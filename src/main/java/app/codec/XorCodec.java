/*
 * Turns strings into Base64 text of XOR-masked bytes and back, using a repeating fixed key.
 * decodeXor undoes encodeXor when both run with the same default charset and the same Base64
 * flags.
 */
package app.codec;

import android.util.Base64;

import androidx.annotation.NonNull;

public final class XorCodec {
    public static String decodeXor(@NonNull String input) {
        byte[] decoded = Base64.decode(input, 8);
        byte[] key = "TeamAndroidRules".getBytes();
        byte[] result = new byte[decoded.length];
        for (int i = 0; i < decoded.length; i++) {
            // The key repeats by index modulo its length; with a 16-byte key, input byte 17 is
            // combined with key byte 1.
            result[i] = (byte) (decoded[i] ^ key[i % key.length]);
        }
        return new String(result);
    }

    public static String encodeXor(@NonNull String input) {
        byte[] bytes = input.getBytes();
        byte[] key = "TeamAndroidRules".getBytes();
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ key[i % key.length]);
        }
        return Base64.encodeToString(result, 8).replaceAll("", "");
    }
}
