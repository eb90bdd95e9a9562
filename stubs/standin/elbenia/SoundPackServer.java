// Stands in for the sound-pack file server (R.string.url_elbenia), where SoundPacksUtil downloads a pack by the
// uri the app config's "ext" entry gives it: a pack is published as its files (info.json and the sounds) under a
// uri; GET of that uri answers them as one zip archive, or 304 when the pack has not changed since the request's
// If-Modified-Since.
package standin.elbenia;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.LocalHttp;

public final class SoundPackServer {
    private static final class Pack {
        final byte[] zip;
        final long lastModified;

        Pack(byte[] zip, long lastModified) {
            this.zip = zip;
            this.lastModified = lastModified;
        }
    }

    private static final Map<String, Pack> PACKS = new HashMap<>();

    private SoundPackServer() {
    }

    /** Serves the published packs under baseUrl (on this machine). */
    public static void start(String baseUrl) throws IOException {
        String path = URI.create(baseUrl).getPath();
        String base = path.endsWith("/") ? path : path + "/";
        LocalHttp.serve(baseUrl, base, exchange -> serve(exchange, base));
    }

    /** Publishes (or replaces) the pack at uri (relative to the base URL) with its files by name. */
    public static synchronized void publish(String uri, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue());
                zip.closeEntry();
            }
        }
        // HTTP dates have whole seconds.
        PACKS.put(uri, new Pack(bytes.toByteArray(), System.currentTimeMillis() / 1000 * 1000));
    }

    public static synchronized void clear() {
        PACKS.clear();
    }

    private static SimpleDateFormat httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    private static void serve(HttpExchange exchange, String base) throws IOException {
        try {
            Pack pack;
            synchronized (SoundPackServer.class) {
                pack = PACKS.get(exchange.getRequestURI().getPath().substring(base.length()));
            }
            if (!"GET".equals(exchange.getRequestMethod()) || pack == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
            if (since != null) {
                try {
                    if (pack.lastModified <= httpDate().parse(since).getTime()) {
                        exchange.sendResponseHeaders(304, -1);
                        return;
                    }
                } catch (ParseException e) {
                    // An unreadable date asks for the pack.
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.getResponseHeaders().set("Last-Modified", httpDate().format(new Date(pack.lastModified)));
            exchange.sendResponseHeaders(200, pack.zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pack.zip);
            }
        } finally {
            exchange.close();
        }
    }
}
