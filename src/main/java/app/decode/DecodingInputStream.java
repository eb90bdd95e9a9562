/*
 * Wraps another stream and replaces every byte read with a decoded byte, found by subtracting an
 * amount that depends on how many bytes decode has already handled. All three read overloads pass
 * each byte through decode in order, and decode advances position once per byte. Bytes therefore
 * have to be read strictly in sequence for the output to come out right.
 */
package app.decode;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecodingInputStream extends FilterInputStream {
    /**
     * The entries come in pairs. An even index holds an inclusive upper bound on position, and
     * these bounds rise from pair to pair. The following odd index holds the value added to
     * position to form the amount that is subtracted.
     */
    public static final int[] OFFSETS = {22, 1, 112, -9, 234, -15, 311, -127, 422, -144, 540, -224, 758, -324, 1252, -649, 2019, -1231, 3058, -1945, 4014, -2299, 5011, -2387, 6025, -4688, 7102, -5117, 8032, -6226, 9012, -7845, 10111, -8543, 11204, -9219, 12301, -11381, 13406, -11922, 14204, -12234, 15107, -13237, 16610, -14121, 17533, -15767, 18356, -16424, 19389, -17222, 20212, -18443};
    public int tableIndex = 0;
    public int position = 0;

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int value = this.in.read();
        if (value == -1) {
            return -1;
        }
        // Masking keeps the result between 0 and 255, so a decoded byte can never be mistaken for
        // the -1 end marker.
        return decode(value) & 0xFF;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        int read = this.in.read(bArr);
        // At end of stream read is -1, so no byte is decoded and position stays where it was.
        for (int i = 0; i < read; i++) {
            bArr[i] = decode(bArr[i]);
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.in.read(bArr, i, i2);
        for (int i3 = 0; i3 < read; i3++) {
            int i4 = i3 + i;
            bArr[i4] = decode(bArr[i4]);
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j7) throws IOException {
        long skip = super.skip(j7);
        position = (int) skip;
        // Resetting tableIndex makes the next decode scan OFFSETS from the first pair again.
        tableIndex = 0;
        return skip;
    }

    public DecodingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    // Subtracts an offset that depends on the stream position, looked up in OFFSETS.
    public final byte decode(int i) {
        // This value is used only when position is beyond every bound in OFFSETS.
        int i2 = position - 19439;
        int i3 = tableIndex;
        while (true) {
            if (i3 >= 54) {
                break;
            }
            int i4 = position;
            int[] iArr = OFFSETS;
            // Example at position 0 with tableIndex 0: since 0 <= 22, the amount is 1 + 0 = 1, so
            // input 5 decodes to 4.
            if (i4 <= iArr[i3]) {
                i2 = iArr[i3 + 1] + i4;
                tableIndex = i3;
                break;
            }
            i3 += 2;
        }
        this.position++;
        return (byte) (i - i2);
    }
}
