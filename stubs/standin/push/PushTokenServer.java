// Plain stand-in for the app's push back end (R.string.url_push), where DeviceTokenSaver, UserGalnoMexTask and
// PushRepository store the device's Firebase token: POST device-token answers 200 and keeps each
// token it is sent, with the request's session token. It sends no push message.
package standin.push;

import standin.LocalHttp;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PushTokenServer {
    private static final List<String> TOKENS = new ArrayList<>();

    private PushTokenServer() {
    }

    /** Serves the base URL's path at its host and port (which must be this machine). */
    public static synchronized void start(String baseUrl) throws IOException {
        String path = java.net.URI.create(baseUrl).getPath();
        final String base = path.endsWith("/") ? path : path + "/";
        LocalHttp.serve(baseUrl, base, exchange -> serve(exchange, base));
    }

    /** The request bodies received, in order (each {"deviceToken": ...}), with their session token. */
    public static synchronized List<String> tokens() {
        return new ArrayList<>(TOKENS);
    }

    private static void serve(HttpExchange exchange, String base) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(base.length());
            int status = 404;
            if (path.equals("device-token") && "POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    synchronized (PushTokenServer.class) {
                        TOKENS.add(exchange.getRequestHeaders().getFirst("X-Session-Token") + " " + body);
                    }
                }
                status = 200;
            }
            byte[] reply = (status == 200 ? "{}" : "").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            exchange.close();
        }
    }
}
