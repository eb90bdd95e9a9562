// Stands in for the location-based ads back end: the ads file under R.string.url_base_lba_data (GET data-v3.gz, the
// ads it holds as a gzipped JSON array, or 304 when none changed since If-Modified-Since) and the check under
// R.string.url_base_lba_check (POST verify: a JSON string, the Base64 of a JSON body {"ids": [{lba_id, geometry_id, entered_at,
// exited_at}], "appid"} of the places the driver passed; it answers {"id": ...}, the held ad whose place was
// entered last, or {} when none of them is one of its ads' places).
package standin.lba;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import standin.LocalHttp;

public final class LbaServer {
    private static final Map<Integer, JSONObject> ADS = new LinkedHashMap<>();
    private static final List<JSONObject> CHECKS = new ArrayList<>();
    private static long lastModified = 0L;

    private LbaServer() {
    }

    /** Serves the ads file under dataUrl and the check under checkUrl (both on this machine). */
    public static void start(String dataUrl, String checkUrl) throws IOException {
        LocalHttp.serve(dataUrl, dir(dataUrl) + "data-v3.gz", LbaServer::serveData);
        LocalHttp.serve(checkUrl, dir(checkUrl) + "verify", LbaServer::serveCheck);
    }

    /** Publishes an ad as the ads file holds it (id, geojson with its places, texts, targeting ...). */
    public static synchronized void publish(JSONObject ad) throws JSONException {
        ADS.put(ad.getInt("id"), ad);
        lastModified = System.currentTimeMillis() / 1000L * 1000L;
    }

    /** The checks received, decoded ({"ids": [...], "appid": ...}), in order. */
    public static synchronized List<JSONObject> checks() {
        return new ArrayList<>(CHECKS);
    }

    public static synchronized void reset() {
        ADS.clear();
        CHECKS.clear();
        lastModified = 0L;
    }

    private static String dir(String url) {
        String path = URI.create(url).getPath();
        return path.endsWith("/") ? path : path + "/";
    }

    private static synchronized void serveData(HttpExchange exchange) throws IOException {
        String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        Date date = since == null ? null : httpDate().parse(since, new ParsePosition(0));
        if (date != null && lastModified <= date.getTime()) {
            send(exchange, 304, new byte[0]);
            return;
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write(new JSONArray(ADS.values()).toString().getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Last-Modified", httpDate().format(new Date(lastModified)));
        send(exchange, 200, zipped.toByteArray());
    }

    private static synchronized void serveCheck(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            // the Base64 text comes as a JSON string (the app's Retrofit client writes its String body with Gson)
            Object body = new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
            JSONObject check = new JSONObject(new String(Base64.getDecoder().decode(body.toString()), StandardCharsets.UTF_8));
            CHECKS.add(check);
            JSONArray ids = check.getJSONArray("ids");
            JSONObject answer = new JSONObject();
            String latest = "";
            for (int i = 0; i < ids.length(); i++) {
                JSONObject passed = ids.getJSONObject(i);
                JSONObject ad = ADS.get(passed.getInt("lba_id"));
                if (ad != null && holdsPlace(ad, passed.getInt("geometry_id")) && passed.getString("entered_at").compareTo(latest) >= 0) {
                    latest = passed.getString("entered_at");
                    answer.put("id", ad.getInt("id"));
                }
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | IllegalArgumentException e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private static boolean holdsPlace(JSONObject ad, int geometryId) throws JSONException {
        JSONArray features = ad.getJSONObject("geojson").getJSONArray("features");
        for (int i = 0; i < features.length(); i++) {
            if (features.getJSONObject(i).getJSONObject("properties").getInt("id") == geometryId) return true;
        }
        return false;
    }

    private static SimpleDateFormat httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
