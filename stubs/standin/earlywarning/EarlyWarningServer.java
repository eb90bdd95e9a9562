// Stands in for the early-warning SDK's server (nl.talririx.earlywarning: POST {base}/find_warnings, with the
// base R.string.url_early_warning): warnings (emergency vehicles, road workers, open bridges ...) are published
// to it; a client's request, gzipped and AES/CBC-encrypted under the key its User-Agent gives (IV first), holds
// its position ("lat,lon", or {"l": [lon, lat], "h", "i", "s", "r"}); the answer, encrypted the same way, is the
// nearest published warning within its max_distance of that position with the distance to it, or {} when none is.
package standin.earlywarning;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.LocalHttp;

public final class EarlyWarningServer {
    private static final List<JSONObject> WARNINGS = new ArrayList<>();
    private static volatile Function<String, byte[]> keys;

    private EarlyWarningServer() {
    }

    /** Serves find_warnings under baseUrl (on this machine); keyForUserAgent: the AES key of a client's User-Agent. */
    public static void start(String baseUrl, Function<String, byte[]> keyForUserAgent) throws IOException {
        keys = keyForUserAgent;
        String path = URI.create(baseUrl).getPath();
        LocalHttp.serve(baseUrl, (path.endsWith("/") ? path : path + "/") + "find_warnings", EarlyWarningServer::serve);
    }

    /** Publishes a warning: type, code, latitude, longitude, max_distance (m) and what else the app shows. */
    public static synchronized void publish(JSONObject warning) {
        WARNINGS.add(warning);
    }

    public static synchronized void clear() {
        WARNINGS.clear();
    }

    /** The answer for a vehicle at (latitude, longitude). */
    static synchronized JSONObject nearest(double latitude, double longitude) throws JSONException {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JSONObject warning : WARNINGS) {
            double distance = metres(latitude, longitude, warning.getDouble("latitude"), warning.getDouble("longitude"));
            if (distance <= warning.optDouble("max_distance", 1000) && distance < bestDistance) {
                best = warning;
                bestDistance = distance;
            }
        }
        return best == null ? new JSONObject() : new JSONObject(best.toString()).put("distance", bestDistance);
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            byte[] body;
            try (java.io.InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (!"POST".equals(exchange.getRequestMethod()) || userAgent == null || body.length < 32) {
                send(exchange, 400, new byte[0]);
                return;
            }
            byte[] key = keys.apply(userAgent);
            JSONObject answer;
            try {
                String text = new String(gunzip(cipher(Cipher.DECRYPT_MODE, key, body)), StandardCharsets.UTF_8).trim();
                double latitude;
                double longitude;
                if (text.startsWith("{")) {
                    JSONArray lonLat = new JSONObject(text).getJSONArray("l");
                    longitude = lonLat.getDouble(0);
                    latitude = lonLat.getDouble(1);
                } else {
                    String[] parts = text.split(",");
                    latitude = Double.parseDouble(parts[0]);
                    longitude = Double.parseDouble(parts[1]);
                }
                answer = nearest(latitude, longitude);
            } catch (GeneralSecurityException | JSONException | RuntimeException e) {
                send(exchange, 400, new byte[0]);
                return;
            }
            try {
                send(exchange, 200, cipher(Cipher.ENCRYPT_MODE, key, gzip(answer.toString().getBytes(StandardCharsets.UTF_8))));
            } catch (GeneralSecurityException e) {
                send(exchange, 500, new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    /** Decrypt: data is IV + cipher text. Encrypt: a fresh IV + cipher text. */
    private static byte[] cipher(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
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

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
