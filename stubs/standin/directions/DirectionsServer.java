// Stand-in for the directions (routing) server the app asks for routes, in this process. It
// answers GET .../directions/v5/{user}/{profile}/{lng,lat;lng,lat...} with a route over exactly
// the coordinates it is sent: one leg per pair of consecutive coordinates, driven in a straight
// line at 50 km/h, each leg a depart step and an arrive step with banner and voice instructions.
// Asked for alternatives, it adds a second route over the same coordinates that leaves each leg's
// straight line for a detour point beside its middle (a quarter of the leg's length to the right).
package standin.directions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.maplibre.geojson.Point;
import org.maplibre.geojson.utils.PolylineUtils;
import org.maplibre.navigation.android.navigation.v5.models.BannerInstructions;
import org.maplibre.navigation.android.navigation.v5.models.BannerText;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsAdapterFactory;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute;
import org.maplibre.navigation.android.navigation.v5.models.LegStep;
import org.maplibre.navigation.android.navigation.v5.models.RouteLeg;
import org.maplibre.navigation.android.navigation.v5.models.StepManeuver;
import org.maplibre.navigation.android.navigation.v5.models.VoiceInstructions;
import org.maplibre.turf.TurfConstants;
import org.maplibre.turf.TurfMeasurement;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers GET .../directions/v5/{user}/{profile}/{lng,lat;...} with routes that follow no road
 * network, unlike a real routing server, which snaps the coordinates to roads and times each leg
 * by road speeds. Each leg here runs straight from one given coordinate to the next at a fixed 50
 * km/h, with one depart step and one arrive step. The alternative route bends through a single
 * point set off to the right of each leg's middle. Every requested path is appended to paths
 * before it is checked, so a test can read what the app asked for.
 */
public final class DirectionsServer {
    static final double SPEED_METRES_PER_SECOND = 50 / 3.6;

    private static final DirectionsServer INSTANCE = new DirectionsServer();
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(DirectionsAdapterFactory.create()).create();
    /** The paths asked, in order. */
    public final List<String> paths = new CopyOnWriteArrayList<>();

    public static DirectionsServer get() {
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

    public Reply handle(String method, String path, Map<String, String> query) {
        paths.add(path);
        if (!method.equals("GET")) return error(405, "InvalidInput", "Only GET is served");
        String[] parts = path.replaceAll("^/+", "").split("/");
        int at = Arrays.asList(parts).indexOf("directions");
        if (at < 0 || parts.length != at + 5 || !parts[at + 1].equals("v5")) return error(404, "NotFound", "Not Found");
        List<Point> coordinates = new ArrayList<>();
        for (String pair : URLDecoder.decode(parts[at + 4], StandardCharsets.UTF_8).split(";")) {
            String[] lngLat = pair.split(",");
            try {
                double lng = Double.parseDouble(lngLat[0]);
                double lat = Double.parseDouble(lngLat[1]);
                if (lngLat.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException();
                coordinates.add(Point.fromLngLat(lng, lat));
            } catch (RuntimeException e) {
                return error(422, "InvalidInput", "Coordinate is invalid: " + pair);
            }
        }
        if (coordinates.size() < 2) return error(422, "InvalidInput", "At least two coordinates are required");
        // Only the geometries and alternatives query values are read; every other query parameter
        // is ignored, so options such as language or steps=false do not change the reply.
        int precision = "polyline6".equals(query.get("geometries")) ? 6 : 5;
        List<DirectionsRoute> routes = new ArrayList<>(List.of(route(coordinates, precision, false)));
        if ("true".equals(query.get("alternatives"))) routes.add(route(coordinates, precision, true));
        DirectionsResponse response = new DirectionsResponse("Ok", routes, UUID.randomUUID().toString());
        return new Reply(200, gson.toJson(response));
    }

    private DirectionsRoute route(List<Point> coordinates, int precision, boolean detour) {
        List<RouteLeg> legs = new ArrayList<>();
        List<Point> geometry = new ArrayList<>(List.of(coordinates.get(0)));
        double distance = 0;
        for (int i = 0; i + 1 < coordinates.size(); i++) {
            Point from = coordinates.get(i);
            Point to = coordinates.get(i + 1);
            boolean last = i + 2 == coordinates.size();
            double d = TurfMeasurement.distance(from, to, TurfConstants.UNIT_METERS);
            List<Point> path = detour
                    ? List.of(from, TurfMeasurement.destination(TurfMeasurement.midpoint(from, to), d / 4, TurfMeasurement.bearing(from, to) + 90, TurfConstants.UNIT_METERS), to)
                    : List.of(from, to);
            if (detour) d = TurfMeasurement.distance(path.get(0), path.get(1), TurfConstants.UNIT_METERS) + TurfMeasurement.distance(path.get(1), to, TurfConstants.UNIT_METERS);
            geometry.addAll(path.subList(1, path.size()));
            double t = d / SPEED_METRES_PER_SECOND;
            double bearing = (TurfMeasurement.bearing(from, path.get(1)) + 360) % 360;
            String target = last ? "destination" : "waypoint";
            BannerText arriveText = new BannerText("Arrive at your " + target, "arrive", "straight", null);
            List<VoiceInstructions> departVoice = new ArrayList<>();
            departVoice.add(new VoiceInstructions(d, "Continue for " + Math.round(d) + " meters"));
            if (d > 100) departVoice.add(new VoiceInstructions(100.0, "In 100 meters, you will arrive at your " + target));
            LegStep depart = new LegStep(d, t, PolylineUtils.encode(path, precision), "",
                    new StepManeuver(from, 0.0, bearing, "Head " + compass(bearing), "depart", null),
                    departVoice, List.of(new BannerInstructions(d, arriveText, null)));
            LegStep arrive = new LegStep(0, 0, PolylineUtils.encode(List.of(to, to), precision), "",
                    new StepManeuver(to, bearing, 0.0, "You have arrived at your " + target, "arrive", null),
                    List.of(new VoiceInstructions(0.0, "You have arrived at your " + target)),
                    List.of(new BannerInstructions(0, arriveText, null)));
            legs.add(new RouteLeg(d, t, "", List.of(depart, arrive)));
            distance += d;
        }
        return DirectionsRoute.builder()
                .distance(distance)
                .duration(distance / SPEED_METRES_PER_SECOND)
                .geometry(PolylineUtils.encode(geometry, precision))
                .legs(legs)
                .routeIndex(detour ? "1" : "0")
                .build();
    }

    private static String compass(double bearing) {
        String[] names = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};
        return names[(int) Math.round(bearing / 45) % 8];
    }

    private Reply error(int status, String code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return new Reply(status, json.toString());
    }
}
