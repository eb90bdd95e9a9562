// Stand-in for the fuel-price back end (the REST API behind R.string.url_fuel_pricing and
// url_dev_fuel_pricing): fuel stations with their prices per fuel type, kept in memory in this
// process. GET v2/geohash/{cell} answers the stations inside that geohash cell as a GeoJSON feature
// collection (Point geometry; id, name, address, country, services, fuels with price in cents,
// opening hours), the shape the app's FuelStationsRepository reads. FuelPriceServerListener serves it
// over HTTP on this machine.
package standin.fuel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FuelPriceServer {
    private static final FuelPriceServer INSTANCE = new FuelPriceServer();

    public static FuelPriceServer get() {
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

    /** A station: prices in euro cents per fuel type code ("euro95", "diesel" ...). */
    public static final class Station {
        public final int id;
        public final String name;
        public final String address;
        public final String country;
        public final double lat;
        public final double lng;
        public final Map<String, Long> prices = new LinkedHashMap<>();
        public final List<String> services = new ArrayList<>();

        public Station(int id, String name, String address, String country, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.country = country;
            this.lat = lat;
            this.lng = lng;
        }

        public Station price(String fuelType, long cents) {
            prices.put(fuelType, cents);
            return this;
        }
    }

    private final Map<Integer, Station> stations = new LinkedHashMap<>();

    private FuelPriceServer() {
    }

    public synchronized void reset() {
        stations.clear();
    }

    public synchronized void addStation(Station station) {
        stations.put(station.id, station);
    }

    /** path: relative to the API's base URL ("v2/geohash/u17b8"). */
    public synchronized Reply handle(String method, String path) {
        try {
            String[] p = path.split("/");
            if (method.equals("GET") && p.length == 3 && p[0].equals("v2") && p[1].equals("geohash")) return cell(p[2]);
            return new Reply(404, new JSONObject().put("error", "not_found").toString());
        } catch (JSONException e) {
            return new Reply(500, "{}");
        }
    }

    private Reply cell(String hash) throws JSONException {
        JSONArray features = new JSONArray();
        for (Station station : stations.values()) {
            if (!geoHash(station.lat, station.lng, hash.length()).equals(hash)) continue;
            JSONArray fuels = new JSONArray();
            for (Map.Entry<String, Long> price : station.prices.entrySet()) {
                fuels.put(new JSONObject().put("type", price.getKey())
                        .put("price", new JSONObject().put("currency", "EUR").put("amount", price.getValue())));
            }
            JSONObject properties = new JSONObject()
                    .put("id", station.id)
                    .put("name", station.name)
                    .put("address", station.address)
                    .put("country", station.country)
                    .put("services", new JSONArray(station.services))
                    .put("fuels", fuels);
            features.put(new JSONObject()
                    .put("type", "Feature")
                    .put("geometry", new JSONObject().put("type", "Point")
                            .put("coordinates", new JSONArray().put(station.lng).put(station.lat)))
                    .put("properties", properties));
        }
        return new Reply(200, new JSONObject().put("type", "FeatureCollection").put("features", features).toString());
    }

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    static String geoHash(double lat, double lng, int length) {
        double[] latRange = {-90, 90};
        double[] lngRange = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (hash.length() < length) {
            double[] range = even ? lngRange : latRange;
            double value = even ? lng : lat;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                hash.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }
}
