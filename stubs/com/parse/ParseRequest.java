// Part of the Parse Android SDK stand-in: one REST call to the configured Parse server.
package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class ParseRequest {
    private ParseRequest() {
    }

    /**
     * This makes a single blocking attempt and turns an I/O failure straight into
     * CONNECTION_FAILED, whereas the SDK's request class retries failed connections with a growing
     * delay before giving up.
     */
    static JSONObject execute(String method, String path, JSONObject body, String sessionToken) throws ParseException {
        Parse.Configuration config = Parse.configuration;
        if (config == null || Parse.client == null) {
            throw new IllegalStateException("Parse.initialize(...) must be called first");
        }
        Request.Builder builder = new Request.Builder().url(config.server + path);
        if (config.applicationId != null) builder.header("X-Parse-Application-Id", config.applicationId);
        if (config.clientKey != null) builder.header("X-Parse-Client-Key", config.clientKey);
        if (sessionToken != null) builder.header("X-Parse-Session-Token", sessionToken);
        RequestBody requestBody = body == null ? null
                : RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
        builder.method(method, requestBody == null && (method.equals("POST") || method.equals("PUT"))
                ? RequestBody.create("{}", MediaType.get("application/json; charset=utf-8")) : requestBody);
        try (Response response = Parse.client.newCall(builder.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (!response.isSuccessful()) {
                throw new ParseException(json.optInt("code", ParseException.OTHER_CAUSE),
                        json.optString("error", "HTTP " + response.code()));
            }
            return json;
        } catch (IOException e) {
            throw new ParseException(ParseException.CONNECTION_FAILED, "i/o failure: " + e.getMessage(), e);
        } catch (JSONException e) {
            throw new ParseException(ParseException.INVALID_JSON, "bad json response", e);
        }
    }
}
