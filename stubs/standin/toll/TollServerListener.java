// Part of the toll (4411 account layer) stand-in: serves TollServer over HTTP on this machine, under
// the app's login base URL (R.string.url_login_prod/dev) + "4411/", on the listener the account
// stand-in shares (standin.LocalHttp), so the app's own Retrofit client reaches it unchanged.
package standin.toll;

import standin.LocalHttp;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TollServerListener {

    private TollServerListener() {
    }

    /** Listens at loginBaseUrl + "4411/" (loginBaseUrl must be on this machine). */
    public static synchronized void start(String loginBaseUrl) throws IOException {
        String baseUrl = (loginBaseUrl.endsWith("/") ? loginBaseUrl : loginBaseUrl + "/") + "4411/";
        String basePath = URI.create(baseUrl).getPath();
        LocalHttp.serve(baseUrl, basePath, exchange -> serve(exchange, basePath));
    }

    private static void serve(HttpExchange exchange, String basePath) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(basePath.length());
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!header.getValue().isEmpty()) headers.put(header.getKey(), header.getValue().get(0));
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            TollServer.Reply reply = TollServer.get().handle(exchange.getRequestMethod(), path, headers, body);
            exchange.getResponseHeaders().set("Content-Type", reply.status < 400 ? "application/octet-stream" : "application/json");
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            exchange.close();
        }
    }
}
