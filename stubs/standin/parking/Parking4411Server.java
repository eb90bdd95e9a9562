// Stand-in for the 4411 parking back end (the REST API behind R.string.url_parking_4411_prod/dev),
// kept in memory in this process: zones and their ticket machines per country (the zones download,
// gzip and in the stream encoding the app reads), location lookup, parking sessions (start in a
// zone's location, stop with the cost from the zone's tariff, or by itself after the tariff's longest stay, running/history lists), customers,
// license plates (also listed as vehicles, with toll on or off), toll gate passages of vehicles with toll on (listed as
// "anpr-norsavex" sessions), payment methods, the bank-transfer mandate's page and the credit card's alias page. Parking4411ServerListener serves it over HTTP on this machine.
// Each customer belongs to a user of the account back end (the Parse server stand-in): the customer and session lists
// answer for the user whose session token the request carries.
package standin.parking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.LongSupplier;

import standin.parse.ParseServer;
import java.util.zip.GZIPOutputStream;

public final class Parking4411Server {
    private static final Parking4411Server INSTANCE = new Parking4411Server();

    public static Parking4411Server get() {
        return INSTANCE;
    }

    public static final class Reply {
        public final int status;
        public final byte[] body;
        public final String contentType;
        /** Where a redirect leads (the bank page's way back to the app), or null. */
        public String location;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, JSONObject json) {
            return new Reply(status, json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** A ticket machine of a zone: its code is what a session is started with. */
    public static final class Location {
        public final String id;
        public final String code;
        public final String description;
        public final double lat;
        public final double lng;

        public Location(String id, String code, String description, double lat, double lng) {
            this.id = id;
            this.code = code;
            this.description = description;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A parking zone: boundary (lat/lng pairs), holes, ticket machines and its tariff. */
    public static final class Zone {
        public final String id;
        public final String partnerCode;
        public final String partnerId;
        public final String partnerName;
        public final String partnerZoneCode;
        public final boolean dayTicketOnly;
        public final List<double[]> boundary;
        public final List<List<double[]>> holes = new ArrayList<>();
        public final List<Location> locations = new ArrayList<>();
        /** Price in cents per started hour-fraction: cost = ceil(minutes * centsPerHour / 60). */
        public final int centsPerHour;
        public final int transactionCents;
        /** The tariff's longest stay in minutes (null: none): a session started here stops by itself after it. */
        public Integer maxMinutes;

        public Zone(String id, String partnerCode, String partnerId, String partnerName, String partnerZoneCode,
                    boolean dayTicketOnly, List<double[]> boundary, int centsPerHour, int transactionCents) {
            this.id = id;
            this.partnerCode = partnerCode;
            this.partnerId = partnerId;
            this.partnerName = partnerName;
            this.partnerZoneCode = partnerZoneCode;
            this.dayTicketOnly = dayTicketOnly;
            this.boundary = boundary;
            this.centsPerHour = centsPerHour;
            this.transactionCents = transactionCents;
        }
    }

    private static final class Session {
        int id;
        String customer;
        String licensePlate;
        String locationCode;
        Zone zone;
        long start;
        Long autoStop;
        Long stop;
        Integer cost;
        Integer sessionCost;
        Integer transactionCost;
        String tollGate;
        String plateCountry;
    }

    private final Map<String, List<Zone>> zonesByCountry = new LinkedHashMap<>();
    private final Map<String, Long> zonesModified = new LinkedHashMap<>();
    private final Map<Integer, Session> sessions = new LinkedHashMap<>();
    private final Map<String, JSONObject> customers = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> plates = new LinkedHashMap<>();
    private final Map<String, String> paymentMethods = new LinkedHashMap<>();
    /** Customer number to the user name of its owner at the account back end. */
    private final Map<String, String> owners = new LinkedHashMap<>();
    private LongSupplier clock = System::currentTimeMillis;
    /** The address Parking4411ServerListener serves at: the mandate's bank page lies under it. */
    String baseUrl = "";
    private int nextSessionId = 1000;

    private Parking4411Server() {
    }

    /** Clears everything the server holds. */
    public synchronized void reset() {
        zonesByCountry.clear();
        zonesModified.clear();
        sessions.clear();
        customers.clear();
        plates.clear();
        paymentMethods.clear();
        owners.clear();
        clock = System::currentTimeMillis;
        nextSessionId = 1000;
    }

    public synchronized void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    public synchronized void addZone(String countryCode, Zone zone) {
        String country = countryCode.toUpperCase(Locale.ROOT);
        zonesByCountry.computeIfAbsent(country, c -> new ArrayList<>()).add(zone);
        zonesModified.put(country, clock.getAsLong());
    }

    /** A customer of the given type ("easy" is the app's), allowed to park, with payment method, of the user [owner]. */
    public synchronized void addCustomer(String number, String type, String paymentMethod, String owner) {
        try {
            JSONObject customer = new JSONObject()
                    .put("id", customers.size() + 1)
                    .put("number", number)
                    .put("type", type)
                    .put("allowed_to_start_session", true)
                    .put("payment_method", paymentMethod);
            customers.put(number, customer);
            paymentMethods.put(number, paymentMethod);
            owners.put(number, owner);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The account back end enabled a phone number for the user [owner]: a user without a customer gets one ("easy", no
     * payment method yet, the country of the phone number's calling code).
     */
    public synchronized void openAccount(String owner, String phoneNumber) throws JSONException {
        if (owners.containsValue(owner)) return;
        String number = "C" + (100 + customers.size());
        addCustomer(number, "easy", "none", owner);
        customers.get(number).putOpt("country", phoneNumber.startsWith("31") ? "NL" : phoneNumber.startsWith("32") ? "BE" : null);
    }

    /**
     * A vehicle of the customer passes a toll gate (the gate's camera reads its plate): with toll on, a toll session
     * is kept at the gate's charge plus the transaction cost. False when the plate has no toll.
     */
    public synchronized boolean passTollGate(String customer, String plate, String gate, int cents, int transactionCents) {
        for (JSONObject known : plates.getOrDefault(customer, new ArrayList<>())) {
            if (!known.optString("number").equals(plate) || known.optJSONObject("anpr_norsavex") == null) continue;
            Session session = new Session();
            session.id = nextSessionId++;
            session.customer = customer;
            session.licensePlate = plate;
            session.plateCountry = known.optString("country");
            session.tollGate = gate;
            session.start = session.stop = clock.getAsLong();
            session.sessionCost = cents;
            session.transactionCost = transactionCents;
            session.cost = cents + transactionCents;
            sessions.put(session.id, session);
            return true;
        }
        return false;
    }

    /** The customer signs the bank-transfer mandate created for them: their payment method becomes "sepa_twikey". */
    public synchronized void signMandate(String number) throws JSONException {
        paymentMethods.put(number, "sepa_twikey");
        customers.get(number).put("payment_method", "sepa_twikey");
    }

    /** What the server holds for a customer (its fields as the API answers them), or null. */
    public synchronized JSONObject customer(String number) {
        return customers.get(number);
    }

    /**
     * path: relative to the API's base URL ("parking/sessions", "NL/zones" ...); query and form
     * values already decoded.
     */
    public synchronized Reply handle(String method, String path, Map<String, String> query,
                                     Map<String, String> form, Map<String, String> headers) {
        try {
            String[] p = path.split("/");
            for (Session running : sessions.values()) {
                if (running.stop == null && running.autoStop != null && running.autoStop <= clock.getAsLong()) end(running, running.autoStop);
            }
            if (method.equals("GET") && p.length == 2 && p[1].equals("zones")) return zones(p[0], headers.get("If-Modified-Since"));
            if (method.equals("GET") && p.length == 2 && p[0].equals("locations")) return location(p[1]);
            if (method.equals("POST") && path.equals("parking/sessions")) return start(form);
            if (method.equals("PUT") && p.length == 3 && path.startsWith("parking/sessions/")) return stop(p[2]);
            if (method.equals("GET") && path.equals("sessions")) return sessionList(query, userOf(headers));
            if (method.equals("GET") && p.length == 2 && p[0].equals("mandates")) return signAtBank(p[1], query.get("returnUrl"));
            if (method.equals("GET") && p.length == 2 && p[0].equals("sessions")) return session(p[1]);
            if (p.length == 2 && p[0].equals("cards")) return cardPage(method, p[1], query, form);
            if (p.length >= 2 && p[0].equals("customer") && p[1].equals("customers")) return customer(method, p, form, userOf(headers));
            if (method.equals("GET") && path.equals("phone/licenseplates")) return vehicles(query.get("customer_number"));
            if (method.equals("PATCH") && p.length == 4 && p[0].equals("vehicle") && path.endsWith("/anpr/norsavex")) {
                return toll(p[1], Boolean.parseBoolean(query.get("is_enabled")));
            }
            return error(404, "not_found");
        } catch (JSONException | IOException | RuntimeException e) {
            return error(500, "server_error: " + e.getMessage());
        }
    }

    // Zones download

    private Reply zones(String countryCode, String ifModifiedSince) throws JSONException, IOException {
        String country = countryCode.toUpperCase(Locale.ROOT);
        Long modified = zonesModified.get(country);
        if (modified != null && ifModifiedSince != null && !ifModifiedSince.isEmpty()) {
            try {
                if (httpDate().parse(ifModifiedSince).getTime() / 1000 >= modified / 1000) {
                    return new Reply(304, new byte[0], "application/json");
                }
            } catch (java.text.ParseException ignored) {
                // an unreadable date asks for the whole download
            }
        }
        JSONArray zones = new JSONArray();
        for (Zone zone : zonesByCountry.getOrDefault(country, new ArrayList<>())) {
            JSONArray geometry = new JSONArray().put(ring(zone.boundary));
            for (List<double[]> hole : zone.holes) geometry.put(ring(hole));
            JSONArray machines = new JSONArray();
            for (Location location : zone.locations) machines.put(responseLocation(location));
            JSONArray geohashes = new JSONArray();
            for (String hash : coveringGeoHashes(zone.boundary)) geohashes.put(hash);
            zones.put(new JSONObject()
                    .put("id", zone.id)
                    .put("partner_code", zone.partnerCode)
                    .put("partner_id", zone.partnerId)
                    .put("partner_name", zone.partnerName)
                    .put("dayticket_only", zone.dayTicketOnly)
                    .put("partner_zone_code", zone.partnerZoneCode)
                    .put("geometry", geometry)
                    .put("geohashes", geohashes)
                    .put("ticket_machines", machines));
        }
        byte[] json = new JSONObject().put("zones", zones).put("zoneless", new JSONArray()).toString()
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
            gzip.write(json);
        }
        return new Reply(200, encode(gzipped.toByteArray()), "application/octet-stream");
    }

    private static JSONArray ring(List<double[]> points) throws JSONException {
        JSONArray ring = new JSONArray();
        for (double[] point : points) ring.put(new JSONArray().put(point[1]).put(point[0]));
        return ring;
    }

    private static JSONObject responseLocation(Location location) throws JSONException {
        return new JSONObject()
                .put("id", location.id)
                .put("b2c_code", location.code)
                .put("description", location.description)
                .put("coordinates", new JSONArray().put(location.lng).put(location.lat));
    }

    /** Position-dependent byte shift the app's zone-data reader takes off again. */
    private static final int[] SHIFT_TABLE = {22, 1, 112, -9, 234, -15, 311, -127, 422, -144, 540, -224, 758, -324,
            1252, -649, 2019, -1231, 3058, -1945, 4014, -2299, 5011, -2387, 6025, -4688, 7102, -5117, 8032, -6226,
            9012, -7845, 10111, -8543, 11204, -9219, 12301, -11381, 13406, -11922, 14204, -12234, 15107, -13237,
            16610, -14121, 17533, -15767, 18356, -16424, 19389, -17222, 20212, -18443};

    static byte[] encode(byte[] data) {
        byte[] out = new byte[data.length];
        int index = 0;
        for (int position = 0; position < data.length; position++) {
            int shift = position - 19439;
            for (int i = index; i < SHIFT_TABLE.length; i += 2) {
                if (position <= SHIFT_TABLE[i]) {
                    shift = SHIFT_TABLE[i + 1] + position;
                    index = i;
                    break;
                }
            }
            out[position] = (byte) (data[position] + shift);
        }
        return out;
    }

    // Locations

    private Reply location(String code) throws JSONException {
        for (Map.Entry<String, List<Zone>> country : zonesByCountry.entrySet()) {
            for (Zone zone : country.getValue()) {
                for (Location location : zone.locations) {
                    if (!location.code.equals(code)) continue;
                    JSONObject content = new JSONObject()
                            .put("databaseId", country.getKey() + "-" + location.id)
                            .put("id", location.id)
                            .put("countryId", 0)
                            .put("code", location.code)
                            .put("b2c_code", location.code)
                            .put("partner_code", zone.partnerCode)
                            .put("partner_id", zone.partnerId)
                            .put("partner_name", zone.partnerName)
                            .put("description", location.description)
                            .put("lat", location.lat)
                            .put("lng", location.lng)
                            .put("geoHash", geoHash(location.lat, location.lng, 12))
                            .put("rate_info", rateInfo(zone))
                            .put("zone_code", zone.partnerZoneCode)
                            .put("dayticket_only", zone.dayTicketOnly);
                    return Reply.json(200, new JSONObject().put("status", status(200)).put("content", content));
                }
            }
        }
        return error(404, "location_not_found");
    }

    private Location findLocation(String country, String code) {
        for (Zone zone : zonesByCountry.getOrDefault(country, new ArrayList<>())) {
            for (Location location : zone.locations) if (location.code.equals(code)) return location;
        }
        return null;
    }

    private Zone zoneOf(String country, String code) {
        for (Zone zone : zonesByCountry.getOrDefault(country, new ArrayList<>())) {
            for (Location location : zone.locations) if (location.code.equals(code)) return zone;
        }
        return null;
    }

    private static String rateInfo(Zone zone) {
        return String.format(Locale.ROOT, "EUR %.2f per hour", zone.centsPerHour / 100.0);
    }

    // Sessions

    private Reply start(Map<String, String> form) throws JSONException {
        String customer = form.get("customer");
        String plate = form.get("licenseplate");
        String code = form.get("location");
        String country = form.getOrDefault("country", "NL").toUpperCase(Locale.ROOT);
        if (customer == null || customer.isEmpty() || plate == null || plate.isEmpty() || code == null || code.isEmpty()) {
            return error(422, "invalid_content");
        }
        if (customers.containsKey(customer) && paymentMethodOf(customer).equals("none")) {
            return error(422, "payment_method_not_eligible");
        }
        Zone zone = zoneOf(country, code);
        if (zone == null || findLocation(country, code) == null) return error(422, "location_not_in_zone");
        for (Session running : sessions.values()) {
            if (running.stop == null && running.customer.equals(customer) && running.licensePlate.equals(plate)) {
                return error(409, "parking_session_exception");
            }
        }
        Session session = new Session();
        session.id = nextSessionId++;
        session.customer = customer;
        session.licensePlate = plate;
        session.locationCode = code;
        session.zone = zone;
        session.start = clock.getAsLong();
        if (zone.maxMinutes != null) session.autoStop = session.start + zone.maxMinutes * 60_000L;
        sessions.put(session.id, session);
        return Reply.json(200, new JSONObject().put("status", status(200)).put("content", sessionJson(session)));
    }

    private Reply stop(String id) throws JSONException {
        Session session = sessions.get(Integer.parseInt(id));
        if (session == null) return error(404, "session_not_found");
        if (session.stop == null) end(session, clock.getAsLong());
        return Reply.json(200, new JSONObject().put("status", status(200)).put("content", sessionJson(session)));
    }

    private static void end(Session session, long stop) {
        session.stop = stop;
        long minutes = Math.max(1, (session.stop - session.start + 59_999) / 60_000);
        session.sessionCost = (int) ((minutes * session.zone.centsPerHour + 59) / 60);
        session.transactionCost = session.zone.transactionCents;
        session.cost = session.sessionCost + session.transactionCost;
    }

    private Reply session(String id) throws JSONException {
        Session session = sessions.get(Integer.parseInt(id));
        if (session == null) return error(404, "session_not_found");
        return Reply.json(200, new JSONObject().put("status", status(200)).put("content", sessionJson(session)));
    }

    private Reply sessionList(Map<String, String> query, String user) throws JSONException {
        if (user == null) return error(401, "unauthorized");
        String status = query.get("status");
        String type = query.getOrDefault("type", "parking");
        int perPage = Integer.parseInt(query.getOrDefault("items_per_page", "100"));
        int page = Integer.parseInt(query.getOrDefault("page_number", "1"));
        List<Session> matching = new ArrayList<>();
        for (Session session : sessions.values()) {
            if (!user.equals(owners.get(session.customer)) || !type.equals(session.tollGate == null ? "parking" : "anpr-norsavex")) continue;
            if (status != null && !status.equals(session.stop == null ? "running" : "stopped")) continue;
            matching.add(session);
        }
        if ("DESC".equalsIgnoreCase(query.get("sort"))) matching.sort((a, b) -> Long.compare(b.start, a.start));
        JSONArray content = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(matching.size(), page * perPage); i++) {
            content.put(sessionJson(matching.get(i)));
        }
        return Reply.json(200, new JSONObject().put("status", status(200)).put("content", content));
    }

    private JSONObject sessionJson(Session session) throws JSONException {
        if (session.tollGate != null) {
            JSONObject vehicle = new JSONObject().put("license_plate", session.licensePlate).put("country", session.plateCountry);
            return new JSONObject().put("type", "anpr-norsavex").put("id", session.id).put("customer", session.customer)
                    .put("time_start", isoDate(session.start)).put("cost", session.cost).put("session_cost", session.sessionCost)
                    .put("transaction_cost", session.transactionCost)
                    .put("details", new JSONObject().put("vehicle", vehicle).put("toll_gate", new JSONObject().put("name", session.tollGate)));
        }
        JSONObject details = new JSONObject()
                .put("session_id", session.id)
                .put("type", "parking")
                .put("license_plate", session.licensePlate)
                .put("partner", session.zone.partnerName == null ? session.zone.partnerCode : session.zone.partnerName)
                .put("partner_id", Integer.parseInt(session.zone.partnerId))
                .put("day_ticket", session.zone.dayTicketOnly)
                .put("free_session", false)
                .put("location_code", session.locationCode)
                .put("rate_info", rateInfo(session.zone));
        if (session.autoStop != null) details.put("time_auto_stop", isoDate(session.autoStop));
        JSONObject json = new JSONObject()
                .put("type", "parking")
                .put("id", session.id)
                .put("customer", session.customer)
                .put("time_start", isoDate(session.start))
                .put("status", session.stop == null ? "running" : "stopped")
                .put("details", details);
        if (session.stop != null) {
            json.put("time_stop", isoDate(session.stop))
                    .put("cost", session.cost)
                    .put("session_cost", session.sessionCost)
                    .put("transaction_cost", session.transactionCost);
        }
        return json;
    }

    /** The bank's page of a customer's mandate, opened in the browser: signing it leads back to the app's return link. */
    private Reply signAtBank(String number, String returnUrl) throws JSONException {
        if (!customers.containsKey(number) || returnUrl == null) return error(404, "mandate_not_found");
        signMandate(number);
        Reply reply = new Reply(302, new byte[0], "text/html");
        reply.location = returnUrl;
        return reply;
    }

    /**
     * The card page of a customer's alias (in place of the card processor's), opened in the browser: a card posted on it
     * (number and expiry) becomes the customer's payment method and leads back to the app's accept link; a card it can't
     * read leads to the decline link.
     */
    private Reply cardPage(String method, String number, Map<String, String> query, Map<String, String> form) throws JSONException {
        if (!customers.containsKey(number) || query.get("accepturl") == null) return error(404, "alias_not_found");
        if (method.equals("GET")) {
            String page = "<form method=\"post\"><input name=\"CARDNO\"><input name=\"CN\"><input name=\"ED\"><input name=\"CVC\"><button>OK</button></form>";
            return new Reply(200, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html");
        }
        // A card counts as read when its number, with spaces removed, is 12 to 19 digits and its
        // expiry is four digits with an optional slash. The name and CVC fields are ignored and
        // nothing else is checked, unlike a card processor's page, which verifies the card before
        // it accepts it.
        boolean read = form.getOrDefault("CARDNO", "").replace(" ", "").matches("\\d{12,19}") && form.getOrDefault("ED", "").matches("\\d{2}/?\\d{2}");
        if (read) {
            paymentMethods.put(number, "creditcard");
            customers.get(number).put("payment_method", "creditcard");
        }
        Reply reply = new Reply(302, new byte[0], "text/html");
        reply.location = read ? query.get("accepturl") : query.get("declineurl");
        return reply;
    }

    // Customers, license plates, payment methods

    private String paymentMethodOf(String customer) {
        return paymentMethods.getOrDefault(customer, "none");
    }

    private Reply customer(String method, String[] p, Map<String, String> form, String user) throws JSONException {
        if (p.length == 2 && method.equals("GET")) {
            if (user == null) return error(401, "unauthorized");
            JSONArray content = new JSONArray();
            for (JSONObject customer : customers.values()) if (user.equals(owners.get(customer.getString("number")))) content.put(customer);
            return Reply.json(200, new JSONObject().put("status", status(200)).put("content", content));
        }
        String number = p[2];
        JSONObject customer = customers.get(number);
        if (customer == null) return error(404, "customer_not_found");
        if (p.length == 3 && method.equals("GET")) {
            return Reply.json(200, new JSONObject().put("status", status(200)).put("content", customer));
        }
        if (p.length == 3 && method.equals("PUT")) {
            for (String field : new String[]{"firstname", "lastname", "street", "postal", "city"}) {
                if (form.containsKey(field)) customer.put(field, form.get(field));
            }
            // the country is answered as its ISO code; the app sends its numeric id (0: none)
            int countryId = Integer.parseInt(form.getOrDefault("country_id", "0"));
            if (countryId != 0) customer.put("country", android.icu.util.Region.getInstance(countryId).toString());
            return Reply.json(200, new JSONObject().put("status", status(200)));
        }
        if (p.length == 4 && p[3].equals("create-mandate-request") && method.equals("POST")) {
            // the mandate is signed at the bank's page, outside the app (signAtBank, or signMandate for a test)
            String page = baseUrl + "mandates/" + number + "?returnUrl=" + java.net.URLEncoder.encode(String.valueOf(form.get("returnUrl")), java.nio.charset.StandardCharsets.UTF_8);
            return Reply.json(200, new JSONObject().put("status", status(200))
                    .put("content", new JSONObject().put("mandate", "mandates/" + number).put("redirect_url", page)));
        }
        if (p.length == 4 && p[3].equals("create-alias-request") && method.equals("POST")) {
            // the card is entered at the alias's card page (cardPage), outside the app
            String accept = String.valueOf(form.get("accepturl")), decline = String.valueOf(form.get("declineurl")), alias = "A" + number;
            String page = baseUrl + "cards/" + number + "?accepturl=" + java.net.URLEncoder.encode(accept, java.nio.charset.StandardCharsets.UTF_8)
                    + "&declineurl=" + java.net.URLEncoder.encode(decline, java.nio.charset.StandardCharsets.UTF_8);
            return Reply.json(200, new JSONObject().put("status", status(200)).put("content", new JSONObject().put("action", page)
                    .put("pspid", "4411").put("accepturl", accept).put("exceptionurl", decline).put("alias", alias)
                    .put("shasign", Integer.toHexString((alias + accept + decline).hashCode()))));
        }
        List<JSONObject> customerPlates = plates.computeIfAbsent(number, n -> new ArrayList<>());
        if (p.length == 4 && p[3].equals("license-plates")) {
            if (method.equals("GET")) {
                JSONArray content = new JSONArray();
                for (JSONObject plate : customerPlates) content.put(plate);
                return Reply.json(200, new JSONObject().put("status", status(200)).put("content", content));
            }
            if (method.equals("POST")) {
                String plate = form.get("licenseplate");
                if (plate == null || plate.isEmpty()) return error(422, "invalid_content");
                for (JSONObject existing : customerPlates) {
                    if (existing.getString("number").equals(plate)) return error(409, "license_plate_exists");
                }
                // the app sends the country in upper case and reads a plate's country in lower case, its own codes (the plate
                // fetch looks the stored row up by them before it writes the answered one, and a select writes them)
                customerPlates.add(new JSONObject().put("number", plate).put("country", form.getOrDefault("country", "NL").toLowerCase(Locale.ROOT))
                        .put("company_car", false));
                return Reply.json(201, new JSONObject().put("status", status(201)));
            }
        }
        if (p.length == 5 && p[3].equals("license-plates") && method.equals("DELETE")) {
            boolean removed = customerPlates.removeIf(plate -> plate.optString("number").equals(p[4]));
            return removed ? Reply.json(200, new JSONObject().put("status", status(200))) : error(404, "license_plate_not_found");
        }
        if (p.length == 4 && p[3].equals("payment-methods") && method.equals("GET")) {
            JSONArray content = new JSONArray();
            for (String name : new String[]{"sepa", "creditcard", "sepa_twikey", "telco"}) content.put(new JSONObject().put("name", name));
            return Reply.json(200, new JSONObject().put("status", status(200)).put("content", content));
        }
        if (p.length == 4 && p[3].equals("payment-method") && method.equals("POST")) {
            String paymentMethod = form.get("payment_method");
            if (paymentMethod == null || paymentMethod.isEmpty()) return error(422, "invalid_content");
            paymentMethods.put(number, paymentMethod);
            customer.put("payment_method", paymentMethod);
            return Reply.json(200, new JSONObject().put("status", status(200)));
        }
        return error(404, "not_found");
    }

    /** The customer's plates as vehicles (vehicle id, plate and country, no toll subscription). */
    private Reply vehicles(String number) throws JSONException {
        if (number == null || !customers.containsKey(number)) return error(404, "customer_not_found");
        JSONArray content = new JSONArray();
        for (JSONObject plate : plates.getOrDefault(number, new ArrayList<>())) {
            content.put(new JSONObject().put("vehicle_id", number + "-" + plate.getString("number"))
                    .put("vehicle", new JSONObject().put("license_plate", plate.getString("number")).put("country", plate.getString("country")))
                    .put("company_car", plate.getBoolean("company_car"))
                    .putOpt("anpr_norsavex", plate.optJSONObject("anpr_norsavex")));
        }
        return Reply.json(200, new JSONObject().put("status", status(200)).put("content", content));
    }

    /** Toll (Norsavex) on or off for a vehicle ("customer-plate", as the vehicles list names it). */
    private Reply toll(String vehicleId, boolean enabled) throws JSONException {
        for (Map.Entry<String, List<JSONObject>> customer : plates.entrySet()) {
            for (JSONObject plate : customer.getValue()) {
                if (!vehicleId.equals(customer.getKey() + "-" + plate.getString("number"))) continue;
                if (enabled) plate.put("anpr_norsavex", new JSONObject().put("start_date", isoDate(clock.getAsLong())));
                else plate.remove("anpr_norsavex");
                return Reply.json(200, new JSONObject().put("status", status(200)));
            }
        }
        return error(404, "vehicle_not_found");
    }

    // Helpers

    /** The user name of the account back end's user whose session token the request carries, or null. */
    private static String userOf(Map<String, String> headers) throws JSONException {
        String token = headers.get("X-Parse-Session-Token");
        if (token == null) return null;
        Map<String, String> session = new java.util.HashMap<>();
        session.put("X-Parse-Session-Token", token);
        ParseServer.Reply me = ParseServer.get().handle("GET", "users/me", session, null);
        return me.status == 200 ? new JSONObject(me.body).optString("username", null) : null;
    }

    private static JSONObject status(int code) throws JSONException {
        return new JSONObject().put("code", code).put("text", code < 400 ? "OK" : "Error");
    }

    private static Reply error(int code, String message) {
        try {
            return Reply.json(code, new JSONObject().put("status", status(code)).put("content", new JSONObject().put("message", message)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String isoDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static SimpleDateFormat httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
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

    /** The 5-character geohash cells over the boundary's bounding box. */
    static Set<String> coveringGeoHashes(List<double[]> boundary) {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (double[] point : boundary) {
            minLat = Math.min(minLat, point[0]);
            maxLat = Math.max(maxLat, point[0]);
            minLng = Math.min(minLng, point[1]);
            maxLng = Math.max(maxLng, point[1]);
        }
        // a 5-character cell is 180/2^12 degrees of latitude by 360/2^13 of longitude
        double latStep = 180.0 / 4096 / 2;
        double lngStep = 360.0 / 8192 / 2;
        Set<String> cells = new LinkedHashSet<>();
        for (double lat = minLat; lat <= maxLat + latStep; lat += latStep) {
            for (double lng = minLng; lng <= maxLng + lngStep; lng += lngStep) {
                cells.add(geoHash(Math.min(lat, maxLat), Math.min(lng, maxLng), 5));
            }
        }
        return cells;
    }
}
