// Stands in for the destination suggest service (R.string.url_suggest), which the app's search
// (SuggestRequestFactory, NavigationDestinationsDataSource) asks for places matching what the user
// types: places are kept in memory in this process; POST suggest with {suggest, country_code,
// language, latitude, longitude} answers the places of that country whose name or address contains
// every word typed, nearest to the given position first, at most ten, in the shape the app's
// DestinationSuggestionResponse reads. No place is known until a caller adds it.
package standin.suggest;

import standin.LocalHttp;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class SuggestServer {
    private static final List<Place> PLACES = new ArrayList<>();

    /** A place: a named spot (name set) or an address (name null). */
    public static final class Place {
        public final String name;
        public final String street;
        public final String housenumber;
        public final String postcode;
        public final String location;
        public final String countryCode;
        public final double latitude;
        public final double longitude;

        public Place(String name, String street, String housenumber, String postcode, String location,
                     String countryCode, double latitude, double longitude) {
            this.name = name;
            this.street = street;
            this.housenumber = housenumber;
            this.postcode = postcode;
            this.location = location;
            this.countryCode = countryCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        String address() {
            String street = ((this.street == null ? "" : this.street) + (housenumber == null ? "" : " " + housenumber)).trim();
            String town = ((postcode == null ? "" : postcode + " ") + (location == null ? "" : location)).trim();
            return street.isEmpty() ? town : town.isEmpty() ? street : street + ", " + town;
        }

        String description() {
            return name == null ? address() : name + ", " + address();
        }
    }

    private SuggestServer() {
    }

    /** Serves at the base URL's host and port (which must be this machine), under /suggest. */
    public static synchronized void start(String baseUrl) throws IOException {
        LocalHttp.serve(baseUrl, "/suggest", SuggestServer::serve);
    }

    public static synchronized void add(Place place) {
        PLACES.add(place);
    }

    public static synchronized void reset() {
        PLACES.clear();
    }

    /** The answer to one request body; the suggestions as a JSON array. */
    public static synchronized String suggest(String body) throws JSONException {
        JSONObject request = new JSONObject(body);
        String[] words = request.getString("suggest").toLowerCase(Locale.ROOT).trim().split("\\s+");
        String country = request.optString("country_code", "");
        final double latitude = request.optDouble("latitude", Double.NaN);
        final double longitude = request.optDouble("longitude", Double.NaN);
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (!country.isEmpty() && !country.equalsIgnoreCase(place.countryCode)) continue;
            String text = place.description().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= text.contains(word);
            if (all) found.add(place);
        }
        if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
            found.sort(Comparator.comparingDouble(p -> squaredDistance(p, latitude, longitude)));
        }
        JSONArray answer = new JSONArray();
        for (Place place : found.subList(0, Math.min(10, found.size()))) {
            answer.put(new JSONObject()
                    .put("latitude", place.latitude)
                    .put("longitude", place.longitude)
                    .put("description", place.description())
                    .put("searchString", place.description())
                    .put("country_code", place.countryCode)
                    .put("name", place.name)
                    .put("details", place.address())
                    .put("street", place.street)
                    .put("housenumber", place.housenumber)
                    .put("location", place.location)
                    .put("postcode", place.postcode));
        }
        return answer.toString();
    }

    /** Degrees squared, the longitude shrunk by the latitude's cosine: enough to order places. */
    private static double squaredDistance(Place place, double latitude, double longitude) {
        double dLat = place.latitude - latitude;
        double dLng = (place.longitude - longitude) * Math.cos(Math.toRadians(latitude));
        return dLat * dLat + dLng * dLng;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            int status = 404;
            String reply = "";
            if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/suggest")) {
                try (InputStream in = exchange.getRequestBody()) {
                    reply = suggest(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    status = 200;
                } catch (JSONException e) {
                    status = 400;
                }
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
