// Stands in for the app's reports back end (the servers behind R.string.url_reports_prod/acc/test and
// R.string.url_report_data_base/_test), in memory. It takes the reports users send (ReportsManager:
// a Base64 body, see payload.ReportPayloadCodec, holding {"user": …, "report": {"country_code",
// "type_id", "latitude", "longitude", "heading", …}}), keeps them per country, counts the ratings
// sent for one report ({reports base}/{id}, {"report": {"seen": true|false}}), and answers a
// country's data file ({data base}/{country code}) in the row layout the app parses
// (nl.talririx.fmcore.data.api.util): speed traps in "f" (the Netherlands' with their own columns), incidents
// in "i", reported jams in "v"; each row names the road the report lies on in the road network of the road-info
// stand-in (standin.roadinfo.RoadInfoServer), if any. Ratings of cameras ("FP" + the speed-cam stand-in's id) and
// average-speed sections ("SC" + id) are counted too, and camera corrections ({correction base}/{id}) are kept. It also
// answers a country's road works ({road-works base}/rw-{country code}: its road-works reports, in the incident rows)
// and the police hotspots ({hotspot base}/hotspots.dat: where speed traps were reported, counted per road). Road
// closures, which no user reports, are put in with close() (as the road authority publishes them) and answered as
// incidents with their path; the last rating of each report is kept (an automatic one carries the driver's path).
package standin.reports;

import android.util.Base64;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import standin.roadinfo.RoadInfoServer;
import standin.speedcam.SpeedCamUpdateServer;

public final class ReportsServer {
    /** ReportType.SPEED_TRAP's type id; every other type is answered as an incident. */
    static final int TYPE_SPEED_TRAP = 0;
    /** ReportType.ALRAREX's type id (road works): answered as an incident, and in the road-works file. */
    static final int TYPE_ROAD_WORKS = 4;
    /** ReportType.TRAFFIC_JAM's type id: answered as a jam. */
    static final int TYPE_TRAFFIC_JAM = 2;
    /** A road closure (no ReportType: only close() puts one in): answered as an incident with its path. */
    static final int TYPE_ROAD_CLOSURE = 16;
    /** The length of the queue a reported jam stands for. */
    static final int JAM_METERS = 1000;

    /** The incident code (IncidentType) a reported type (ReportType.typeId) is shown as. */
    static int incidentCode(int typeId) {
        switch (typeId) {
            case 1: return 2;   // accident
            case 2: return 4;   // traffic
            case 3: return 5;   // stationary vehicle
            case 4: return 1;   // road works
            case 5: return 6;   // obstacle
            case 6: return 7;   // slippery road
            case 7: return 8;   // bumpy road
            case 9: return 9;   // wrong-way driver
            case 16: return 16; // road closure
            case 19: return 19; // animal on the road
            case 34: return 34; // dangerous situation
            case 36: return 36; // person on the road
            default: return 0;  // other
        }
    }

    private static final ReportsServer INSTANCE = new ReportsServer();

    public static ReportsServer get() {
        return INSTANCE;
    }

    /** One reported thing, as the server keeps it. */
    public static final class StoredReport {
        public final String id;
        public final String countryCode;
        public final int typeId;
        public final double latitude;
        public final double longitude;
        public final int heading;
        public final String reportedAt;
        /** The speed limit sent with a maximum-speed report ("speed"), else null. */
        public String speed;
        public int confirmations = 1;
        public int denials;
        /** A road closure's path, else null. */
        public List<LatLng> path;
        /** The last rating sent for it ({"user": {…, "gps_path"}, "report": {"seen", "automatic", "type"}}), else null. */
        public JSONObject lastRating;

        StoredReport(String id, String countryCode, int typeId, double latitude, double longitude, int heading, String reportedAt) {
            this.id = id;
            this.countryCode = countryCode;
            this.typeId = typeId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.heading = heading;
            this.reportedAt = reportedAt;
        }
    }

    public static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, StoredReport> reports = new LinkedHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final Map<String, StoredReport> cameras = new LinkedHashMap<>();
    private final List<JSONObject> corrections = new ArrayList<>();

    private ReportsServer() {
    }

    public synchronized void clear() {
        reports.clear();
        cameras.clear();
        corrections.clear();
    }

