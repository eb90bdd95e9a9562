/*
 * Reads a GeoJSON feature collection from the app's assets and turns each feature's first
 * coordinate ring into a GeoPolygon tagged with its id and country. Along the way it widens
 * minX/maxX over latitudes and minY/maxY over longitudes. These fields are never reset, so
 * repeated loads on one instance build up a box over every file read.
 */
package geofence2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeofenceJsonLoader {
    public static final Logger logger = Logger.DEFAULT;
    public static final String tag = GeofenceJsonLoader.class.getSimpleName();
    public double minX = Double.POSITIVE_INFINITY;
    public double minY = Double.POSITIVE_INFINITY;
    public double maxX = Double.NEGATIVE_INFINITY;
    public double maxY = Double.NEGATIVE_INFINITY;

    public final ArrayList loadFromAssets(Context context, String fileName) throws JSONException, IOException {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        StringBuilder content;
        try {
            inputStream = context.getAssets().open(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            content = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without separators. This suits JSON, where line breaks are only
                // whitespace between tokens.
                content.append(line);
            }
        } catch (IOException e) {
            // The message is built only when the logger level is 4 or lower. The exception is
            // rethrown, so callers still see the failure.
            if (logger.level <= 4) {
                logger.info(tag, "Geofencing file not readable.");
            }
            throw e;
        } finally {
            // Both closes run whether reading succeeded or failed. Closing the reader also closes
            // the stream it wraps.
            if (inputStream != null) {
                inputStream.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        JSONArray features = new JSONObject(content.toString()).getJSONArray("features");
        ArrayList polygons = new ArrayList(features.length());
        for (int i = 0; i < features.length(); i++) {
            JSONObject feature = features.getJSONObject(i);
            // Only ring 0, the outer boundary of a Polygon geometry, is read, so any inner rings
            // are not used. A missing key throws JSONException to the caller.
            JSONArray coordinates = feature.getJSONObject("geometry").getJSONArray("coordinates").getJSONArray(0);
            ArrayList points = new ArrayList(coordinates.length());
            for (int j = 0; j < coordinates.length(); j++) {
                // GeoJSON stores [longitude, latitude]
                double latitude = coordinates.getJSONArray(j).getDouble(1);
                double longitude = coordinates.getJSONArray(j).getDouble(0);
                points.add(new GeoPoint(latitude, longitude));
                this.minX = Math.min(latitude, this.minX);
                this.minY = Math.min(longitude, this.minY);
                this.maxX = Math.max(latitude, this.maxX);
                this.maxY = Math.max(longitude, this.maxY);
            }
            JSONObject properties = feature.optJSONObject("properties");
            // Without a properties object, id and country fall back to fixed defaults. With one
            // that lacks the key, optString yields an empty string.
            String id = properties != null ? properties.optString("id") : "defaultId";
            String country = properties != null ? properties.optString("country") : "defaultCountryCode";
            polygons.add(new GeoPolygon(points, id, country));
        }
        return polygons;
    }
}
