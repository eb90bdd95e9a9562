// Stand-in for the app's account back end (the REST API behind R.string.url_login_prod/dev:
// register, login/v2, subscriptions, receipt, link_dash), kept in memory in this process. Accounts and
// sessions live in the Parse server stand-in: register signs the user up there and login logs in
// there; both answer with that Parse session token. Google sign-in is not rebuilt: the host's Credential
// Manager hands the app ID tokens this back end issued (issueGoogleIdToken); a login with one signs that Google
// account's user in (signed up on first use), any other token is refused. A receipt is valid only for a purchase the
// Play Store stand-in holds (which only a test's own call makes); subscriptions lists the valid ones (a store
// subscription the store no longer holds has ended).
// link_dash links a Dash device (its SIM's ICCID) to the session's account (listing its Dash subscription) and answers the Dash
// page of that device, in the language asked for, on the host the request came to. An account with a
// phone number (the Parse user's "phone") signs in in two steps: login/v2 without a code texts one
// (kept, see textedCode) and answers 2fa_required; with a wrong code it answers 2fa_invalid.
package standin.account;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import standin.billing.PlayStoreStandIn;
import standin.parse.ParseServer;

public final class AccountServer {
    private static final AccountServer INSTANCE = new AccountServer();
    private final Map<String, JSONArray> subscriptions = new HashMap<>();
    private final Map<String, String> googleIdTokens = new HashMap<>();

