// Part of the directions server stand-in: serves DirectionsServer over HTTP on this machine at the
// routing base URL the app's route requests name (NavigationRouteRequestManager.getBaseUrl), so the
// app's own Retrofit client (RouteFetcher) reaches it unchanged.
package standin.directions;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.LocalHttp;

public final class DirectionsServerListener {
    private DirectionsServerListener() {
    }

    /** Answers directions requests (".../directions/v5/...") at baseUrl's host and port. */
    public static void start(String baseUrl) throws IOException {
        LocalHttp.serve(baseUrl, "/directions/", DirectionsServerListener::answer);
        String base = URI.create(baseUrl).getPath();
        if (base != null && base.length() > 1) LocalHttp.serve(baseUrl, base, DirectionsServerListener::answer);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        URI uri = exchange.getRequestURI();
        DirectionsServer.Reply reply = DirectionsServer.get().handle(exchange.getRequestMethod(), uri.getRawPath(), query(uri.getRawQuery()));
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
