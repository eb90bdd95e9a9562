// Stand-in for the app's ETA-sharing back end (the REST API behind url_eta_api and the socket.io
// server behind url_eta_socket), in memory. A share is created by POSTing the destination and ETA
// (answered with its id and link); the app's socket then announces the share's status and sends
// its position every second; GET <api>/share/<id> answers what a viewer of the link would see.
package standin.eta;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.LocalHttp;
import standin.websocket.LocalWebSocketServer;

public final class EtaServer implements LocalWebSocketServer.Handler {
    private static final EtaServer INSTANCE = new EtaServer();

    /** One shared trip: its destination and ETA, its status and last position. */
    public static final class Share {
        public final String id;
        public final double destinationLat;
        public final double destinationLng;
        public final String eta;
        public volatile String status = "created";
        public volatile double latitude = Double.NaN;
        public volatile double longitude = Double.NaN;
        public volatile double speed;
        public volatile int updates;

        Share(String id, double destinationLat, double destinationLng, String eta) {
            this.id = id;
            this.destinationLat = destinationLat;
            this.destinationLng = destinationLng;
            this.eta = eta;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject()
                    .put("id", id).put("status", status).put("eta", eta)
                    .put("destination_lat", destinationLat).put("destination_lng", destinationLng)
                    .put("updates", updates);
            if (!Double.isNaN(latitude)) {
                json.put("lat", latitude).put("lng", longitude).put("speed", speed);
            }
            return json;
        }
    }

    private final Map<String, Share> shares = new ConcurrentHashMap<>();
    private String apiUrl = "";

    private EtaServer() {
    }

    public static EtaServer get() {
        return INSTANCE;
    }

    /** Serves the API at apiUrl and the socket at socketUrl (both on this machine). */
    public static void start(String apiUrl, String socketUrl) throws IOException {
        INSTANCE.apiUrl = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
        LocalHttp.serve(apiUrl, URI.create(INSTANCE.apiUrl).getPath(), INSTANCE::handleHttp);
        LocalWebSocketServer.register(URI.create(socketUrl).resolve("socket.io/").toString(), INSTANCE);
    }

    public Share share(String id) {
        return shares.get(id);
    }

    public void reset() {
        shares.clear();
    }

    private void handleHttp(HttpExchange exchange) throws IOException {
        try {
            String rest = exchange.getRequestURI().getPath().substring(URI.create(apiUrl).getPath().length());
            if ("POST".equals(exchange.getRequestMethod()) && rest.isEmpty()) {
                JSONObject body = new JSONObject(read(exchange.getRequestBody()));
                String id = UUID.randomUUID().toString();
                Share share = new Share(id, body.getDouble("destination_lat"), body.getDouble("destination_lng"), body.optString("eta"));
                shares.put(id, share);
                answer(exchange, 200, new JSONObject().put("id", id).put("url", apiUrl + "share/" + id).toString());
            } else if ("GET".equals(exchange.getRequestMethod()) && rest.startsWith("share/")) {
                Share share = shares.get(rest.substring("share/".length()));
                if (share == null) {
                    answer(exchange, 404, "{}");
                } else {
                    answer(exchange, 200, share.toJson().toString());
                }
            } else {
                answer(exchange, 404, "{}");
            }
        } catch (JSONException e) {
            answer(exchange, 400, "{}");
        }
    }

    // The socket speaks Engine.IO 4 / Socket.IO 5 text packets: "0" open, "40" connect,
    // "42[event, args...]" events, "2"/"3" ping and pong, "41" disconnect.

    @Override
    public void onOpen(LocalWebSocketServer.Connection connection) {
        String sid = UUID.randomUUID().toString();
        connection.put("sid", sid);
        connection.send("0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":20000,\"maxPayload\":1000000}");
    }

    @Override
    public void onText(LocalWebSocketServer.Connection connection, String text) {
        // This stub never sends pings of its own and only answers a client's "2" with "3". An
        // Engine.IO 4 server works the other way round: it sends the "2" pings every pingInterval
        // and waits for the client's "3" pong.
        if (text.equals("2")) {
            connection.send("3");
        } else if (text.startsWith("40")) {
            // This stub answers the namespace connect with the Engine.IO session id it gave in the
            // "0" packet. A Socket.IO 5 server instead gives the socket its own id, separate from
            // the session id.
            connection.send("40{\"sid\":\"" + connection.get("sid") + "\"}");
        } else if (text.startsWith("41")) {
            connection.close();
        } else if (text.startsWith("42")) {
            try {
                onEvent(new JSONArray(text.substring(text.indexOf('['))));
            } catch (JSONException ignored) {
                // not an event the app sends
            }
        }
    }

    private void onEvent(JSONArray event) throws JSONException {
        Share share = shares.get(event.optString(1));
        if (share == null) {
            return;
        }
        switch (event.getString(0)) {
            case "eta-status":
                share.status = event.getString(2);
                break;
            case "eta-update":
                share.latitude = event.getDouble(2);
                share.longitude = event.getDouble(3);
                share.speed = event.optDouble(4, 0.0);
                share.updates++;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClose(LocalWebSocketServer.Connection connection) {
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
