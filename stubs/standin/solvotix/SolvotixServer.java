// Stand-in for the traffic-ticket back end (R.string.url_solvotix_production/test) where the Solvotix screens upload
// the photo of a ticket: POST seeded-link with {"data":{"attributes":{"photograph": Base64 JPEG}}} keeps the
// ticket's picture and answers the link of its case ({"data":{"attributes":{"url": ...}}}); a photograph that is
// not a JPEG picture is refused (422), as a ticket that can't be read.
package standin.solvotix;

import standin.LocalHttp;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class SolvotixServer {
    private static final List<byte[]> TICKETS = new ArrayList<>();

    private SolvotixServer() {
    }

    /** Serves the base URL's path at its host and port (which must be this machine). */
    public static synchronized void start(String baseUrl) throws IOException {
        String path = java.net.URI.create(baseUrl).getPath();
        final String base = path.endsWith("/") ? path : path + "/";
        LocalHttp.serve(baseUrl, base, exchange -> serve(exchange, base));
    }

    /** The pictures of the tickets received, in order. */
    public static synchronized List<byte[]> tickets() {
        return new ArrayList<>(TICKETS);
    }

    private static void serve(HttpExchange exchange, String base) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(base.length());
            int status = 404;
            String reply = "";
            if (path.equals("seeded-link") && "POST".equals(exchange.getRequestMethod())) {
                byte[] picture = null;
                try (InputStream in = exchange.getRequestBody()) {
                    JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    picture = Base64.getMimeDecoder().decode(body.getJSONObject("data").getJSONObject("attributes").getString("photograph"));
                } catch (JSONException | IllegalArgumentException e) {
                    picture = null;
                }
                // a JPEG starts with its SOI marker
                if (picture != null && picture.length > 2 && (picture[0] & 0xff) == 0xff && (picture[1] & 0xff) == 0xd8) {
                    int id;
                    synchronized (SolvotixServer.class) {
                        TICKETS.add(picture);
                        id = TICKETS.size();
                    }
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    status = 201;
                    reply = "{\"data\":{\"attributes\":{\"url\":\"http://" + host + base + "cases/" + id + "\"}}}";
                } else {
                    status = 422;
                    reply = "{\"errors\":[{\"detail\":\"no ticket in the photograph\"}]}";
                }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.api+json");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
