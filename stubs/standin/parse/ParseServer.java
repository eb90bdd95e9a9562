// Stand-in for the app's Parse server (the Parse REST API and the cloud functions the app calls),
// kept in memory in this process. The Parse SDK stand-in reaches it for servers on this machine.
// Users and sessions are created by the account back end through signUp/logIn.
package standin.parse;

import app.codec.XorCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ParseServer {
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int INVALID_KEY_NAME = 105;
    public static final int INVALID_JSON = 107;
    public static final int SCRIPT_ERROR = 141;
    public static final int USERNAME_TAKEN = 202;
    public static final int SESSION_MISSING = 206;
    public static final int INVALID_SESSION_TOKEN = 209;

    /** Cloud-code error messages of the back end: a system error, bad parameters, an unknown user. */
    static final String SYSTEM_ERROR = "9000";
    static final String INVALID_PARAMETERS = "9001";
    static final String USER_NOT_FOUND = "9002";

    private static final ParseServer INSTANCE = new ParseServer();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> passwordHashes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JSONObject> statistics = new HashMap<>();
    private final Map<String, JSONObject> vehicles = new HashMap<>();
    private final List<String> validationMails = new ArrayList<>();
    private final List<String> passwordResetMails = new ArrayList<>();

    public static ParseServer get() {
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

    public static final class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Creates a user and a session for it; returns the session token. */
    public synchronized String signUp(String username, String password) throws Failure {
        if (username == null || username.isEmpty()) throw new Failure(200, "bad or missing username");
        if (password == null || password.isEmpty()) throw new Failure(201, "password is required");
        if (findByUsername(username) != null) throw new Failure(USERNAME_TAKEN, "Account already exists for this username.");
        String id = randomId(10);
        String now = now();
        try {
            users.put(id, new JSONObject().put("objectId", id).put("username", username)
                    .put("createdAt", now).put("updatedAt", now));
        } catch (JSONException e) {
            throw new Failure(SCRIPT_ERROR, SYSTEM_ERROR);
        }
        passwordHashes.put(id, hash(id, password));
        return newSession(id);
    }

    /** Opens a new session for the user with these credentials; returns its token. */
    public synchronized String logIn(String username, String password) throws Failure {
        JSONObject user = findByUsername(username);
        String id = user == null ? null : user.optString("objectId");
        if (id == null || !passwordHashes.get(id).equals(hash(id, password))) {
            throw new Failure(OBJECT_NOT_FOUND, "Invalid username/password.");
        }
        return newSession(id);
    }

    /** Opens a new session for the user another provider vouched for (a Google sign-in); an unknown one is signed up first. */
    public synchronized String logInVouched(String username) throws Failure {
        JSONObject user = findByUsername(username);
        return user == null ? signUp(username, randomId(24)) : newSession(user.optString("objectId"));
    }

    /** Addresses a validation mail was sent to, oldest first. */
    public synchronized List<String> sentValidationMails() {
        return Collections.unmodifiableList(new ArrayList<>(validationMails));
    }

    /** Addresses a password reset mail was sent to, oldest first. */
    public synchronized List<String> sentPasswordResetMails() {
        return Collections.unmodifiableList(new ArrayList<>(passwordResetMails));
    }

    /** Deletes the user of this session with its sessions and data (the account page's "right to be forgotten"); false if none. */
    public synchronized boolean deleteUser(String token) {
        String userId = sessions.get(token);
        if (userId == null) return false;
        sessions.values().removeIf(userId::equals);
        users.remove(userId);
        passwordHashes.remove(userId);
        statistics.remove(userId);
        vehicles.remove(userId);
        return true;
    }

    public synchronized Reply handle(String method, String path, Map<String, String> headers, String body) {
        try {
            String token = header(headers, "X-Parse-Session-Token");
            String userId = null;
            if (token != null) {
                userId = sessions.get(token);
                if (userId == null) throw new Failure(INVALID_SESSION_TOKEN, "Invalid session token");
            }
            JSONObject json = body == null || body.isEmpty() ? new JSONObject() : new JSONObject(body);
            String[] parts = path.split("/");
            // Parse's own users/me answer carries the stored user plus sessionToken but has no
            // accessToken field; this stub adds one.
            if (method.equals("GET") && path.equals("users/me")) {
                if (userId == null) throw new Failure(INVALID_SESSION_TOKEN, "Invalid session token");
                // the access token is the session's, as the account back end's sign-in answers it
                return ok(new JSONObject(users.get(userId).toString()).put("sessionToken", token).put("accessToken", token));
            }
            if (method.equals("POST") && path.equals("logout")) {
                if (token != null) sessions.remove(token);
                return ok(new JSONObject());
            }
            // Of the classes API only single _User objects by id are served here, for GET and PUT.
            // Parse serves every class, queries and DELETE as well. Here a DELETE, or any other
            // class or path, falls through to the 404 below.
            if (parts.length == 3 && parts[0].equals("classes") && parts[1].equals("_User")) {
                JSONObject user = users.get(parts[2]);
                if (user == null) throw new Failure(OBJECT_NOT_FOUND, "Object not found.");
                if (method.equals("GET")) return ok(user);
                if (method.equals("PUT")) return ok(updateUser(user, userId, json));
            }
            if (parts.length == 2 && parts[0].equals("functions") && method.equals("POST")) {
                return ok(new JSONObject().put("result", runFunction(parts[1], userId, json)));
            }
            // Any route not matched above answers HTTP 404 with code 101 here, whatever the
            // method. Parse itself would serve many of these routes.
            return new Reply(404, error(OBJECT_NOT_FOUND, "unknown route " + method + " " + path));
        } catch (Failure f) {
            return new Reply(f.code == INVALID_SESSION_TOKEN || f.code == SESSION_MISSING ? 401 : 400, error(f.code, f.getMessage()));
        } catch (JSONException e) {
            return new Reply(400, error(INVALID_JSON, "invalid JSON"));
        }
    }

    private JSONObject updateUser(JSONObject user, String sessionUserId, JSONObject operations) throws Failure, JSONException {
        String id = user.getString("objectId");
        if (!id.equals(sessionUserId)) throw new Failure(SESSION_MISSING, "Cannot modify user " + id + ".");
        Iterator<String> keys = operations.keys();
        List<String> names = new ArrayList<>();
        while (keys.hasNext()) names.add(keys.next());
        for (String key : names) {
            if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt") || key.equals("sessionToken")) {
                throw new Failure(INVALID_KEY_NAME, "Invalid field name: " + key);
            }
            if (key.equals("username")) {
                JSONObject other = findByUsername(operations.optString(key));
                if (other != null && other != user) throw new Failure(USERNAME_TAKEN, "Account already exists for this username.");
            }
        }
        for (String key : names) {
            Object value = operations.get(key);
            // Only the Delete operation is applied. Any other __op object, such as Parse's
            // Increment or Add, is stored literally as the field's value, where Parse would apply
            // the operation.
            if (value instanceof JSONObject && "Delete".equals(((JSONObject) value).optString("__op"))) user.remove(key);
            else user.put(key, value);
        }
        String now = now();
        user.put("updatedAt", now);
        return new JSONObject().put("updatedAt", now);
    }

    private Object runFunction(String name, String userId, JSONObject params) throws Failure, JSONException {
        switch (name) {
            case "resendValidation": {
                String email = params.optString("userEmail", "");
                if (email.isEmpty()) throw new Failure(SCRIPT_ERROR, INVALID_PARAMETERS);
                JSONObject user = findByUsername(email);
                if (user == null) throw new Failure(SCRIPT_ERROR, USER_NOT_FOUND);
                validationMails.add(user.getString("username"));
                return true;
            }
            case "resetPassword": {
                String email = params.optString("userEmail", "");
                if (email.isEmpty()) throw new Failure(SCRIPT_ERROR, INVALID_PARAMETERS);
                JSONObject user = findByUsername(email);
                if (user == null) throw new Failure(SCRIPT_ERROR, USER_NOT_FOUND);
                passwordResetMails.add(user.getString("username"));
                return true;
            }
            case "fetchStatistics":
                return statisticsOf(requireUser(userId));
            case "resetStatistic": {
                JSONObject stats = statisticsOf(requireUser(userId));
                JSONArray fields = params.optJSONArray("fields");
                if (fields == null || fields.length() == 0) throw new Failure(SCRIPT_ERROR, INVALID_PARAMETERS);
                for (int i = 0; i < fields.length(); i++) {
                    if (!(stats.opt(fields.optString(i)) instanceof Number)) throw new Failure(SCRIPT_ERROR, INVALID_PARAMETERS);
                }
                for (int i = 0; i < fields.length(); i++) stats.put(fields.getString(i), 0);
                return true;
            }
            case "saveTripData": {
                // a session's trip data (JSON) counts into the user's statistics: the counts both name add up; a top
                // is the best trip's: the highest, or for the sprint's time (0: none) the shortest
                JSONObject stats = statisticsOf(requireUser(userId));
                JSONObject trip = new JSONObject(params.optString("tripData", "{}"));
                for (java.util.Iterator<String> keys = stats.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (stats.opt(key) instanceof Number && trip.opt(key) instanceof Number) {
                        Number a = (Number) stats.get(key), b = (Number) trip.get(key);
                        long x = a.longValue(), y = b.longValue();
                        if (key.startsWith("top_")) stats.put(key, key.endsWith("_ms") ? (x == 0 || (y > 0 && y < x) ? y : x) : Math.max(x, y));
                        else stats.put(key, a instanceof Double || b instanceof Double ? (Object) (a.doubleValue() + b.doubleValue()) : (Object) (x + y));
                    }
                }
                return new JSONObject().put("success", true);
            }
            case "saveVehicles": {
                String id = requireUser(userId);
                if (params.length() == 0) throw new Failure(SCRIPT_ERROR, INVALID_PARAMETERS);
                vehicles.put(id, new JSONObject(params.toString()));
                return new JSONObject().put("success", true);
            }
            case "fetchVehicles": {
                JSONObject saved = vehicles.get(requireUser(userId));
                return saved != null ? saved : new JSONObject().put("profiles", new JSONArray());
            }
            default:
                throw new Failure(SCRIPT_ERROR, "Invalid function: \"" + name + "\"");
        }
    }

    private String requireUser(String userId) throws Failure {
        if (userId == null || !users.containsKey(userId)) throw new Failure(SCRIPT_ERROR, USER_NOT_FOUND);
        return userId;
    }

    private JSONObject statisticsOf(String userId) throws JSONException {
        JSONObject stats = statistics.get(userId);
        if (stats == null) {
            stats = new JSONObject()
                    .put("times_in_traffic", 0).put("km_driven", 0.0).put("ufo_km_driven", 0.0)
                    .put("sec_driven", 0).put("top_100_sprint_ms", 0).put("total_ratings", 0)
                    .put("top_speed", 0).put("ambassador", false).put("navigation_finished", 0)
                    .put("fines_avoided", 0).put("top_consecutive_days", 0)
                    .put("countries_visited", new JSONArray()).put("provinces_visited", new JSONArray())
                    .put("parked_once", false);
            statistics.put(userId, stats);
        }
        return stats;
    }

    private JSONObject findByUsername(String username) {
        for (JSONObject user : users.values()) {
            if (user.optString("username").equalsIgnoreCase(username)) return user;
        }
        return null;
    }

    private String newSession(String userId) {
        // The app sends its session token on as XorCodec text too (AuthorizationInterceptor decodes it into Authorization).
        String token = XorCodec.encodeXor("r:" + randomId(32)).trim();
        sessions.put(token, userId);
        return token;
    }

    private static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    private static String error(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("error", message).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static Reply ok(JSONObject json) {
        return new Reply(200, json.toString());
    }

    private static String randomId(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
