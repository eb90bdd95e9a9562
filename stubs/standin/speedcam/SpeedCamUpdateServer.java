// Stands in for the speed-camera update back end (R.string.url_speedcam_update and its development twin), which
// SpeedCamUpdateManager asks at each start for the revisions of the fixed speed cameras after the one its database
// holds, in memory: every camera added makes a new revision. GET traffic-app.php?action=
// getSpeedcamRevisions&versie=N (the action argument as encoding.ArgumentEncoder sends it) answers {updates: [{link,
// version}]} for each revision after N (all of them when N is absent); GET the link (revision/{version}) answers
// that revision's changes {new, edit, removed} with the cameras as the app's DbSpeedCam rows (geohash of 5
// characters, as the app looks cameras up).
package standin.speedcam;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.LocalHttp;

public final class SpeedCamUpdateServer {
    private static final List<JSONObject> REVISIONS = new ArrayList<>();

    /** A fixed speed camera. */
    public static final class Camera {
        public final int id;
        public final double latitude;
        public final double longitude;
        public final int typeId;
        public final String street;
        public final String city;
        public final Integer bearing;
        public final String countryCode;

        public Camera(int id, double latitude, double longitude, int typeId, String street, String city, Integer bearing, String countryCode) {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.typeId = typeId;
            this.street = street;
            this.city = city;
            this.bearing = bearing;
            this.countryCode = countryCode;
        }

        JSONObject row() throws JSONException {
            return new JSONObject().put("id", id).put("latitude", latitude).put("longitude", longitude).put("type_id", typeId)
                    .put("geohash", geoHash(latitude, longitude, 5)).put("street", street).put("city", city)
                    .put("bearing1", bearing == null ? JSONObject.NULL : bearing).put("country_code", countryCode);
        }
    }

    private SpeedCamUpdateServer() {
    }

    /** Serves under baseUrl's path at its host and port, which must be this machine. */
    public static synchronized void start(String baseUrl) throws IOException {
        String path = URI.create(baseUrl).getPath();
        LocalHttp.serve(baseUrl, path, exchange -> serve(exchange, baseUrl, path));
    }

    /** A new revision in which the camera is added. */
    public static synchronized void add(Camera camera) throws JSONException {
        REVISIONS.add(new JSONObject().put("new", new JSONArray().put(camera.row())).put("edit", new JSONArray()).put("removed", new JSONArray()));
    }

    /** Whether a revision added the camera with this id. */
    public static synchronized boolean holds(String id) {
        for (JSONObject revision : REVISIONS) {
            JSONArray added = revision.optJSONArray("new");
            for (int i = 0; added != null && i < added.length(); i++) {
                if (id.equals(String.valueOf(added.optJSONObject(i).optInt("id")))) return true;
            }
        }
        return false;
    }

    public static synchronized void reset() {
        REVISIONS.clear();
    }

    private static synchronized String answer(String baseUrl, String rest, String query) throws JSONException {
        if (rest.startsWith("revision/")) {
            int version = Integer.parseInt(rest.substring("revision/".length()));
            return version >= 1 && version <= REVISIONS.size() ? REVISIONS.get(version - 1).toString() : null;
        }
        if (!rest.equals("traffic-app.php")) return null;
        int after = 0;
        String action = "";
        for (String pair : query == null ? new String[0] : query.split("&(?=[^&=]+=)")) {
            if (pair.startsWith("action=")) action = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
        }
        if (!action.startsWith("getSpeedcamRevisions")) return null;
        for (String argument : action.split("&")) {
            if (argument.startsWith("versie=") && !argument.equals("versie=null")) after = Integer.parseInt(argument.substring(7));
        }
        JSONArray updates = new JSONArray();
        for (int version = after + 1; version <= REVISIONS.size(); version++) {
            updates.put(new JSONObject().put("link", baseUrl + "revision/" + version).put("version", version));
        }
        return new JSONObject().put("updates", updates).toString();
    }

    private static void serve(HttpExchange exchange, String baseUrl, String path) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring(path.length());
        String body;
        try {
            body = answer(baseUrl, rest, exchange.getRequestURI().getRawQuery());
        } catch (JSONException | NumberFormatException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The standard base-32 geohash of a position. */
    public static String geoHash(double latitude, double longitude, int length) {
        String digits = "0123456789bcdefghjkmnpqrstuvwxyz";
        double[] lat = {-90, 90};
        double[] lon = {-180, 180};
        StringBuilder out = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int value = 0;
        while (out.length() < length) {
            double[] range = even ? lon : lat;
            double coordinate = even ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            value <<= 1;
            if (coordinate >= mid) {
                value |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                out.append(digits.charAt(value));
                bit = 0;
                value = 0;
            }
        }
        return out.toString();
    }
}
