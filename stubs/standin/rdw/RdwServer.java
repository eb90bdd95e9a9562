// Stand-in for the RDW vehicle lookup behind R.string.url_talririx_rdw(_dev) (RdwApi: GET /vehicle/{licensePlate}),
// in memory: vehicles are registered under their plate; a lookup answers the vehicle registered under that plate (its
// letters and digits, upper case, as the app sends it unformatted) as the JSON RDWResponse reads, or 404. The answer is
// gzipped and AES/CBC-encrypted with the key the server is started with (16-byte IV first), as DecryptInterceptor reads it.
package standin.rdw;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.LocalHttp;

public final class RdwServer {
    private static final Map<String, JSONObject> VEHICLES = new HashMap<>();
    private static final List<String> LOOKUPS = new ArrayList<>();
    private static volatile byte[] key;

    private RdwServer() {
    }

    private static String normalize(String plate) {
        return plate.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
    }

    /** Registers a vehicle under its plate. */
    public static synchronized void register(String plate, String make, String model, String admissionDate, String emissionClass, String fuel) throws JSONException {
        VEHICLES.put(normalize(plate), new JSONObject().put("make", make).put("model", model)
                .put("admissionDate", admissionDate).put("emissionClass", emissionClass).put("fuel", fuel));
    }

    /** The plates looked up, in order. */
    public static synchronized List<String> lookups() {
        return new ArrayList<>(LOOKUPS);
    }

    /** Serves at baseUrl's host and port (on this machine); aesKey: the app's key the answers are encrypted with. */
    public static synchronized void start(String baseUrl, byte[] aesKey) throws IOException {
        key = aesKey;
        VEHICLES.clear();
        LOOKUPS.clear();
        LocalHttp.serve(baseUrl, "/vehicle/", RdwServer::serve);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String plate = exchange.getRequestURI().getPath().substring("/vehicle/".length());
        JSONObject vehicle;
        synchronized (RdwServer.class) {
            LOOKUPS.add(plate);
            vehicle = VEHICLES.get(normalize(plate));
        }
        if (vehicle == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body;
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(vehicle.toString().getBytes(StandardCharsets.UTF_8));
            }
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] text = cipher.doFinal(zipped.toByteArray());
            body = new byte[16 + text.length];
            System.arraycopy(iv, 0, body, 0, 16);
            System.arraycopy(text, 0, body, 16, text.length);
        } catch (GeneralSecurityException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
