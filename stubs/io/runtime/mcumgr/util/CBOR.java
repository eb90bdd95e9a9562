// Stand-in for the CBOR codec of the vendor BLE device-management library (Nordic's mcumgr,
// io.runtime.mcumgr; not served by Maven): SMP payloads as CBOR (RFC 8949) of the types SMP uses
// (unsigned integers, byte and text strings, booleans, arrays and maps with text keys).
package io.runtime.mcumgr.util;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CBOR {
    private CBOR() {
    }

    public static byte[] encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, value);
        return out.toByteArray();
    }

    public static Object decode(byte[] data) {
        return read(ByteBuffer.wrap(data));
    }

    private static void head(ByteArrayOutputStream out, int major, long n) {
        if (n < 24) {
            out.write(major << 5 | (int) n);
        } else if (n < 0x100) {
            out.write(major << 5 | 24);
            out.write((int) n);
        } else if (n < 0x10000) {
            out.write(major << 5 | 25);
            out.write((int) (n >> 8));
            out.write((int) n);
        } else {
            out.write(major << 5 | 26);
            for (int shift = 24; shift >= 0; shift -= 8) out.write((int) (n >> shift));
        }
    }

    private static void write(ByteArrayOutputStream out, Object value) {
        if (value instanceof Boolean) {
            out.write((Boolean) value ? 0xF5 : 0xF4);
        } else if (value instanceof Number) {
            // Negative numbers get a major-type-0 head that does not encode them, and fractions
            // are truncated by longValue; the library's codec writes them as CBOR negative
            // integers and floats.
            head(out, 0, ((Number) value).longValue());
        } else if (value instanceof byte[] || value instanceof String) {
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            head(out, value instanceof String ? 3 : 2, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            head(out, 4, ((List<?>) value).size());
            for (Object item : (List<?>) value) write(out, item);
        } else {
            Map<?, ?> map = (Map<?, ?>) value;
            head(out, 5, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        }
    }

    private static Object read(ByteBuffer in) {
        int initial = in.get() & 0xFF;
        int major = initial >> 5;
        int info = initial & 31;
        // Every simple or float value other than true decodes as false, null included, and a
        // float's following bytes are left unread; the library's codec decodes these as CBOR
        // defines them.
        if (major == 7) return info == 21;
        long n = info < 24 ? info : info == 24 ? in.get() & 0xFF : info == 25 ? in.getShort() & 0xFFFF : in.getInt() & 0xFFFFFFFFL;
        switch (major) {
            case 0:
                return n;
            case 2:
            case 3:
                byte[] bytes = new byte[(int) n];
                in.get(bytes);
                return major == 2 ? bytes : new String(bytes, StandardCharsets.UTF_8);
            case 4:
                List<Object> list = new ArrayList<>();
                for (long i = 0; i < n; i++) list.add(read(in));
                return list;
            case 5:
                Map<String, Object> map = new LinkedHashMap<>();
                for (long i = 0; i < n; i++) map.put((String) read(in), read(in));
                return map;
            default:
                throw new IllegalArgumentException("CBOR major type " + major);
        }
    }
}
