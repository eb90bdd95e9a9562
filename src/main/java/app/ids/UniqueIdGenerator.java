/*
 * Builds short time-based IDs by writing the current millisecond time in a 64-character alphabet.
 * IDs made within the same encoded millisecond get a dot and an encoded sequence number. The last
 * timestamp and the counter are static, shared by all callers, and nextId is synchronized so two
 * threads cannot read the same sequence value.
 */
package app.ids;

import java.util.Date;
import java.util.HashMap;

public final class UniqueIdGenerator {

    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    public static final int ALPHABET_SIZE = ALPHABET.length;
    public static String lastTimestamp = null;
    public static int sequence = 0;

    public static final HashMap<Character, Integer> decodeMap = new HashMap<>(ALPHABET_SIZE);

    static {
        // Map each character back to its index in ALPHABET
        for (int i = 0; i < ALPHABET_SIZE; i++) {
            decodeMap.put(ALPHABET[i], i);
        }
    }

    public static String encode(long value) {
        StringBuilder sb = new StringBuilder();
        do {
            // Digits are prepended, so the most significant digit ends up first; a value of 0
            // yields "0" because the loop body runs once.
            sb.insert(0, ALPHABET[(int) (value % ALPHABET_SIZE)]);
            value /= ALPHABET_SIZE;
        } while (value > 0);
        return sb.toString();
    }

    public static synchronized String nextId() {
        Date date = new Date(); // This creates a new Date object with the current time
        long currentTime = date.getTime();
        String encodedTimestamp = encode(currentTime);

        // The first call in a millisecond returns T, the next returns T.0, then T.1; the sequence
        // resets when the encoded time changes.
        if (encodedTimestamp.equals(lastTimestamp)) {
            return encodedTimestamp + "." + encode(sequence++);
        } else {
            sequence = 0;
            lastTimestamp = encodedTimestamp;
            return encodedTimestamp;
        }
    }
}
