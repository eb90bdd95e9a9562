/*
 * Collects bytes in an in-memory stream or, when output holds a delegate instead, acts as a
 * provider whose get() forwards to it; each method casts output to the type its role needs.
 */
package app.di;

import java.io.ByteArrayOutputStream;

import app.encoding.Encodable;

// Holds either a byte stream (mode 1) or a provider delegate used by get().
public final class ByteArrayEncoder implements ValueProvider {
    public Object output;

    public ByteArrayEncoder(int sdk) {
        // Only sdk 1 creates the stream; any other value leaves output null, so writes need mode 1
        // and get() then throws.
        switch (sdk) {
            default:
                return;
            case 1:
                this.output = new ByteArrayOutputStream();
                return;
        }
    }

    public void writeEncoded(Encodable delegate) {
        try {
            ((ByteArrayOutputStream) this.output).write(delegate.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public void write(byte[] content) {
        try {
            ((ByteArrayOutputStream) this.output).write(content);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    // Writes the value big-endian, most significant byte first.
    public void writeInt(int i) {
        ByteArrayOutputStream stream = (ByteArrayOutputStream) this.output;
        // For i = 258 this writes bytes 0, 0, 1, 2.
        stream.write((byte) (i >>> 24));
        stream.write((byte) (i >>> 16));
        stream.write((byte) (i >>> 8));
        stream.write((byte) i);
    }

    @Override
    public Object get() {
        g0.a_2 provider = (g0.a_2) this.output;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
