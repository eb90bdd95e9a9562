/*
 * Talks to the push server's device registry over HTTP. registerDevice POSTs a JSON device
 * description to pushServerUrl plus "/rest/registry/device" and requires status 200.
 * unregisterDevice sends DELETE to that path plus "/" and the token and requires 204. Both use
 * HTTP Basic auth built from the variant id and secret, and both turn any other status into an
 * IOException that PushRegistrar catches. Connections are wrapped by Firebase Performance
 * instrumentation and released in finally blocks whatever the outcome.
 */
package app.push;

import android.os.Build;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import push.core.PushConfig;

public final class RegistrationClient {
    public static final Logger logger = Logger.DEFAULT;
    public static final String tag = RegistrationClient.class.getSimpleName();

    /**
     * Joins the two strings with a colon, encodes the result as UTF-8, then Base64-encodes it with
     * flag 2 (NO_WRAP) so no newline ends up in the header. For example, "a" and "b" give "Basic
     * YTpi".
     */
    public static String basicAuth(String str, String str2) {
        return "Basic " + Base64.encodeToString((str + ":" + str2).getBytes(Charset.forName("UTF-8")), 2);
    }

    public static void registerDevice(String str, PushConfig pushConfig) throws IOException, JSONException {
        OutputStream outputStream = null;
        BufferedWriter bufferedWriter = null;
        HttpURLConnection httpURLConnection = null;
        boolean succeeded = false;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("deviceType", "ANDROID");
            jSONObject.put("deviceToken", str);
            jSONObject.put("alias", "");
            jSONObject.put("operatingSystem", "android");
            jSONObject.put("osVersion", Build.VERSION.RELEASE);
            Logger logger2 = logger;
            // The JSON string is only built for logging when the logger level is 4 or lower.
            int i = logger2.level;
            String str2 = tag;
            if (i <= 4) {
                logger2.debug(str2, "Object for registration: " + jSONObject.toString());
            }
            URL url = new URL(pushConfig.pushServerUrl.toString() + "/rest/registry/device");
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("Authorization", basicAuth(pushConfig.variantId, pushConfig.variantSecret));
            httpURLConnection.setRequestMethod("POST");
            // Only the connect phase is bounded, to 30 seconds.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.connect();
            outputStream = httpURLConnection.getOutputStream();
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            bufferedWriter.write(jSONObject.toString());
            bufferedWriter.flush();
            if (logger2.level <= 4) {
                logger2.debug(str2, "Registration response: " + httpURLConnection.getResponseCode());
            }
            // Any status other than 200, including other 2xx codes, becomes an IOException without
            // a message, which the catch below logs and rethrows.
            if (httpURLConnection.getResponseCode() != 200) {
                throw new IOException();
            }
            // Only after a 200 does the finally block open and close the response stream;
            // getInputStream throws for error statuses.
            succeeded = true;
        } catch (JSONException | IOException e) {
            logger.error(tag, "Push registration error", e);
            throw e;
        } finally {
            // Resources are closed innermost first. The inner finally disconnects the connection
            // even if closing the input stream throws.
            if (bufferedWriter != null) {
                bufferedWriter.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (httpURLConnection != null) {
                try {
                    if (succeeded) {
                        httpURLConnection.getInputStream().close();
                    }
                } finally {
                    httpURLConnection.disconnect();
                }
            }
        }
    }

    /**
     * Sends no request body. Only 204 counts as success; any other code is logged and thrown.
     */
    public static void unregisterDevice(String str, PushConfig pushConfig) throws IOException {
        HttpURLConnection httpURLConnection = null;
        boolean succeeded = false;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(pushConfig.pushServerUrl.toString() + "/rest/registry/device/" + str);
            URL url = new URL(sb.toString());
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("Authorization", basicAuth(pushConfig.variantId, pushConfig.variantSecret));
            httpURLConnection.setRequestMethod("DELETE");
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.connect();
            // getResponseCode sends the request and waits for the status line.
            int responseCode = httpURLConnection.getResponseCode();
            Logger logger2 = logger;
            int i = logger2.level;
            String str2 = tag;
            if (i <= 4) {
                logger2.debug(str2, "Deregistration response code: " + responseCode);
            }
            // For example, a 200 reply still throws an IOException with the message "Response
            // code: 200".
            if (responseCode != 204) {
                logger2.warning(str2, "Device deregistration failed: " + responseCode);
                throw new IOException("Response code: " + responseCode);
            }
            succeeded = true;
            if (logger2.level <= 4) {
                logger2.debug(str2, "Device deregisterd: ResponseCode " + httpURLConnection.getResponseCode() + " ResponseMessage: " + httpURLConnection.getResponseMessage());
            }
        } finally {
            if (httpURLConnection != null) {
                try {
                    if (succeeded) {
                        httpURLConnection.getInputStream().close();
                    }
                } finally {
                    httpURLConnection.disconnect();
                }
            }
        }
    }
}
