// Stands in for the app's what's-new config server (R.string.url_whats_new_config): serves the
// config (a JSON array of what's-new items) as whatsnew.json, answering 304 when it has not
// changed since the request's If-Modified-Since, and the images the items point at under images/.
// Nothing is published until a caller publishes it; an unpublished config is an empty array.
package standin.whatsnew;

import standin.LocalHttp;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class WhatsNewConfigServer {
    private static String config = "[]";
    private static long lastModified = 0L;
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    private WhatsNewConfigServer() {
    }

    /** Serves the base URL's path at its host and port (which must be this machine). */
    public static synchronized void start(String baseUrl) throws IOException {
        String path = java.net.URI.create(baseUrl).getPath();
        if (path == null || path.isEmpty()) path = "/";
        final String base = path.endsWith("/") ? path : path + "/";
        LocalHttp.serve(baseUrl, base, exchange -> serve(exchange, base));
    }

    /** Replaces the config; clients that fetched before now get it on their next request. */
    public static synchronized void publish(String json) {
        config = json;
        lastModified = System.currentTimeMillis() / 1000L * 1000L;
    }

    public static synchronized void publishImage(String name, byte[] bytes) {
        IMAGES.put(name, bytes);
    }

    public static synchronized void reset() {
        config = "[]";
        lastModified = 0L;
        IMAGES.clear();
    }

    private static synchronized void serve(HttpExchange exchange, String base) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(base.length());
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
        } else if (path.equals("whatsnew.json")) {
            String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            if (since != null && lastModified <= parseHttpDate(since)) {
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Last-Modified", httpDate(lastModified));
            send(exchange, 200, "application/json; charset=utf-8", config.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("images/") && IMAGES.containsKey(path.substring(7))) {
            send(exchange, 200, "image/png", IMAGES.get(path.substring(7)));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    private static String httpDate(long time) {
        return format().format(new Date(time));
    }

    private static long parseHttpDate(String value) {
        try {
            return format().parse(value).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }
}
