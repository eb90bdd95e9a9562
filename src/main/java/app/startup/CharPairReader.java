/*
 * Packs the chars at i and i+1 into one int as (first << 7) + second. For example, codes 1 and 2
 * give 130.
 */
package app.startup;

public final class CharPairReader {
    public static final int readPair(int i, String str) {
        return str.charAt(i + 1) + (str.charAt(i) << 7);
    }
}
