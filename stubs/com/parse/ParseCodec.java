// Part of the Parse Android SDK stand-in: converts values to and from Parse's JSON form
// (Date and byte[] as typed objects, maps and lists as JSON objects and arrays).
package com.parse;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class ParseCodec {
    private ParseCodec() {
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    static Object encode(Object value) throws JSONException {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Date) {
            return new JSONObject().put("__type", "Date").put("iso", isoFormat().format((Date) value));
        }
        if (value instanceof byte[]) {
            return new JSONObject().put("__type", "Bytes").put("base64", Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) json.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return json;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) array.put(encode(item));
            return array;
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) array.put(encode(item));
            return array;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        throw new IllegalArgumentException("invalid type for Parse: " + value.getClass().getName());
    }

    static Object decode(Object json) {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            String type = object.optString("__type", null);
            if ("Date".equals(type)) {
                try {
                    return isoFormat().parse(object.getString("iso"));
                } catch (Exception e) {
                    return null;
                }
            }
            if ("Bytes".equals(type)) return Base64.decode(object.optString("base64"), Base64.NO_WRAP);
            // Any other __type, such as Pointer, File or GeoPoint, falls through to a plain map
            // here, whereas the SDK's decoder turns those into ParseObject, ParseFile and
            // ParseGeoPoint values.
            HashMap<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, decode(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(decode(array.opt(i)));
            return list;
        }
        return json;
    }
}
