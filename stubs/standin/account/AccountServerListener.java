// Part of the account back-end stand-in: serves AccountServer over HTTP on this machine, at the
// address the app's login base URL (R.string.url_login_prod/dev) names, so the app's own Retrofit
// client reaches it unchanged. The first path segment is the base URL's (login_prod/, login_dev/).
// The listener is the one the stand-ins share (standin.http.LocalHttpServer), routed by base path.
package standin.account;

import com.sun.net.httpserver.HttpExchange;
import standin.http.LocalHttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountServerListener {
    private static final List<String> BASE_URLS = new ArrayList<>();

    private AccountServerListener() {
    }

    /** Serves at baseUrl (which must be on this machine); no-op if already serving there. */
    public static synchronized void start(String baseUrl) throws IOException {
        LocalHttpServer.route(baseUrl, AccountServerListener::serve);
        if (!BASE_URLS.contains(baseUrl)) BASE_URLS.add(baseUrl);
    }

    public static synchronized void stop() {
        for (String baseUrl : BASE_URLS) LocalHttpServer.unroute(baseUrl);
        BASE_URLS.clear();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/")) path = path.substring(1);
        int slash = path.indexOf('/');
        path = slash < 0 ? "" : path.substring(slash + 1);
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey(), e.getValue().get(0));
        }
        String body = read(exchange.getRequestBody());
        AccountServer.Reply reply = AccountServer.get().handle(exchange.getRequestMethod(), path, headers, body);
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        return buffer.toString(StandardCharsets.UTF_8.name());
    }
}
