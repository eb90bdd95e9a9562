/*
 * Keeps a three-int state: update mixes each byte into it through the shared table, a multiply-add
 * step and a second table lookup. nextByte derives one byte from the third word, and the table is
 * built once when the class loads.
 */
package app.crypto2;

public final class Crc32Generator {
    public static final int[] CRC_TABLE;
    public final int[] state = new int[3];

    static {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            int i2 = i;
            for (int i3 = 0; i3 < 8; i3++) {
                if ((i2 & 1) == 1) {
                    i2 = (i2 >>> 1) ^ (-306674912);
                } else {
                    i2 >>>= 1;
                }
            }
            table[i] = i2;
        }
        CRC_TABLE = table;
    }

    public final byte nextByte() {
        int[] keys = this.state;
        // Bits 8 to 15 of the product form the result; for keys[2] = 0x100: 258 × 259 = 66822, and
        // 66822 >>> 8 = 261, which casts to byte 5.
        int i = (keys[2] | 2) * ((keys[2] | 2) ^ 1);
        return (byte) (i >>> 8);
    }

    public final void update(byte b) {
        int[] keys = this.state;
        int key0 = keys[0];
        keys[0] = CRC_TABLE[(b ^ key0) & 255] ^ (key0 >>> 8);
        keys[1] = keys[1] + (keys[0] & 255);
        keys[1] = (keys[1] * 134775813) + 1;
        int key2 = keys[2];
        keys[2] = CRC_TABLE[(key2 ^ (byte) (keys[1] >> 24)) & 255] ^ (key2 >>> 8);
    }
}
