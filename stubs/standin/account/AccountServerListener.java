// Part of the account back-end stand-in: serves AccountServer over HTTP on this machine, at the
// address the app's login base URL (R.string.url_login_prod/dev) names, so the app's own Retrofit
// client reaches it unchanged. The first path segment is the base URL's (login_prod/, login_dev/).
// It also serves the account page behind R.string.url_right_to_be_forgotten_with_token, which deletes
// the account of the session token in its path from the Parse server stand-in.
package standin.account;

import standin.LocalHttp;
import standin.parse.ParseServer;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountServerListener {

    private AccountServerListener() {
    }

    /** Listens at the host and port of baseUrl (which must be this machine); no-op if already listening. */
    public static synchronized void start(String baseUrl) throws IOException {
        LocalHttp.serve(baseUrl, "/", AccountServerListener::serve);
    }

    public static synchronized void stop() {
        LocalHttp.stop();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/")) path = path.substring(1);
        int slash = path.indexOf('/');
        if (path.startsWith("right_to_be_forgotten_with_token/")) {
            // the account page where a user deletes the account of the token in its path
            boolean deleted = ParseServer.get().deleteUser(path.substring(slash + 1).replace("/", ""));
            byte[] page = ("<html><body>" + (deleted ? "Your account has been deleted." : "Unknown account.") + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(deleted ? 200 : 404, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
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
