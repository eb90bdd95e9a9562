// Part of the trip-logging back-end stand-in: serves TripsServer over HTTP on this machine at the
// address R.string.url_talririx_fleet(_dev) names, so the app's own Retrofit client reaches it
// unchanged. A request body the app's GzipEncryptInterceptor encrypted (16-byte IV, then AES/CBC
// of the gzipped JSON, sent as application/octet-stream) is decrypted with the key it is started with, and such a request is
// answered the same way, as DecryptInterceptor reads it; plain JSON is answered plainly.
package standin.trips;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.LocalHttp;

public final class TripsServerListener {
    private static volatile byte[] key;

    private TripsServerListener() {
    }

    /** Listens at baseUrl (on this machine); key: the app's AES key for encrypted bodies, or null. */
    public static void start(String baseUrl, byte[] aesKey) throws IOException {
        key = aesKey;
        String base = URI.create(baseUrl).getPath();
        String basePath = base.endsWith("/") ? base : base + "/";
        LocalHttp.serve(baseUrl, basePath, exchange -> serve(exchange, basePath));
    }

    public static void stop() {
        LocalHttp.stop();
    }

    private static void serve(HttpExchange exchange, String basePath) throws IOException {
        byte[] raw = read(exchange.getRequestBody());
        // GzipEncryptInterceptor sends its body as application/octet-stream (its first bytes are a random IV, which may
        // well start like JSON); the app's plain requests are JSON
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean encrypted = key != null && type != null && type.startsWith("application/octet-stream");
        String body;
        try {
            body = encrypted ? new String(gunzip(cipher(Cipher.DECRYPT_MODE, raw)), StandardCharsets.UTF_8)
                    : new String(raw, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException e) {
            send(exchange, 400, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().length() > basePath.length() ? uri.getPath().substring(basePath.length()) : "";
        TripsServer.Reply reply = TripsServer.get().handle(exchange.getRequestMethod(), path, query(uri),
                exchange.getRequestHeaders().getFirst("X-Parse-Session-Token"), body);
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        if (encrypted && out.length > 0) {
            try {
                send(exchange, reply.status, cipher(Cipher.ENCRYPT_MODE, gzip(out)), "application/octet-stream");
            } catch (GeneralSecurityException e) {
                send(exchange, 500, new byte[0], "application/json");
            }
            return;
        }
        send(exchange, reply.status, out, "application/json; charset=utf-8");
    }

    /** Decrypt: data is IV + cipher text. Encrypt: returns a fresh IV + cipher text. */
    private static byte[] cipher(int mode, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec spec = new SecretKeySpec(key, "AES");
        if (mode == Cipher.DECRYPT_MODE) {
            cipher.init(mode, spec, new IvParameterSpec(data, 0, 16));
            return cipher.doFinal(data, 16, data.length - 16);
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        cipher.init(mode, spec, new IvParameterSpec(iv));
        byte[] text = cipher.doFinal(data);
        byte[] out = new byte[16 + text.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(text, 0, out, 16, text.length);
        return out;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(name, value);
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (status == 204 || bytes.length == 0) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        return read(new GZIPInputStream(new ByteArrayInputStream(data)));
    }
}
