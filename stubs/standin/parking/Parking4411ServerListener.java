// Part of the 4411 parking back-end stand-in: serves Parking4411Server over HTTP on this machine,
// at the address the app's parking base URL (R.string.url_parking_4411_prod/dev) names, so the
// app's own Retrofit client reaches it unchanged. Requests are answered under the base URL's path.
package standin.parking;

import standin.LocalHttp;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Parking4411ServerListener {

    private Parking4411ServerListener() {
    }

    /** Listens at baseUrl (which must be on this machine); no-op if already listening there. */
    public static synchronized void start(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        String basePath = uri.getPath().endsWith("/") ? uri.getPath() : uri.getPath() + "/";
        Parking4411Server.get().baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        LocalHttp.serve(baseUrl, basePath, exchange -> serve(exchange, basePath));
    }

    public static synchronized void stop() {
        LocalHttp.stop();
    }

    private static void serve(HttpExchange exchange, String basePath) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath().substring(basePath.length());
            Map<String, String> query = decodeForm(uri.getRawQuery());
            String body = read(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? decodeForm(body) : new HashMap<>();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!header.getValue().isEmpty()) headers.put(canonical(header.getKey()), header.getValue().get(0));
            }
            Parking4411Server.Reply reply = Parking4411Server.get().handle(exchange.getRequestMethod(),
                    URLDecoder.decode(path, "UTF-8"), query, form, headers);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
            boolean noBody = reply.status == 204 || reply.status == 304;
            exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static String canonical(String name) {
        StringBuilder out = new StringBuilder();
        boolean upper = true;
        for (char c : name.toCharArray()) {
            out.append(upper ? Character.toUpperCase(c) : Character.toLowerCase(c));
            upper = c == '-';
        }
        return out.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static Map<String, String> decodeForm(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            values.put(name, value);
        }
        return values;
    }
}
