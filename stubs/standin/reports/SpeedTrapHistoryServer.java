// Stands in for the speed-camera history back end (PribeTraManager: GET speedtrap_history/{country code}/{date}
// under R.string.url_speedtrap_history(_dev)): a country's history for a day is the speed traps that the reports
// back-end stand-in (ReportsServer) holds for that country, reported on that day (UTC), each with the number of
// times it was confirmed and rated, in the JSON list the app's PribeTra model reads.
package standin.reports;

import com.google.android.gms.maps.model.LatLng;

import standin.roadinfo.RoadInfoServer;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import standin.LocalHttp;

public final class SpeedTrapHistoryServer {
    private SpeedTrapHistoryServer() {
    }

    /** Serves the history under baseUrl (on this machine). */
    public static void start(String baseUrl) throws IOException {
        String path = URI.create(baseUrl).getPath();
        String base = (path.endsWith("/") ? path : path + "/") + "speedtrap_history/";
        LocalHttp.serve(baseUrl, base, exchange -> serve(exchange, base));
    }

    /** The speed traps of a country (ISO code) reported on a day (yyyy-MM-dd, UTC), as the app reads them. */
    public static JSONArray history(String countryCode, String day) throws JSONException {
        JSONArray out = new JSONArray();
        for (ReportsServer.StoredReport report : ReportsServer.get().reportsIn(countryCode)) {
            if (report.typeId != ReportsServer.TYPE_SPEED_TRAP || !report.reportedAt.startsWith(day)) continue;
            // reportedAt is yyyy-MM-dd'T'HH:mm:ss'Z'; the app reads milliseconds too.
            String time = report.reportedAt.replace("Z", ".000Z");
            RoadInfoServer.Road road = RoadInfoServer.roadAt(new LatLng(report.latitude, report.longitude));
            out.put(new JSONObject()
                    .put("id", report.id)
                    .put("latitude", report.latitude)
                    .put("longitude", report.longitude)
                    .put("start", time)
                    .put("end", time)
                    .put("road", road == null ? "" : road.name)
                    .put("municipal", road == null ? "" : road.place)
                    .put("updates", report.confirmations - 1 + report.denials)
                    .put("reported", report.confirmations)
                    .put("bunker", false)
                    .put("hotspot", false));
        }
        return out;
    }

    private static void serve(HttpExchange exchange, String base) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().substring(base.length()).split("/");
            int status = 404;
            String body = "{}";
            if ("GET".equals(exchange.getRequestMethod()) && parts.length == 2) {
                try {
                    body = history(parts[0], parts[1]).toString();
                    status = 200;
                } catch (JSONException e) {
                    status = 500;
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
