// Stands in for the app config back end (R.string.url_config and url_config_dev), where ConfigLaunchTask fetches
// the config as the app starts (AppConfigApi: GET <base>android with If-Modified-Since): serves the config document
// it holds, stubs/standin/config/config.json (the form AppConfig reads), and answers 304 when the document has not
// changed since the request's If-Modified-Since. A config published to it (publish) is served in the document's place.
package standin.config;

import com.sun.net.httpserver.HttpExchange;

import standin.LocalHttp;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class ConfigServer {
    /** The document served, relative to the project's root (the working directory of the tests and the start). */
    public static final File DOCUMENT = new File("stubs/standin/config/config.json");

    /** The config published in the document's place, and when (null: the document is served). */
    private static byte[] published;
    private static long publishedAt;

    private ConfigServer() {
    }

    /** Serves json from now on, as the back end's newly published config. */
    public static synchronized void publish(String json) {
        published = json.getBytes(StandardCharsets.UTF_8);
        publishedAt = System.currentTimeMillis() / 1000 * 1000;
    }

    /** Serves the document under baseUrl's path at its host and port (which must be this machine). */
    public static void start(String baseUrl) throws IOException {
        String path = URI.create(baseUrl).getPath();
        String base = path.endsWith("/") ? path : path + "/";
        LocalHttp.serve(baseUrl, base, exchange -> serve(exchange, base));
    }

    private static SimpleDateFormat httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    private static void serve(HttpExchange exchange, String base) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals(base + "android")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            // HTTP dates have whole seconds.
            byte[] config;
            long modified;
            synchronized (ConfigServer.class) {
                config = published;
                modified = config != null ? publishedAt : DOCUMENT.lastModified() / 1000 * 1000;
            }
            String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            if (since != null && modified <= httpDate().parse(since).getTime()) {
                exchange.sendResponseHeaders(304, -1);
                return;
            }
            byte[] body = config != null ? config : Files.readAllBytes(DOCUMENT.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.getResponseHeaders().set("Last-Modified", httpDate().format(modified));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (ParseException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }
}
