// Stand-in for com.parse.ParseObject of the Parse Android SDK (not served by Maven): a keyed
// record whose local changes are sent to the Parse server as operations on save.
package com.parse;

import com.parse.boltsinternal.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParseObject {
    private static final Object DELETE = new Object();

    private final String className;
    private String objectId;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> pending = new LinkedHashMap<>();

    /**
     * This constructor is package-private here, so app code cannot create a plain object by class
     * name as it can with the SDK's public ParseObject(String) constructor.
     */
    ParseObject(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public synchronized String getObjectId() {
        return objectId;
    }

    public synchronized void put(String key, Object value) {
        if (key == null) throw new IllegalArgumentException("key may not be null.");
        if (value == null) throw new IllegalArgumentException("value may not be null.");
        values.put(key, value);
        pending.put(key, value);
    }

    public synchronized void remove(String key) {
        values.remove(key);
        pending.put(key, DELETE);
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public Date getDate(String key) {
        Object value = get(key);
        return value instanceof Date ? (Date) value : null;
    }

    public JSONObject getJSONObject(String key) {
        Object value = get(key);
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof Map) {
            try {
                return (JSONObject) ParseCodec.encode(value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = get(key);
        return value instanceof List ? (List<T>) value : null;
    }

    String sessionTokenForRequests() {
        ParseUser current = ParseUser.getCurrentUser();
        return current == null ? null : current.getSessionToken();
    }

    synchronized void mergeFromServer(JSONObject json, boolean complete) {
        if (complete) values.clear();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("objectId")) objectId = json.optString(key);
            else if (!key.equals("sessionToken")) values.put(key, ParseCodec.decode(json.opt(key)));
        }
        for (Map.Entry<String, Object> e : pending.entrySet()) {
            if (e.getValue() == DELETE) values.remove(e.getKey());
            else values.put(e.getKey(), e.getValue());
        }
    }

    synchronized JSONObject toRestJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (objectId != null) json.put("objectId", objectId);
        for (Map.Entry<String, Object> e : values.entrySet()) json.put(e.getKey(), ParseCodec.encode(e.getValue()));
        return json;
    }

    /**
     * Each pending key is sent either as a plain set or as a Delete op; this stub has nothing
     * matching the SDK's increment, add and relation operations.
     */
    void save() throws ParseException {
        Map<String, Object> sent;
        JSONObject operations = new JSONObject();
        String id;
        synchronized (this) {
            sent = new LinkedHashMap<>(pending);
            pending.clear();
            id = objectId;
        }
        try {
            for (Map.Entry<String, Object> e : sent.entrySet()) {
                operations.put(e.getKey(), e.getValue() == DELETE
                        ? new JSONObject().put("__op", "Delete") : ParseCodec.encode(e.getValue()));
            }
            JSONObject reply = id == null
                    ? ParseRequest.execute("POST", "classes/" + className, operations, sessionTokenForRequests())
                    : ParseRequest.execute("PUT", "classes/" + className + "/" + id, operations, sessionTokenForRequests());
            mergeFromServer(reply, false);
        } catch (ParseException | RuntimeException | JSONException e) {
            synchronized (this) {
                for (Map.Entry<String, Object> op : sent.entrySet()) pending.putIfAbsent(op.getKey(), op.getValue());
            }
            if (e instanceof ParseException) throw (ParseException) e;
            throw new ParseException(ParseException.OTHER_CAUSE, e.getMessage(), e);
        }
    }

    void fetch() throws ParseException {
        String id = getObjectId();
        if (id == null) throw new ParseException(ParseException.OBJECT_NOT_FOUND, "object has no id");
        mergeFromServer(ParseRequest.execute("GET", "classes/" + className + "/" + id, null, sessionTokenForRequests()), true);
    }

    public Task<Void> saveInBackground() {
        return Task.callInBackground(() -> {
            save();
            afterSave();
            return null;
        });
    }

    public void saveInBackground(SaveCallback callback) {
        saveInBackground().continueWith(task -> {
            if (callback != null) callback.done(asParseException(task.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> void fetchInBackground(GetCallback<T> callback) {
        Task.callInBackground(() -> {
            fetch();
            afterSave();
            return this;
        }).continueWith(task -> {
            if (callback != null) callback.done(task.isFaulted() ? null : (T) task.getResult(), asParseException(task.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    void afterSave() {
    }

    static ParseException asParseException(Exception e) {
        if (e == null || e instanceof ParseException) return (ParseException) e;
        return new ParseException(ParseException.OTHER_CAUSE, e.getMessage(), e);
    }
}
