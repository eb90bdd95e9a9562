// Stand-in for the 4411 account layer of the app's account back end (the REST API behind
// R.string.url_login_prod/dev + "4411/"): enabling a phone number for parking or toll (Norsavex)
// with a texted code, and disabling the account. Kept in memory in this process. Its requests come
// encrypted the way the app's GzipEncryptInterceptor sends them (16-byte IV, AES/CBC over the gzipped
// body) and its answers go back the same way; the key is derived as the app derives it when no key
// part is configured (the MD5 of the app's version string). A verified number marks the user of the
// request's session in the Parse server stand-in (has4411Account and the parking or toll flag) and opens the user's
// customer at the 4411 parking back-end stand-in.
package standin.toll;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.parking.Parking4411Server;
import standin.parse.ParseServer;

public final class TollServer {
    private static final TollServer INSTANCE = new TollServer();

    public static TollServer get() {
        return INSTANCE;
    }

    public static final class Reply {
        public final int status;
        public final byte[] body;

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    /** What the account layer keeps per phone number. */
    public static final class Account {
        public String pendingCode;
        public boolean parkingEnabled;
        public boolean tollEnabled;
        public String userId;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private Random random = new SecureRandom();
    private String versionString = "14.0(1224)";

    private TollServer() {
    }

    public synchronized void reset() {
        accounts.clear();
        texts.clear();
        random = new SecureRandom();
    }

    /** The version string the app keys its requests with ("versionName(versionCode)"). */
    public synchronized void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    /** The last text message sent to a phone number (its activation code), or null. */
    public synchronized String lastText(String phoneNumber) {
        return texts.get(phoneNumber);
    }

    public synchronized Account account(String phoneNumber) {
        return accounts.get(phoneNumber);
    }

    /** path: relative to the API's base URL ("enable", "disable"); body as received. */
    public synchronized Reply handle(String method, String path, Map<String, String> headers, byte[] body) {
        try {
            if (!method.equals("POST")) return error(405, "method_not_allowed");
            String sessionToken = header(headers, "X-Parse-Session-Token");
            String userId = sessionToken == null ? null : userOf(sessionToken);
            if (userId == null) return error(401, "invalid_session");
            if (path.equals("enable")) return enable(userId, sessionToken, request(body));
            if (path.equals("disable")) return disable(userId, sessionToken);
            return error(404, "not_found");
        } catch (JSONException | IOException | GeneralSecurityException e) {
            return error(400, "invalid_content");
        }
    }

    private Reply enable(String userId, String sessionToken, JSONObject body) throws JSONException, IOException, GeneralSecurityException {
        String phone = body.optString("phone_number", "");
        if (phone.isEmpty()) return error(422, "invalid_msisdn");
        Account account = accounts.computeIfAbsent(phone, p -> new Account());
        String code = body.optString("verification_code", "");
        if (code.isEmpty()) {
            account.pendingCode = String.format("%06d", random.nextInt(1_000_000));
            texts.put(phone, account.pendingCode);
            return ok(new JSONObject().put("phone_number", phone).put("sms_sent", true));
        }
        if (account.pendingCode == null || !account.pendingCode.equals(code)) return error(422, "invalid_activation_code");
        account.pendingCode = null;
        account.userId = userId;
        boolean toll = body.optBoolean("norsavex", false);
        JSONObject flags = new JSONObject().put("has4411Account", true);
        if (toll) {
            account.tollEnabled = true;
            flags.put("4411TollEnabled", true);
        } else {
            account.parkingEnabled = true;
            flags.put("4411ParkingEnabled", true);
        }
        ParseServer.get().handle("PUT", "classes/_User/" + userId, session(sessionToken), flags.toString());
        Parking4411Server.get().openAccount(new JSONObject(ParseServer.get().handle("GET", "users/me", session(sessionToken), null).body).getString("username"), phone);
        return ok(new JSONObject().put("phone_number", phone).put("parking", account.parkingEnabled).put("norsavex", account.tollEnabled));
    }

    private Reply disable(String userId, String sessionToken) throws JSONException, IOException, GeneralSecurityException {
        for (Account account : accounts.values()) {
            if (userId.equals(account.userId)) {
                account.parkingEnabled = false;
                account.tollEnabled = false;
            }
        }
        JSONObject flags = new JSONObject().put("4411ParkingEnabled", false).put("4411TollEnabled", false);
        ParseServer.get().handle("PUT", "classes/_User/" + userId, session(sessionToken), flags.toString());
        return ok(new JSONObject().put("disabled", true));
    }

    // Transport: the app's body encryption

    private JSONObject request(byte[] body) throws IOException, GeneralSecurityException, JSONException {
        if (body.length < 17) throw new IOException("body too short");
        byte[] iv = java.util.Arrays.copyOfRange(body, 0, 16);
        byte[] cipherText = java.util.Arrays.copyOfRange(body, 16, body.length);
        byte[] gzipped = cipher(Cipher.DECRYPT_MODE, iv).doFinal(cipherText);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzipped))) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private Reply ok(JSONObject content) throws IOException, GeneralSecurityException, JSONException {
        return new Reply(200, encrypt(new JSONObject().put("status", status(200)).put("content", content)));
    }

    private byte[] encrypt(JSONObject json) throws IOException, GeneralSecurityException {
        ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
            gzip.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(gzipped.toByteArray());
        byte[] out = new byte[16 + cipherText.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(cipherText, 0, out, 16, cipherText.length);
        return out;
    }

    private Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("MD5").digest(versionString.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    // Helpers

    private static String userOf(String sessionToken) {
        ParseServer.Reply reply = ParseServer.get().handle("GET", "users/me", session(sessionToken), null);
        if (reply.status != 200) return null;
        try {
            return new JSONObject(reply.body).optString("objectId", null);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    private static Map<String, String> session(String token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Parse-Session-Token", token);
        return headers;
    }

    private static JSONObject status(int code) throws JSONException {
        return new JSONObject().put("code", code).put("text", code < 400 ? "OK" : "Error");
    }

    private static Reply error(int code, String message) {
        try {
            JSONObject json = new JSONObject().put("status", status(code)).put("content", new JSONObject().put("message", message));
            return new Reply(code, json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