    public static AccountServer get() {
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

    /** The last code texted to each phone number, until it is used. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    /** The code last texted to this phone number, or null. */
    public synchronized String textedCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Dash devices linked to accounts: ICCID -> the account's objectId. */
    private final Map<String, String> dashLinks = new HashMap<>();

    /** The objectId of the account the Dash device with this ICCID is linked to, or null. */
    public synchronized String dashAccount(String iccid) {
        return dashLinks.get(iccid);
    }

    /** path: relative to the API's base URL ("register", "login/v2", ...). */
    public synchronized Reply handle(String method, String path, Map<String, String> headers, String body) {
        try {
            JSONObject json = body == null || body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (method.equals("POST") && path.equals("register")) return register(json);
            if (method.equals("POST") && path.equals("login/v2")) return login(json);
            if (method.equals("GET") && path.startsWith("link_dash/")) return linkDash(path, headers);
            if (path.equals("subscriptions") || path.equals("receipt")) {
                String user = sessionUser(headers);
                if (user == null) return error(401, ParseServer.INVALID_SESSION_TOKEN, "Invalid session token");
                if (!subscriptions.containsKey(user)) subscriptions.put(user, new JSONArray());
                dropEnded(subscriptions.get(user));
                if (path.equals("receipt")) addPaid(subscriptions.get(user), json);
                return new Reply(200, subscriptions.get(user).toString());
            }
            return error(404, ParseServer.OBJECT_NOT_FOUND, "unknown route " + method + " " + path);
        } catch (JSONException e) {
            return error(400, ParseServer.INVALID_JSON, "invalid JSON");
        }
    }

    /** A store subscription (one that renews; a Dash device's is not the store's) that the store no longer holds has ended. */
    private static void dropEnded(JSONArray subscriptions) throws JSONException {
        for (int i = subscriptions.length() - 1; i >= 0; i--) {
            JSONObject subscription = subscriptions.getJSONObject(i);
            if (subscription.optBoolean("autoRenew") && !subscription.has("iccid") && !PlayStoreStandIn.holds(subscription.getString("productId"))) subscriptions.remove(i);
        }
    }

    /** A receipt counts only when the Play Store stand-in says it was paid: a subscription for a month, or a one-time product. */
    private static void addPaid(JSONArray subscriptions, JSONObject receipt) throws JSONException {
        String token = receipt.optString("receipt", "");
        String productId = receipt.optString("productId", "");
        if (!PlayStoreStandIn.isPaid(token, productId)) return;
        for (int i = 0; i < subscriptions.length(); i++) {
            if (subscriptions.getJSONObject(i).getString("productId").equals(productId)) return;
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String basePlan = PlayStoreStandIn.basePlanOf(token);
        subscriptions.put(new JSONObject()
                .put("productId", productId)
                .put("expireDate", basePlan == null ? null : iso.format(new Date(System.currentTimeMillis() + 30L * 86_400_000L)))
                .put("autoRenew", basePlan != null)
                .put("platform", receipt.optString("deviceType", "Android"))
                .put("tier", basePlan == null ? null : "plus".equals(basePlan) ? "plus" : "pro"));
    }

    private Reply register(JSONObject body) throws JSONException {
        String token;
        try {
            token = ParseServer.get().signUp(body.optString("username", ""), body.optString("password", ""));
        } catch (ParseServer.Failure f) {
            return error(400, f.code, f.getMessage());
        }
        JSONObject profile = new JSONObject();
        for (String key : new String[]{"locale", "country_code", "name", "state", "accepted_privacy"}) {
            if (body.has(key) && !body.isNull(key)) profile.put(key, body.get(key));
        }
        if (profile.length() > 0) {
            JSONObject user = me(token);
            ParseServer.get().handle("PUT", "classes/_User/" + user.getString("objectId"), session(token), profile.toString());
        }
        return new Reply(200, new JSONObject().put("sessionToken", token).toString());
    }

    private Reply login(JSONObject body) throws JSONException {
        String token;
        try {
            if (body.has("_auth_data")) {
                String google = googleIdTokens.get(body.getJSONObject("_auth_data").getJSONObject("google").optString("identityToken"));
                if (google == null) return error(400, ParseServer.OBJECT_NOT_FOUND, "Google auth is invalid for this user.");
                token = ParseServer.get().logInVouched(google);
            } else {
                token = ParseServer.get().logIn(body.optString("username", ""), body.optString("password", ""));
            }
        } catch (ParseServer.Failure f) {
            return error(400, f.code, f.getMessage());
        }
        JSONObject user = me(token);
        // an account with a phone number signs in with the code texted to it (two-factor)
        String phone = user.optString("phone", "");
        if (!phone.isEmpty()) {
            String code = body.optString("code", "");
            if (code.isEmpty()) {
                smsCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
                return new Reply(400, new JSONObject().put("error", "2fa_required").put("phone", phone).toString());
            }
            if (!code.equals(smsCodes.get(phone))) return new Reply(400, new JSONObject().put("error", "2fa_invalid").toString());
            smsCodes.remove(phone);
        }
        JSONObject privacy = user.optJSONObject("accepted_privacy");
        JSONObject response = new JSONObject()
                .put("objectId", user.getString("objectId"))
                .put("username", user.getString("username"))
                .put("firstName", user.opt("name"))
                .put("locale", user.opt("locale"))
                .put("country_code", user.opt("country_code"))
                .put("statistics", new JSONObject())
                .put("authProvider", "password")
                .put("authProviders", new JSONArray().put("password"))
                .put("accepted_privacy", new JSONObject()
                        .put("terms-16-10-2019", privacy != null && privacy.optBoolean("terms-16-10-2019"))
                        .put("policy-16-10-2019", privacy != null && privacy.optBoolean("policy-16-10-2019")))
                .put("validated", user.optBoolean("emailVerified", false))
                .put("createdAt", user.getString("createdAt"))
                .put("updatedAt", user.getString("updatedAt"))
                .put("settings", new JSONObject())
                .put("insiderPartnerName", "")
                .put("sessionToken", token)
                .put("accessToken", token);
        return new Reply(200, response.toString());
    }

    /** An ID token of the Google account email, as Google issues it to the app on the phone; logins with it sign that account in. */
    public synchronized String issueGoogleIdToken(String email) {
        String token = String.format(Locale.ROOT, "google.%016x", random.nextLong());
        googleIdTokens.put(token, email);
        return token;
    }

    /** path: link_dash/{iccid}/{language} */
    private Reply linkDash(String path, Map<String, String> headers) throws JSONException {
        String[] parts = path.split("/", -1);
        if (parts.length != 3 || parts[1].isEmpty()) return error(404, ParseServer.OBJECT_NOT_FOUND, "unknown route GET " + path);
        String user = sessionUser(headers);
        if (user == null) return error(401, ParseServer.INVALID_SESSION_TOKEN, "Invalid session token");
        dashLinks.put(parts[1], user);
        // the linked device's Dash subscription, listed under the account's subscriptions
        if (!subscriptions.containsKey(user)) subscriptions.put(user, new JSONArray());
        subscriptions.get(user).put(new JSONObject().put("productId", "rw.sp.talririx.fmdash").put("iccid", parts[1]).put("autoRenew", true));
        String host = "127.0.0.1";
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase("Host")) host = e.getValue();
        }
        return new Reply(200, "http://" + host + "/dash_device/" + parts[1] + "?lang=" + parts[2]);
    }

    private static JSONObject me(String token) throws JSONException {
        return new JSONObject(ParseServer.get().handle("GET", "users/me", session(token), null).body);
    }

    private static String sessionUser(Map<String, String> headers) throws JSONException {
        String token = null;
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase("X-Parse-Session-Token")) token = e.getValue();
        }
        if (token == null) return null;
        ParseServer.Reply reply = ParseServer.get().handle("GET", "users/me", session(token), null);
        return reply.status == 200 ? new JSONObject(reply.body).optString("objectId", null) : null;
    }

    private static Map<String, String> session(String token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Parse-Session-Token", token);
        return headers;
    }

    private static Reply error(int status, int code, String message) {
        try {
            return new Reply(status, new JSONObject().put("code", code).put("error", message).toString());
        } catch (JSONException e) {
            return new Reply(status, "{}");
        }
    }
}
