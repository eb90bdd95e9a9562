// Stand-in for the Bluetooth devices' firmware server behind R.string.url_firmware_update (BleDeviceFirmwareUpdatesAPI:
// GET android with If-Modified-Since; BleDeviceFirmwareDataAPI: GET of an update's firmware URL), in memory: releases
// are published to it (device "fm.one"/"fm.two"/"fm.dot", version, required, the DFU zip, the release notes' title and
// text, answered under both languages the list carries), also before it serves. The
// list answers the releases it holds as the JSON BleDeviceUpdate reads (their firmware at a path of the server), or 304
// when none was published since the date the app sends; a release's firmware answers its zip encoded as the app's
// DecodingInputStream reads it, and is recorded.
package standin.firmware;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.decode.DecodingInputStream;
import standin.LocalHttp;

public final class FirmwareServer {
    private static final Map<String, byte[]> FILES = new LinkedHashMap<>();
    private static final JSONArray RELEASES = new JSONArray();
    private static final List<String> DOWNLOADS = new ArrayList<>();
    private static volatile long published;

    private FirmwareServer() {
    }

    /** Serves at baseUrl (on this machine) the releases published to it. */
    public static synchronized void start(String baseUrl) throws IOException {
        String path = java.net.URI.create(baseUrl).getPath();
        LocalHttp.serve(baseUrl, path, exchange -> serve(exchange, path));
    }

    /** Publishes a release of a device's firmware (device as the list names it, e.g. "fm.one"). */
    public static synchronized void publish(String device, String version, boolean required, byte[] zip, String title, String text) throws JSONException {
        String name = device + "-" + version + "-dfu.zip";
        FILES.put(name, zip.clone());
        JSONObject notes = new JSONObject().put("title", new JSONObject().put("nl_NL", title).put("en_GB", title))
                .put("description", new JSONObject().put("nl_NL", text).put("en_GB", text));
        RELEASES.put(new JSONObject().put("version", version).put("required", required).put("device", device)
                .put("releasenotes", notes).put("link", "notes/" + name).put("firmware", "files/" + name));
        published = System.currentTimeMillis() / 1000 * 1000;
    }

    /** The firmware files downloaded, in order. */
    public static synchronized List<String> downloads() {
        return new ArrayList<>(DOWNLOADS);
    }

    private static void serve(HttpExchange exchange, String path) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(path.length());
        byte[] body;
        int status = 200;
        synchronized (FirmwareServer.class) {
            if (name.equals("android")) {
                body = RELEASES.toString().getBytes(StandardCharsets.UTF_8);
                if (published <= since(exchange.getRequestHeaders().getFirst("If-Modified-Since"))) status = 304;
            } else if (name.startsWith("files/") && FILES.containsKey(name.substring(6))) {
                DOWNLOADS.add(name.substring(6));
                body = encode(FILES.get(name.substring(6)));
            } else {
                status = 404;
                body = new byte[0];
            }
        }
        if (status != 200) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.equals("android") ? "application/json" : "application/zip");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static long since(String header) {
        if (header == null) return Long.MIN_VALUE;
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return http.parse(header).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }

    /** Each byte raised by the shift the reader takes off at its position (the reader's decode of 0 is minus that shift). */
    private static byte[] encode(byte[] zip) {
        DecodingInputStream reader = new DecodingInputStream(null);
        byte[] out = new byte[zip.length];
        for (int i = 0; i < zip.length; i++) out[i] = (byte) (zip[i] - reader.decode(0));
        return out;
    }
}
