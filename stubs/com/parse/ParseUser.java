// Stand-in for com.parse.ParseUser of the Parse Android SDK (not served by Maven): the signed-in
// user, taken over from a session token, kept on disk between runs and saved to the Parse server.
package com.parse;

import android.content.Context;

import com.parse.boltsinternal.Task;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Only session-token login is offered here; the SDK's ParseUser also has username and password
 * logIn and signUp, which this stub lacks.
 */
public class ParseUser extends ParseObject {
    private static final Object currentLock = new Object();
    static volatile boolean loadedCurrentUser;
    private static ParseUser currentUser;

    private volatile String sessionToken;

    public ParseUser() {
        super("_User");
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        if (username == null) remove("username");
        else put("username", username);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    String sessionTokenForRequests() {
        return sessionToken != null ? sessionToken : super.sessionTokenForRequests();
    }

    @Override
    void afterSave() {
        synchronized (currentLock) {
            if (currentUser == this) store(this);
        }
    }

    public static ParseUser getCurrentUser() {
        synchronized (currentLock) {
            if (!loadedCurrentUser && Parse.getApplicationContext() != null) {
                loadedCurrentUser = true;
                currentUser = load();
            }
            return currentUser;
        }
    }

    public static void logOut() {
        String token;
        synchronized (currentLock) {
            loadedCurrentUser = true;
            token = currentUser == null ? null : currentUser.sessionToken;
            currentUser = null;
            File file = file();
            if (file != null) file.delete();
        }
        if (token != null) {
            Task.callInBackground(() -> ParseRequest.execute("POST", "logout", new JSONObject(), token));
        }
    }

    public static Task<ParseUser> becomeInBackground(String sessionToken) {
        return Task.callInBackground(() -> {
            if (sessionToken == null) throw new IllegalArgumentException("Must specify a sessionToken for the user to log in with");
            JSONObject json = ParseRequest.execute("GET", "users/me", null, sessionToken);
            ParseUser user = new ParseUser();
            user.mergeFromServer(json, true);
            user.sessionToken = sessionToken;
            synchronized (currentLock) {
                loadedCurrentUser = true;
                currentUser = user;
                store(user);
            }
            return user;
        });
    }

    public static void becomeInBackground(String sessionToken, LogInCallback callback) {
        becomeInBackground(sessionToken).continueWith(task -> {
            if (callback != null) callback.done(task.isFaulted() ? null : task.getResult(), asParseException(task.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private static File file() {
        Context context = Parse.getApplicationContext();
        return context == null ? null : new File(new File(context.getFilesDir(), "com.parse"), "currentUser");
    }

    private static void store(ParseUser user) {
        File file = file();
        if (file == null) return;
        try {
            JSONObject json = new JSONObject().put("data", user.toRestJson()).put("sessionToken", user.sessionToken);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            file.delete();
        }
    }

    private static ParseUser load() {
        File file = file();
        if (file == null || !file.exists()) return null;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            ParseUser user = new ParseUser();
            user.mergeFromServer(json.getJSONObject("data"), true);
            user.sessionToken = json.optString("sessionToken", null);
            return user;
        } catch (IOException | org.json.JSONException e) {
            return null;
        }
    }
}
