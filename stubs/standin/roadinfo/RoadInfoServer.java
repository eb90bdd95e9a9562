// Stands in for the app's road-info back end (R.string.url_road_and_max_speed and its acceptance twin, a URL
// template with the endpoint's name), in memory. It holds a road network (each road a polyline with its name,
// speed limit, highway and no-limit flags and the place it runs through) and answers what the app's
// RoadInfoService (roadInfoAsync: POST info {c, lat, lon, b, prev}) and RoadNameLookup (RoadInfoExtendedAsyncFetch:
// POST reverse {latitude, longitude, bearing, country_code}) ask: the road nearest to the position (within 30 m),
// its id, name, speed limit and flags, and the users ahead on it: the positions other drivers sent in the last
// minute that lie on the same road within 2 km ahead in the direction of travel. It also answers the look-ahead
// back end's question (LookAheadPolylineService: POST /v1/lookahead at R.string.look_ahead_prod/_dev's host): the
// road ahead of the position as an encoded path. No road is known until a caller adds one.
package standin.roadinfo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.LocalHttp;

public final class RoadInfoServer {
    private static final double MAX_DISTANCE_TO_ROAD = 30;
    private static final double USERS_AHEAD_DISTANCE = 2000;
    private static final long USERS_AHEAD_MILLIS = 60_000;

    private static final List<Road> ROADS = new ArrayList<>();
    private static final List<Position> POSITIONS = new ArrayList<>();

    /** A road of the network. */
    public static final class Road {
        public final String id;
        public final String name;
        public final int maxSpeed;
        public final boolean highway;
        public final boolean noLimit;
        public final String place;
        public final List<LatLng> path;

        public Road(String id, String name, int maxSpeed, boolean highway, boolean noLimit, String place, LatLng... path) {
            this.id = id;
            this.name = name;
            this.maxSpeed = maxSpeed;
            this.highway = highway;
            this.noLimit = noLimit;
            this.place = place;
            this.path = Arrays.asList(path);
        }

        double distanceTo(LatLng point) {
            double nearest = Double.MAX_VALUE;
            for (int i = 0; i + 1 < path.size(); i++) {
                nearest = Math.min(nearest, PolyUtil.distanceToLine(point, path.get(i), path.get(i + 1)));
            }
            return nearest;
        }
    }

    private static final class Position {
        final LatLng point;
        final Road road;
        final long time;

        Position(LatLng point, Road road, long time) {
            this.point = point;
            this.road = road;
            this.time = time;
        }
    }

    private RoadInfoServer() {
    }

    /** Serves the endpoints of urlTemplate (the string with its %1$s left in) at its host and port, which must be this machine. */
    public static synchronized void start(String urlTemplate) throws IOException {
        for (String endpoint : new String[]{"info", "reverse"}) {
            String url = String.format(urlTemplate, endpoint);
            LocalHttp.serve(url, java.net.URI.create(url).getPath(), exchange -> serve(exchange, endpoint));
        }
    }

    /** Serves the look-ahead endpoint (POST /v1/lookahead, at the root of lookAheadBaseUrl's host, as LookAheadApi asks). */
    public static synchronized void startLookAhead(String lookAheadBaseUrl) throws IOException {
        LocalHttp.serve(lookAheadBaseUrl, "/v1/lookahead", exchange -> serve(exchange, "lookahead"));
    }

    public static synchronized void add(Road road) {
        ROADS.add(road);
    }

    public static synchronized void reset() {
        ROADS.clear();
        POSITIONS.clear();
    }

    /** The road nearest to point within 30 m, or null. */
    public static synchronized Road roadAt(LatLng point) {
        Road nearest = null;
        double nearestDistance = MAX_DISTANCE_TO_ROAD;
        for (Road road : ROADS) {
            double distance = road.distanceTo(point);
            if (distance <= nearestDistance) {
                nearest = road;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    /** The answer to a POST info body: the road at the position and the users ahead on it. */
    public static synchronized JSONObject info(JSONObject request) throws JSONException {
        LatLng point = new LatLng(request.getDouble("lat"), request.getDouble("lon"));
        Road road = roadAt(point);
        long now = System.currentTimeMillis();
        int usersAhead = 0;
        if (road != null) {
            double bearing = request.optDouble("b", 0);
            for (Position other : POSITIONS) {
                if (other.road != road || now - other.time > USERS_AHEAD_MILLIS) continue;
                double distance = SphericalUtil.computeDistanceBetween(point, other.point);
                double turn = Math.abs(((SphericalUtil.computeHeading(point, other.point) - bearing) % 360 + 540) % 360 - 180);
                if (distance > 0 && distance <= USERS_AHEAD_DISTANCE && turn < 90) usersAhead++;
            }
        }
        POSITIONS.removeIf(p -> now - p.time > USERS_AHEAD_MILLIS);
        POSITIONS.add(new Position(point, road, now));
        JSONObject answer = new JSONObject().put("U", usersAhead);
        if (road == null) return answer.put("RN", JSONObject.NULL).put("MS", 0);
        return answer.put("RN", road.name).put("MS", road.maxSpeed).put("NO_LIMIT", road.noLimit ? 1 : 0)
                .put("HW", road.highway).put("ID", road.id);
    }

    /** The answer to a POST reverse body: the road at the position, its speed limit and place. */
    public static synchronized JSONObject reverse(JSONObject request) throws JSONException {
        Road road = roadAt(new LatLng(request.getDouble("latitude"), request.getDouble("longitude")));
        if (road == null) return new JSONObject().put("road", JSONObject.NULL).put("speed", 0).put("location", JSONObject.NULL);
        return new JSONObject().put("road", road.name).put("speed", road.maxSpeed).put("location", road.place);
    }

    /** The answer to a POST v1/lookahead body ({latitude, longitude, bearing, …}): the road at the position from there
     * on in the direction of travel (the position, then the road's points ahead) as an encoded path; null off the roads. */
    public static synchronized JSONObject lookAhead(JSONObject request) throws JSONException {
        LatLng point = new LatLng(request.getDouble("latitude"), request.getDouble("longitude"));
        Road road = roadAt(point);
        if (road == null) return null;
        List<LatLng> path = new ArrayList<>(road.path);
        double along = SphericalUtil.computeHeading(path.get(0), path.get(path.size() - 1));
        if (Math.abs(((along - request.optDouble("bearing", 0)) % 360 + 540) % 360 - 180) > 90) Collections.reverse(path);
        int segment = 0;
        for (int i = 1; i + 1 < path.size(); i++) {
            if (PolyUtil.distanceToLine(point, path.get(i), path.get(i + 1)) < PolyUtil.distanceToLine(point, path.get(segment), path.get(segment + 1))) segment = i;
        }
        List<LatLng> ahead = new ArrayList<>();
        ahead.add(point);
        ahead.addAll(path.subList(segment + 1, path.size()));
        return new JSONObject().put("path", PolyUtil.encode(ahead));
    }

    private static void serve(HttpExchange exchange, String endpoint) throws IOException {
        int status = 200;
        String body;
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            JSONObject answer = "info".equals(endpoint) ? info(request) : "reverse".equals(endpoint) ? reverse(request) : lookAhead(request);
            if (answer == null) status = 404;
            body = answer == null ? "{}" : answer.toString();
        } catch (JSONException e) {
            status = 400;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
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
