/*
 * Walks a tree of org.json values depth first and reports whether a byte[] sits at any level. Only
 * JSONArray and JSONObject are descended into; every other value, including JSON nulls, counts as
 * holding no bytes.
 */
package app.json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to inspect JSON tree structures for binary payloads.
 */
public final class JsonBytes {

    public static final Logger logger = Logger.getLogger(JsonBytes.class.getName());

    /**
     * Determines whether the supplied JSON-compatible structure contains any
     * byte[] instances at any nesting level.
     */
    public static boolean containsBytes(Object root) {
        if (root == null) {
            return false;
        }

        if (root instanceof byte[]) {
            return true;
        }

        if (root instanceof JSONArray) {
            JSONArray array = (JSONArray) root;
            for (int i = 0, length = array.length(); i < length; i++) {
                Object value = null;
                try {
                    // isNull covers both Java null and JSONObject.NULL, so either becomes null and
                    // the recursive call returns false for it.
                    value = array.isNull(i) ? null : array.get(i);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                    // A failed read ends only this level with false; a parent array or object then
                    // goes on to its next element.
                    return false;
                }

                // Returns on the first hit: for {"a":[1, bytes]} the walk goes object, key a,
                // array, index 1, and stops there with true.
                if (containsBytes(value)) {
                    return true;
                }
            }
        } else if (root instanceof JSONObject) {
            JSONObject object = (JSONObject) root;
            for (Iterator<?> keys = object.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();

                Object value = null;
                try {
                    value = object.get(key);
                } catch (JSONException e) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                    return false;
                }

                if (containsBytes(value)) {
                    return true;
                }
            }
        }

        return false;
    }
}
