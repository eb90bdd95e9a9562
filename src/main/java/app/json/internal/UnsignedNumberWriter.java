/*
 * Turns integral values into unsigned decimal text, then hands the text to h or to f of g_2,
 * depending on the unsigned flag fixed at construction.
 */
package app.json.internal;

import app.json.internal.g_2;
import app.json.internal.q;

/**
 * Writes byte, short, int and long values as unsigned numbers.
 */
public final class UnsignedNumberWriter extends g_2 {
    public final boolean unsigned;

    public UnsignedNumberWriter(q writer, boolean unsigned) {
        super(writer);
        this.unsigned = unsigned;
    }

    @Override
    public final void d(int value) {
        boolean isUnsigned = this.unsigned;
        // The conversion is unsigned in both branches, so -1 becomes 4294967295 either way; the
        // flag only picks the output method.
        String unsignedString = Integer.toUnsignedString(value, 10);
        if (isUnsigned) {
            h(unsignedString);
        } else {
            f(unsignedString);
        }
    }

    @Override
    public final void e(long value) {
        boolean isUnsigned = this.unsigned;
        String unsignedString = Long.toUnsignedString(value, 10);
        if (isUnsigned) {
            h(unsignedString);
        } else {
            f(unsignedString);
        }
    }

    @Override
    public final void b(byte value) {
        if (this.unsigned) {
            // Masking with 255 maps byte -1 to 255, the unsigned reading of the same bits.
            h(String.valueOf(value & 255));
        } else {
            f(String.valueOf(value & 255));
        }
    }

    @Override
    public final void g(short value) {
        if (this.unsigned) {
            h(String.valueOf(value & 65535));
        } else {
            f(String.valueOf(value & 65535));
        }
    }
}
