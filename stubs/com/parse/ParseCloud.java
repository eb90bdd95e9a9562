// Stand-in for com.parse.ParseCloud of the Parse Android SDK (not served by Maven): runs a cloud
// function on the Parse server and hands back its decoded result.
package com.parse;

import com.parse.boltsinternal.Task;

import org.json.JSONObject;

import java.util.Map;

public final class ParseCloud {
    private ParseCloud() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Task<T> callFunctionInBackground(String name, Map<String, ?> params) {
        return Task.callInBackground(() -> {
            JSONObject body = (JSONObject) ParseCodec.encode(params == null ? new java.util.HashMap<>() : params);
            ParseUser current = ParseUser.getCurrentUser();
            JSONObject reply = ParseRequest.execute("POST", "functions/" + name, body,
                    current == null ? null : current.getSessionToken());
            return (T) ParseCodec.decode(reply.opt("result"));
        });
    }

    public static <T> void callFunctionInBackground(String name, Map<String, ?> params, FunctionCallback<T> callback) {
        ParseCloud.<T>callFunctionInBackground(name, params).continueWith(task -> {
            if (callback != null) callback.done(task.isFaulted() ? null : task.getResult(), ParseObject.asParseException(task.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
