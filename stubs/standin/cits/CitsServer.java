// Stand-in for the C-ITS back end the landeto C-ITS SDK connects to over a WebSocket (the address
// the string resource cits_url names, on this machine): it greets each connection, registers
// devices (DeviceRegistration -> DeviceRegistrationReply), keeps their metadata updates and vehicle
// positions, answers health checks, records event confirmations, and sends the events it holds
// (traffic lights, matrix signs, incidents ... as the SDK reads them) to registered devices near
// them, on registration, on publication and on an event sync request; a removed event is sent as
// an EventDeletion. Events are put in by publish/delete (a test, or a tool in this process);
// notices that are not kept (a slow-moving vehicle detected or gone) are sent by notice.
package standin.cits;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.websocket.LocalWebSocketServer;
import standin.websocket.LocalWebSocketServer.Connection;

public final class CitsServer implements LocalWebSocketServer.Handler {
    /** Events farther than this from a device's last position are not sent to it. */
    static final double EVENT_RADIUS_METERS = 25_000;

    private static final CitsServer INSTANCE = new CitsServer();

    private final Map<String, JSONObject> events = new LinkedHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final List<JSONObject> confirmations = new CopyOnWriteArrayList<>();
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();

    private CitsServer() {
    }

    public static CitsServer get() {
        return INSTANCE;
    }

    /** Serves the back end at url (the SDK's base URL string). */
    public static void start(String url) throws IOException {
        LocalWebSocketServer.register(url, INSTANCE);
    }

    /** Forgets events, devices and what they sent. */
    public synchronized void reset() {
        events.clear();
        confirmations.clear();
        received.clear();
        for (Connection c : connections) c.close();
        connections.clear();
    }

    /** Adds or replaces (by info.eventID) an event and sends it to the registered devices near it. */
    public void publish(String eventJson) throws JSONException {
        JSONObject event = new JSONObject(eventJson);
        String id = event.getJSONObject("info").getString("eventID");
        synchronized (this) {
            events.put(id, event);
        }
        for (Connection c : connections) {
            if (isRegistered(c) && isNear(c, event)) c.send(event.toString());
        }
    }

    /** Sends a notice that is not kept (e.g. SlowMovingVehicleDetected) to the registered devices near it. */
    public void notice(String messageJson) throws JSONException {
        JSONObject message = new JSONObject(messageJson);
        for (Connection c : connections) {
            if (isRegistered(c) && isNear(c, message)) c.send(message.toString());
        }
    }

    /** Removes an event; registered devices are sent its deletion. */
    public void delete(String eventId) throws JSONException {
        synchronized (this) {
            if (events.remove(eventId) == null) return;
        }
        String deletion = deletion(eventId).toString();
        for (Connection c : connections) {
            if (isRegistered(c)) c.send(deletion);
        }
    }

    /** The event confirmations devices sent, oldest first. */
    public List<JSONObject> confirmations() {
        return Collections.unmodifiableList(new ArrayList<>(confirmations));
    }

    /** Every message devices sent, oldest first. */
    public List<JSONObject> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }

    /** The registrations of the connected devices. */
    public List<JSONObject> registrations() {
        List<JSONObject> result = new ArrayList<>();
        for (Connection c : connections) {
            Object registration = c.get("registration");
            if (registration != null) result.add((JSONObject) registration);
        }
        return result;
    }

    @Override
    public void onOpen(Connection connection) {
        connections.add(connection);
        connection.send("{\"type\":\"Welcome\",\"Msg\":\"welcome\"}");
    }

    @Override
    public void onClose(Connection connection) {
        connections.remove(connection);
    }

    @Override
    public void onText(Connection connection, String text) {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        received.add(message);
        String type = message.optString("type");
        try {
            if ("DeviceRegistration".equals(type)) {
                connection.put("registration", message);
                connection.put("sessionID", message.optString("sessionID", null));
                connection.send(new JSONObject().put("type", "DeviceRegistrationReply")
                        .put("registered", true).toString());
                sendEvents(connection, Collections.emptySet());
            } else if ("DeviceMetadataUpdate".equals(type)) {
                if (isRegistered(connection)) connection.put("registration", message);
            } else if ("VehiclePosition".equals(type)) {
                JSONObject point = message.optJSONObject("gpsPoint");
                if (point != null) {
                    connection.put("position", new double[]{point.getDouble("latitude"), point.getDouble("longitude")});
                }
            } else if ("HealthCheck".equals(type)) {
                connection.send(new JSONObject().put("type", "HealthCheckResponse")
                        .put("status", isRegistered(connection) ? "OK" : "NOK").toString());
            } else if (type.contains("EventSync")) {
                if (isRegistered(connection)) syncEvents(connection, message);
            } else if (type.contains("Confirmation")) {
                confirmations.add(message);
            }
        } catch (JSONException ignored) {
        }
    }

    private void syncEvents(Connection connection, JSONObject request) throws JSONException {
        Set<String> known = new HashSet<>();
        collectEventIds(request, known);
        Set<String> active;
        synchronized (this) {
            active = new HashSet<>(events.keySet());
        }
        for (String id : known) {
            if (!active.contains(id)) connection.send(deletion(id).toString());
        }
        sendEvents(connection, known);
    }

    private void sendEvents(Connection connection, Set<String> except) {
        List<JSONObject> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(events.values());
        }
        for (JSONObject event : snapshot) {
            String id = event.optJSONObject("info").optString("eventID");
            if (!except.contains(id) && isNear(connection, event)) connection.send(event.toString());
        }
    }

    /** The eventIDs a sync request lists, at any depth. */
    private static void collectEventIds(Object node, Set<String> ids) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.opt(key);
                if (key.equalsIgnoreCase("eventID") && value instanceof String) ids.add((String) value);
                else collectEventIds(value, ids);
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) collectEventIds(array.opt(i), ids);
        }
    }

    private static JSONObject deletion(String eventId) throws JSONException {
        return new JSONObject().put("type", "EventDeletion").put("info", new JSONObject().put("eventID", eventId));
    }

    private static boolean isRegistered(Connection connection) {
        return connection.isOpen() && connection.get("registration") != null;
    }

    /** True without a known device position or event point; else within EVENT_RADIUS_METERS. */
    private static boolean isNear(Connection connection, JSONObject event) {
        double[] position = (double[]) connection.get("position");
        double[] point = eventPoint(event);
        if (position == null || point == null) return true;
        return distanceMeters(position[0], position[1], point[0], point[1]) <= EVENT_RADIUS_METERS;
    }

    /** The first coordinate of the event's where.geoJSON (GeoJSON order: longitude, latitude). */
    private static double[] eventPoint(JSONObject event) {
        JSONObject where = event.optJSONObject("where");
        Object node = where == null ? null : where.optJSONObject("geoJSON");
        while (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            if (object.has("coordinates")) node = object.opt("coordinates");
            else if (object.has("geometry")) node = object.opt("geometry");
            else if (object.has("features")) node = object.optJSONArray("features").opt(0);
            else return null;
        }
        while (node instanceof JSONArray && ((JSONArray) node).opt(0) instanceof JSONArray) {
            node = ((JSONArray) node).opt(0);
        }
        if (!(node instanceof JSONArray) || ((JSONArray) node).length() < 2) return null;
        JSONArray coordinate = (JSONArray) node;
        return new double[]{coordinate.optDouble(1), coordinate.optDouble(0)};
    }

    private static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
