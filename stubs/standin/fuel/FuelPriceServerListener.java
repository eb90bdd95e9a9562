// Part of the fuel-price back-end stand-in: serves FuelPriceServer over HTTP on this machine, at the
// address the app's fuel pricing base URL (R.string.url_fuel_pricing / url_dev_fuel_pricing) names,
// on the listener the stand-ins share (standin.LocalHttp).
package standin.fuel;

import standin.LocalHttp;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class FuelPriceServerListener {

    private FuelPriceServerListener() {
    }

    /** Listens at baseUrl (which must be on this machine); no-op if already listening there. */
    public static synchronized void start(String baseUrl) throws IOException {
        String basePath = URI.create(baseUrl).getPath();
        String path = basePath.endsWith("/") ? basePath : basePath + "/";
        LocalHttp.serve(baseUrl, path, exchange -> serve(exchange, path));
    }

    private static void serve(HttpExchange exchange, String basePath) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(basePath.length());
            FuelPriceServer.Reply reply = FuelPriceServer.get().handle(exchange.getRequestMethod(), path);
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(reply.status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
