// Stand-in for the trip-logging (fleet) back end behind R.string.url_talririx_fleet(_dev): the
// FMTripHistoryApi routes (client, trips, trips/generate, trips/{id}, odometer, events, export),
// kept in memory per client (the session-token header; none = one anonymous client). Trips are
// stored, listed newest first by start time and updated; a manual trip gets its distance from the
// request, a generated one from the speed-trap events the app sent between its start and end.
package standin.trips;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class TripsServer {
    private static final TripsServer INSTANCE = new TripsServer();

    public static TripsServer get() {
        return INSTANCE;
    }

    public static final class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Client {
        JSONObject vehicle = new JSONObject();
        double odometer;
        final List<JSONObject> trips = new ArrayList<>();
        final List<JSONObject> events = new ArrayList<>();
        final List<JSONObject> refused = new ArrayList<>();
    }

    private final Map<String, Client> clients = new HashMap<>();

    public synchronized void reset() {
        clients.clear();
    }

    /** The trips of a client (the session token the app sends, "" for none), newest first. */
    public synchronized List<JSONObject> trips(String client) {
        List<JSONObject> sorted = new ArrayList<>(client(client).trips);
        sorted.sort((a, b) -> b.optString("startTime").compareTo(a.optString("startTime")));
        return sorted;
    }

    /** The manual trips a client sent that overlapped a stored one and were refused. */
    public synchronized List<JSONObject> refused(String client) {
        return new ArrayList<>(client(client).refused);
    }

    /** The speed-trap events a client sent. */
    public synchronized List<JSONObject> events(String client) {
        return new ArrayList<>(client(client).events);
    }

    /** path: relative to the API's base URL ("trips", "trips/generate", ...); query: decoded parameters. */
    public synchronized Reply handle(String method, String path, Map<String, String> query, String session, String body) {
        Client client = client(session);
        try {
            JSONObject json = body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            switch (method + " " + path) {
                case "POST client":
                    client.vehicle = json;
                    return new Reply(200, "");
                case "DELETE client":
                    clients.remove(session == null ? "" : session);
                    return new Reply(200, "");
                case "GET trips":
                    return list(client, query);
                case "DELETE trips":
                    return delete(client, query);
                case "POST trips":
                    return addManual(client, session, json);
                case "POST trips/generate":
                    return generate(client, session, json);
                case "PUT odometer":
                    client.odometer = json.optDouble("odometer", client.odometer);
                    return new Reply(200, "");
                case "GET odometer":
                    return new Reply(200, new JSONObject().put("odoMeter", client.odometer).toString());
                case "POST events":
                    client.events.add(json);
                    return new Reply(200, "");
                case "GET export":
                    return export(client, query);
                default:
                    if (method.equals("PUT") && path.startsWith("trips/")) {
                        return update(client, path.substring("trips/".length()), json);
                    }
                    return new Reply(404, "{}");
            }
        } catch (JSONException | ParseException e) {
            return new Reply(400, "{}");
        }
    }

    private Client client(String session) {
        return clients.computeIfAbsent(session == null ? "" : session, k -> new Client());
    }

    private Reply list(Client client, Map<String, String> query) {
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        List<JSONObject> sorted = new ArrayList<>(client.trips);
        sorted.sort((a, b) -> b.optString("startTime").compareTo(a.optString("startTime")));
        JSONArray page = new JSONArray();
        for (int i = offset; i < sorted.size() && i < offset + limit; i++) page.put(sorted.get(i));
        return new Reply(200, page.toString());
    }

    private Reply delete(Client client, Map<String, String> query) throws ParseException {
        String ids = query.getOrDefault("trips", "");
        int deleted = 0;
        if (!ids.isEmpty()) {
            for (String id : ids.split(",")) {
                if (client.trips.removeIf(t -> t.optString("id").equals(id))) deleted++;
            }
        } else {
            Date from = parse(query.get("from"));
            Date to = parse(query.get("to"));
            int before = client.trips.size();
            client.trips.removeIf(t -> {
                Date start = parseQuietly(t.optString("startTime"));
                return start != null && !start.before(from) && !start.after(to);
            });
            deleted = before - client.trips.size();
        }
        return new Reply(200, "{\"deleted\":" + deleted + "}");
    }

    private Reply addManual(Client client, String session, JSONObject request) throws JSONException, ParseException {
        Date start = parse(request.getString("startTime"));
        Date end = parse(request.getString("endTime"));
        if (!end.after(start)) return new Reply(400, "{}");
        if (!request.optBoolean("allowOverlap", false) && overlaps(client, start, end, null)) {
            client.refused.add(request);
            return new Reply(409, "{}");
        }
        JSONObject from = request.getJSONObject("startCoordinate");
        JSONObject to = request.getJSONObject("endCoordinate");
        List<double[]> path = new ArrayList<>();
        path.add(new double[]{from.getDouble("lat"), from.getDouble("lon")});
        path.add(new double[]{to.getDouble("lat"), to.getDouble("lon")});
        JSONObject trip = newTrip(client, session, start, end, request.getDouble("distanceKm"), path, request.opt("type"));
        trip.put("privateDetourDistanceKm", request.optDouble("privateDetourDistanceKm", 0.0));
        trip.put("totalCost", cost(client, trip));
        client.trips.add(trip);
        return new Reply(200, trip.toString());
    }

    private Reply generate(Client client, String session, JSONObject request) throws JSONException, ParseException {
        Date start = parse(request.getString("from"));
        Date end = parse(request.getString("to"));
        if (!end.after(start)) return new Reply(400, "{}");
        List<double[]> path = new ArrayList<>();
        for (JSONObject event : client.events) {
            Date at = parseQuietly(event.optString("timestamp"));
            if (at != null && !at.before(start) && !at.after(end)) {
                path.add(new double[]{event.getDouble("latitude"), event.getDouble("longitude")});
            }
        }
        // fewer than two positions: not enough data for a trip
        if (path.size() < 2) return new Reply(204, "");
        double meters = 0;
        for (int i = 1; i < path.size(); i++) meters += distance(path.get(i - 1), path.get(i));
        JSONObject trip = newTrip(client, session, start, end, meters / 1000.0, path, request.opt("type"));
        trip.put("totalCost", cost(client, trip));
        client.trips.add(trip);
        return new Reply(200, trip.toString());
    }

    private Reply update(Client client, String id, JSONObject request) throws JSONException {
        for (JSONObject trip : client.trips) {
            if (!trip.optString("id").equals(id)) continue;
            for (String key : new String[]{"type", "startTime", "endTime", "distanceKm", "odoMeterStart", "odoMeterStop", "privateDetourDistanceKm", "note"}) {
                if (request.has(key)) trip.put(key, request.get(key));
            }
            trip.put("totalCost", cost(client, trip));
            trip.put("updated", format(new Date()));
            return new Reply(200, trip.toString());
        }
        return new Reply(404, "{}");
    }

    private Reply export(Client client, Map<String, String> query) throws ParseException {
        Date from = parse(query.get("from"));
        Date to = parse(query.get("to"));
        String types = query.getOrDefault("types", "");
        StringBuilder csv = new StringBuilder("id;type;startTime;endTime;distanceKm;privateDetourDistanceKm;totalCost\n");
        for (JSONObject trip : client.trips) {
            Date start = parseQuietly(trip.optString("startTime"));
            String type = trip.optString("type", "");
            if (start == null || start.before(from) || start.after(to)) continue;
            if (!types.isEmpty() && !types.toUpperCase(Locale.ROOT).contains(type)) continue;
            csv.append(trip.optString("id")).append(';').append(type).append(';').append(trip.optString("startTime")).append(';')
                    .append(trip.optString("endTime")).append(';').append(trip.optDouble("distanceKm")).append(';')
                    .append(trip.optDouble("privateDetourDistanceKm")).append(';').append(trip.optDouble("totalCost")).append('\n');
        }
        return new Reply(200, csv.toString());
    }

    private JSONObject newTrip(Client client, String session, Date start, Date end, double km, List<double[]> path, Object type) throws JSONException {
        JSONObject trip = new JSONObject();
        String now = format(new Date());
        trip.put("id", UUID.randomUUID().toString());
        trip.put("version", "1");
        trip.put("clientID", session == null ? "" : session);
        if (type != null && type != JSONObject.NULL) trip.put("type", type);
        trip.put("startTime", format(start));
        trip.put("endTime", format(end));
        trip.put("startAddress", "");
        trip.put("endAddress", "");
        trip.put("distanceKm", km);
        trip.put("odoMeterStart", client.odometer);
        client.odometer += km;
        trip.put("odoMeterStop", client.odometer);
        trip.put("privateDetourDistanceKm", 0.0);
        trip.put("speedTrapEvents", new JSONArray());
        trip.put("vehicleMetaData", new JSONObject()
                .put("make", client.vehicle.optString("make", ""))
                .put("model", client.vehicle.optString("model", ""))
                .put("licensePlate", client.vehicle.optString("licensePlate", ""))
                .put("costPerKm", client.vehicle.optDouble("costPerKm", 0.0)));
        trip.put("polyline", encode(path));
        trip.put("created", now);
        trip.put("updated", now);
        trip.put("note", "");
        return trip;
    }

    /** Business kilometres (all but the private detour; none for a private trip) at the vehicle's rate. */
    private static double cost(Client client, JSONObject trip) {
        String type = trip.optString("type", "");
        double detour = trip.optDouble("privateDetourDistanceKm", 0.0);
        double business = type.equals("BUSINESS") ? trip.optDouble("distanceKm", 0.0) - detour : 0.0;
        return Math.max(0.0, business) * client.vehicle.optDouble("costPerKm", 0.0);
    }

    private static boolean overlaps(Client client, Date start, Date end, String except) {
        for (JSONObject trip : client.trips) {
            if (trip.optString("id").equals(except)) continue;
            Date s = parseQuietly(trip.optString("startTime"));
            Date e = parseQuietly(trip.optString("endTime"));
            if (s != null && e != null && start.before(e) && end.after(s)) return true;
        }
        return false;
    }

    private static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1, dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline of the points (the form FMTrip.getGpsPath decodes). */
    private static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] point : path) {
            long lat = Math.round(point[0] * 1e5), lon = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String format(Date date) {
        return isoFormat().format(date);
    }

    static Date parse(String text) throws ParseException {
        if (text == null) throw new ParseException("no date", 0);
        return isoFormat().parse(text);
    }

    private static Date parseQuietly(String text) {
        try {
            return parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
