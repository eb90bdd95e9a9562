// Part of the reports back-end stand-in: serves ReportsServer over HTTP on this machine at the
// addresses the app's report base URLs name (R.string.url_reports_* for submissions and ratings,
// R.string.url_report_data_base* for a country's data, R.string.url_reports_road_works_base* for its road works,
// R.string.url_hotspot_data* for the police hotspots), so the app's own clients reach it unchanged.
package standin.reports;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import standin.LocalHttp;

public final class ReportsServerListener {
    private ReportsServerListener() {
    }

    /** Takes submissions and ratings under reportsBaseUrl. */
    public static void startReports(String reportsBaseUrl) throws IOException {
        String base = URI.create(reportsBaseUrl).getPath();
        LocalHttp.serve(reportsBaseUrl, base, exchange -> {
            String body = read(exchange.getRequestBody());
            ReportsServer.Reply reply = "POST".equals(exchange.getRequestMethod())
                    ? ReportsServer.get().submit(rest(exchange, base), body)
                    : new ReportsServer.Reply(405, "{}");
            send(exchange, reply);
        });
    }

    /** Takes camera corrections under correctionBaseUrl (R.string.url_camera_correction_*). */
    public static void startCorrections(String correctionBaseUrl) throws IOException {
        String base = URI.create(correctionBaseUrl).getPath();
        LocalHttp.serve(correctionBaseUrl, base, exchange -> {
            String body = read(exchange.getRequestBody());
            ReportsServer.Reply reply = "POST".equals(exchange.getRequestMethod())
                    ? ReportsServer.get().correct(rest(exchange, base), body)
                    : new ReportsServer.Reply(405, "{}");
            send(exchange, reply);
        });
    }

    /** Answers countries' data files under dataBaseUrl. */
    public static void startData(String dataBaseUrl) throws IOException {
        String base = URI.create(dataBaseUrl).getPath();
        LocalHttp.serve(dataBaseUrl, base, exchange -> {
            read(exchange.getRequestBody());
            ReportsServer.Reply reply = "GET".equals(exchange.getRequestMethod())
                    ? ReportsServer.get().data(rest(exchange, base))
                    : new ReportsServer.Reply(405, "{}");
            send(exchange, reply);
        });
    }

    /** Answers countries' road works under roadWorksBaseUrl (R.string.url_reports_road_works_base*). */
    public static void startRoadWorks(String roadWorksBaseUrl) throws IOException {
        String base = URI.create(roadWorksBaseUrl).getPath();
        LocalHttp.serve(roadWorksBaseUrl, base, exchange -> {
            read(exchange.getRequestBody());
            send(exchange, ReportsServer.get().roadWorks(rest(exchange, base)));
        });
    }

    /** Answers the police hotspots under hotspotBaseUrl (R.string.url_hotspot_data*). */
    public static void startHotspots(String hotspotBaseUrl) throws IOException {
        String base = URI.create(hotspotBaseUrl).getPath();
        LocalHttp.serve(hotspotBaseUrl, base, exchange -> {
            read(exchange.getRequestBody());
            send(exchange, ReportsServer.get().hotspots(rest(exchange, base)));
        });
    }

    private static String rest(HttpExchange exchange, String base) {
        String path = exchange.getRequestURI().getPath();
        return path.length() > base.length() ? path.substring(base.length()) : "";
    }

    private static void send(HttpExchange exchange, ReportsServer.Reply reply) throws IOException {
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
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