    /** The reports kept for a country (ISO code, any case), oldest first. */
    public synchronized List<StoredReport> reportsIn(String countryCode) {
        List<StoredReport> out = new ArrayList<>();
        for (StoredReport r : reports.values()) {
            if (r.countryCode.equalsIgnoreCase(countryCode)) out.add(r);
        }
        return out;
    }

    /** A submission or a rating: path is what follows the reports base URL ("" or the report's id). */
    public synchronized Reply submit(String path, String body) {
        JSONObject payload;
        try {
            payload = new JSONObject(new String(Base64.decode(body.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return new Reply(400, "{\"status\":\"error\",\"message\":\"unreadable payload\"}");
        }
        JSONObject report = payload.optJSONObject("report");
        if (report == null) return new Reply(400, "{\"status\":\"error\",\"message\":\"no report\"}");
        String id = path.replace("/", "");
        if (!id.isEmpty()) {
            StoredReport stored = rated(id);
            if (stored == null) return new Reply(404, "{\"status\":\"error\",\"message\":\"unknown report\"}");
            if (report.has("seen")) {
                if (report.optBoolean("seen")) stored.confirmations++;
                else stored.denials++;
            }
            stored.lastRating = payload;
            return new Reply(200, "{\"status\":\"success\"}");
        }
        if (!report.has("country_code") || !report.has("type_id") || !report.has("latitude") || !report.has("longitude")) {
            return new Reply(400, "{\"status\":\"error\",\"message\":\"incomplete report\"}");
        }
        String newId = "r" + nextId.getAndIncrement();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StoredReport stored = new StoredReport(newId, report.optString("country_code"), report.optInt("type_id"),
                report.optDouble("latitude"), report.optDouble("longitude"), report.optInt("heading"), iso.format(new Date()));
        stored.speed = report.has("speed") && !report.isNull("speed") ? report.optString("speed") : null;
        reports.put(newId, stored);
        return new Reply(200, "{\"status\":\"success\",\"id\":\"" + newId + "\"}");
    }

    /** A road closure along path (its points in driving order) in a country; its id. */
    public synchronized String close(String countryCode, LatLng... path) {
        String id = "r" + nextId.getAndIncrement();
        int heading = (int) Math.round(Math.toDegrees(Math.atan2(
                (path[1].longitude - path[0].longitude) * Math.cos(Math.toRadians(path[0].latitude)),
                path[1].latitude - path[0].latitude)) + 360) % 360;
        StoredReport stored = new StoredReport(id, countryCode, TYPE_ROAD_CLOSURE, path[0].latitude, path[0].longitude, heading, "");
        stored.path = java.util.Arrays.asList(path);
        reports.put(id, stored);
        return id;
    }

    /** What a rating or correction addresses: a kept report, a camera of the speed-cam stand-in ("FP" + its id) or an average-speed section ("SC" + its id), whose counts are kept here. */
    public synchronized StoredReport rated(String id) {
        StoredReport stored = reports.containsKey(id) ? reports.get(id) : cameras.get(id);
        if (stored == null && (id.startsWith("SC") || id.startsWith("FP") && SpeedCamUpdateServer.holds(id.substring(2)))) {
            stored = new StoredReport(id, "", -1, 0, 0, 0, "");
            stored.confirmations = 0;
            cameras.put(id, stored);
        }
        return stored;
    }

    /** The corrections sent for a report or camera ({correction base}/{id}, {"type", "subtype", "uid", "userid"}), oldest first. */
    public synchronized List<JSONObject> correctionsOf(String id) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : corrections) if (id.equals(c.optString("id"))) out.add(c);
        return out;
    }

    /** A camera correction: path is what follows the correction base URL (the report's id). */
    public synchronized Reply correct(String path, String body) {
        String id = path.replace("/", "");
        JSONObject correction;
        try {
            correction = new JSONObject(body);
        } catch (JSONException e) {
            return new Reply(400, "{\"status\":\"error\",\"message\":\"unreadable correction\"}");
        }
        if (!correction.has("type")) return new Reply(400, "{\"status\":\"error\",\"message\":\"no type\"}");
        if (rated(id) == null) return new Reply(404, "{\"status\":\"error\",\"message\":\"unknown report\"}");
        try {
            corrections.add(correction.put("id", id));
        } catch (JSONException e) {
            return new Reply(500, "{}");
        }
        return new Reply(200, "{\"status\":\"success\"}");
    }

    /** The data file of a country: path is what follows the data base URL (the country code). */
    public synchronized Reply data(String path) {
        String countryCode = path.replace("/", "");
        JSONArray speedTraps = new JSONArray();
        JSONArray incidents = new JSONArray();
        JSONArray jams = new JSONArray();
        for (StoredReport r : reportsIn(countryCode)) {
            // Rows hold the primary values, then the place strings (road, city, direction): the road the
            // report lies on in the road network (the road-info stand-in's), if any.
            RoadInfoServer.Road road = RoadInfoServer.roadAt(new LatLng(r.latitude, r.longitude));
            JSONArray strings = road == null ? new JSONArray().put("").put("").put("") : new JSONArray().put(road.name).put(road.place).put("");
            if (r.typeId == TYPE_SPEED_TRAP && "nl".equalsIgnoreCase(countryCode)) {
                // The Netherlands' rows (country 0) carry a hectometre post: id, hectometre, path, confirmations,
                // -, -, first and last seen, -, bearing.
                JSONArray values = new JSONArray()
                        .put(r.id)
                        .put(0)
                        .put(encodePoint(r.latitude, r.longitude))
                        .put(r.confirmations)
                        .put(JSONObject.NULL)
                        .put(JSONObject.NULL)
                        .put(r.reportedAt)
                        .put(r.reportedAt)
                        .put(JSONObject.NULL)
                        .put(r.heading);
                speedTraps.put(new JSONArray().put(values).put(strings));
            } else if (r.typeId == TYPE_SPEED_TRAP) {
                JSONArray values = new JSONArray()
                        .put(r.id)
                        .put(encodePoint(r.latitude, r.longitude))
                        .put(r.heading)
                        .put(JSONObject.NULL)
                        .put(r.confirmations)
                        .put(JSONObject.NULL)
                        .put(r.reportedAt)
                        .put(r.reportedAt);
                speedTraps.put(new JSONArray().put(values).put(strings));
            } else if (r.typeId == TYPE_TRAFFIC_JAM) {
                // id, length (km), -, delay (min), optimal and actual time (s), -, path, geohashes, alert codes: the
                // queue of JAM_METERS behind the reporter (against its heading) up to where it was reported, at
                // walking pace where the road's limit (or 50 km/h) was meant.
                double back = Math.toRadians(r.heading + 180);
                double lat = r.latitude + JAM_METERS * Math.cos(back) / 111_320d;
                double lng = r.longitude + JAM_METERS * Math.sin(back) / (111_320d * Math.cos(Math.toRadians(r.latitude)));
                int optimal = (int) Math.round(JAM_METERS / ((road == null ? 50 : road.maxSpeed) / 3.6));
                int actual = (int) Math.round(JAM_METERS / (5 / 3.6));
                String hashes = SpeedCamUpdateServer.geoHash(lat, lng, 5) + "," + SpeedCamUpdateServer.geoHash(r.latitude, r.longitude, 5);
                JSONArray values = new JSONArray()
                        .put(r.id)
                        .put((Object) (JAM_METERS / 1000d))
                        .put(JSONObject.NULL)
                        .put((actual - optimal) / 60)
                        .put(optimal)
                        .put(actual)
                        .put(JSONObject.NULL)
                        .put(encodePoint(lat, lng) + encodeDelta(r.latitude, r.longitude, lat, lng))
                        .put(hashes)
                        .put(new JSONArray());
                jams.put(new JSONArray().put(values).put(new JSONArray().put(road == null ? "" : road.name).put("").put("").put("")
                        .put(road == null ? "" : road.place)));
            } else {
                incidents.put(incidentRow(r, road));
            }
        }
        try {
            JSONObject body = new JSONObject().put("f", speedTraps).put("v", jams).put("i", incidents);
            return new Reply(200, body.toString());
        } catch (JSONException e) {
            return new Reply(500, "{}");
        }
    }

    /** An incident row: id, geohash (none: the app derives it), path, bearing, signal, type, alert codes, second
     * bearing, update count, rateable, and a road closure's whole path; then road, -, -, place. */
    static JSONArray incidentRow(StoredReport r, RoadInfoServer.Road road) {
        JSONArray values = new JSONArray()
                .put(r.id)
                .put(JSONObject.NULL)
                .put(encodePoint(r.latitude, r.longitude))
                .put(r.heading)
                .put(1)
                .put(incidentCode(r.typeId))
                .put(new JSONArray())
                .put(JSONObject.NULL)
                .put(r.confirmations - 1)
                .put(1);
        if (r.path != null) {
            // the whole path, after the row's first point (the validation path)
            StringBuilder path = new StringBuilder(encodePoint(r.path.get(0).latitude, r.path.get(0).longitude));
            for (int i = 1; i < r.path.size(); i++) {
                path.append(encodeDelta(r.path.get(i).latitude, r.path.get(i).longitude, r.path.get(i - 1).latitude, r.path.get(i - 1).longitude));
            }
            values.put(path.toString());
        }
        return new JSONArray().put(values).put(new JSONArray().put(road == null ? "" : road.name).put("").put("")
                .put(road == null ? "" : road.place));
    }

    /** The road works of a country (the road-works base URL's "rw-" + country code): its road-works reports, as
     * incident rows. */
    public synchronized Reply roadWorks(String path) {
        String name = path.replace("/", "");
        if (!name.startsWith("rw-")) return new Reply(404, "[]");
        JSONArray rows = new JSONArray();
        for (StoredReport r : reportsIn(name.substring(3))) {
            if (r.typeId == TYPE_ROAD_WORKS) rows.put(incidentRow(r, RoadInfoServer.roadAt(new LatLng(r.latitude, r.longitude))));
        }
        return new Reply(200, rows.toString());
    }

    /** The police hotspots (the hotspot base URL's hotspots.dat): where speed traps were reported, one a road of
     * the road network (one a report off it), at the mean of their positions, with their count. */
    public synchronized Reply hotspots(String path) {
        if (!"hotspots.dat".equals(path.replace("/", ""))) return new Reply(404, "[]");
        Map<String, List<StoredReport>> byPlace = new LinkedHashMap<>();
        for (StoredReport r : reports.values()) {
            if (r.typeId != TYPE_SPEED_TRAP) continue;
            RoadInfoServer.Road road = RoadInfoServer.roadAt(new LatLng(r.latitude, r.longitude));
            String key = r.countryCode.toLowerCase(Locale.ROOT) + "/" + (road == null ? r.id : road.name);
            if (!byPlace.containsKey(key)) byPlace.put(key, new ArrayList<>());
            byPlace.get(key).add(r);
        }
        JSONArray out = new JSONArray();
        try {
            for (Map.Entry<String, List<StoredReport>> place : byPlace.entrySet()) {
                List<StoredReport> traps = place.getValue();
                double latitude = 0, longitude = 0;
                for (StoredReport r : traps) {
                    latitude += r.latitude / traps.size();
                    longitude += r.longitude / traps.size();
                }
                StoredReport first = traps.get(0);
                RoadInfoServer.Road road = RoadInfoServer.roadAt(new LatLng(first.latitude, first.longitude));
                out.put(new JSONObject().put("id", "h" + first.id).put("road", road == null ? "" : road.name)
                        .put("la", latitude).put("lo", longitude).put("b1", first.heading).put("c", road == null ? "" : road.place)
                        .put("cc", first.countryCode.toLowerCase(Locale.ROOT)).put("geo", SpeedCamUpdateServer.geoHash(latitude, longitude, 5))
                        .put("count", traps.size()));
            }
        } catch (JSONException e) {
            return new Reply(500, "[]");
        }
        return new Reply(200, out.toString());
    }

    /** The next point of an encoded path, after the one at (fromLatitude, fromLongitude). */
    static String encodeDelta(double latitude, double longitude, double fromLatitude, double fromLongitude) {
        StringBuilder out = new StringBuilder();
        encodeValue(Math.round(latitude * 1e5) - Math.round(fromLatitude * 1e5), out);
        encodeValue(Math.round(longitude * 1e5) - Math.round(fromLongitude * 1e5), out);
        return out.toString();
    }

    /** A one-point path in the encoded polyline format. */
    static String encodePoint(double latitude, double longitude) {
        StringBuilder out = new StringBuilder();
        encodeValue(Math.round(latitude * 1e5), out);
        encodeValue(Math.round(longitude * 1e5), out);
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : (value << 1);
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
