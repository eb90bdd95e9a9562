// Stand-in for the route-guidance server the app's DalleZa client talks to over a WebSocket (the
// addresses of WebSocketBaseURL, on this machine). It runs the client's guidance sessions: a new
// connection with an API key gets CONNECT and a guidance id; INIT keeps the route it is sent; START
// starts guidance and sends an ETA_EVENT worked out from the route's length; ALTERROUTE replaces the
// route and sends the new ETA; RECONNECT resumes a known session; STOP ends it. PING is answered
// by nothing (the client answers PONG with PING). A connection without an API key gets an error.
package standin.routeguidance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.websocket.LocalWebSocketServer;
import standin.websocket.LocalWebSocketServer.Connection;

public final class GuidanceServer implements LocalWebSocketServer.Handler {
    /** Travel speed of the ETA: 50 km/h in metres per millisecond. */
    static final double SPEED_M_PER_MS = 50_000.0 / 3_600_000.0;

    private static final GuidanceServer INSTANCE = new GuidanceServer();

    /** Guidance sessions by guidance id: the route (JSON) and whether guidance runs. */
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();

    private GuidanceServer() {
    }

    public static GuidanceServer get() {
        return INSTANCE;
    }

    /** Serves guidance at url (a WebSocketBaseURL address). */
    public static void start(String url) throws IOException {
        LocalWebSocketServer.register(url, INSTANCE);
    }

    public void reset() {
        sessions.clear();
    }

    /** The session of a guidance id: {"route": ..., "started": bool}, or null. */
    public JSONObject session(String guidanceId) {
        return sessions.get(guidanceId);
    }

    @Override
    public void onOpen(Connection connection) {
        try {
            String apiKey = connection.header("be-mobile-api-key");
            if (apiKey == null || apiKey.isEmpty()) {
                connection.send(new JSONObject().put("success", false).put("error", new JSONObject()
                        .put("code", "401").put("title", "Unauthorized").put("detail", "missing API key")).toString());
                connection.close();
                return;
            }
            String resumed = connection.header("guidanceID");
            if (resumed != null && sessions.containsKey(resumed)) {
                connection.put("guidanceId", resumed);
                return;
            }
            String guidanceId = UUID.randomUUID().toString();
            sessions.put(guidanceId, new JSONObject().put("started", false));
            connection.put("guidanceId", guidanceId);
            connection.send(reply("CONNECT", guidanceId, true).toString());
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onClose(Connection connection) {
    }

    @Override
    public void onText(Connection connection, String text) {
        try {
            JSONObject message = new JSONObject(text);
            String command = message.optString("command");
            String guidanceId = message.optString("guidance_id", (String) connection.get("guidanceId"));
            JSONObject session = sessions.get(guidanceId);
            switch (command) {
                case "INIT":
                case "ALTERROUTE": {
                    JSONObject route = message.optJSONObject("payload") == null ? null
                            : message.getJSONObject("payload").optJSONObject("route");
                    boolean ok = session != null && route != null;
                    if (ok) session.put("route", route);
                    connection.send(reply(command, guidanceId, ok).toString());
                    if (ok && "ALTERROUTE".equals(command) && session.optBoolean("started")) {
                        connection.send(eta(route).toString());
                    }
                    break;
                }
                case "START": {
                    boolean ok = session != null && session.has("route");
                    if (ok) session.put("started", true);
                    connection.send(reply(command, guidanceId, ok).toString());
                    if (ok) connection.send(eta(session.getJSONObject("route")).toString());
                    break;
                }
                case "RECONNECT": {
                    boolean ok = session != null;
                    if (ok) connection.put("guidanceId", guidanceId);
                    connection.send(reply(command, guidanceId, ok).toString());
                    break;
                }
                case "STOP": {
                    boolean ok = sessions.remove(guidanceId) != null;
                    connection.send(reply(command, guidanceId, ok).toString());
                    break;
                }
                case "UPDATELOCATION":
                    connection.send(reply(command, guidanceId, session != null).toString());
                    break;
                default:
                    break;
            }
        } catch (JSONException ignored) {
        }
    }

    private static JSONObject reply(String command, String guidanceId, boolean success) throws JSONException {
        return new JSONObject().put("command", command).put("guidance_id", guidanceId)
                .put("success", success).put("timestamp", iso(new Date()));
    }

    /** An ETA_EVENT for driving the whole route from now at SPEED_M_PER_MS. */
    private static JSONObject eta(JSONObject route) throws JSONException {
        double distance = 0;
        JSONArray parts = route.optJSONArray("parts");
        for (int i = 0; parts != null && i < parts.length(); i++) {
            distance += parts.getJSONObject(i).optDouble("distance", 0);
        }
        long travelMs = Math.round(distance / SPEED_M_PER_MS);
        String arrival = iso(new Date(System.currentTimeMillis() + travelMs));
        JSONObject event = new JSONObject()
                .put("realEta", arrival).put("predictedEta", arrival).put("optimalEta", arrival)
                .put("optimalTtMs", travelMs).put("realTtMs", travelMs).put("predictedTtMs", travelMs)
                .put("delayMs", 0);
        return new JSONObject().put("type", "ETA_EVENT").put("part_id", 0).put("transfer_id", 0)
                .put("timestamp_for_validity_check", iso(new Date())).put("event", event);
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
