/*
 * Reads a JSON array of per-country records from a stream and turns each into a ValreTec with a
 * country code, a set of geohashes, a bounding box and a set of neighbouring country codes. The
 * stream is read fully into one string first, then each element is parsed in its own try, so a
 * malformed element is logged and skipped while the rest still load. Read or top-level parse
 * errors are logged and give an empty list.
 */
package valretec;

import android.text.TextUtils;

import app.log2.AppLog;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;

import nl.talririx.fmcore.data.model.geohash.GeoHash;
import nl.talririx.fmcore.models.data.country.ValreTec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ValreTecParser {
    public static ArrayList<ValreTec> parse(InputStream inputStream) {

        JSONArray jsonArray = null;
        try {
            // Decodes as UTF-8 and joins lines without separators; in valid JSON this only removes
            // whitespace between tokens.
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder responseStrBuilder = new StringBuilder();

            String inputStr;
            while ((inputStr = streamReader.readLine()) != null)
                responseStrBuilder.append(inputStr);

            String parsedJson = responseStrBuilder.toString();

            // An empty stream leaves jsonArray null instead of letting JSONArray fail on empty
            // text.
            if(!TextUtils.isEmpty(parsedJson)) {
                jsonArray = new JSONArray(parsedJson);
            }
        } catch (Exception e){
            AppLog.logError("Exception while parsing JSONArray: " + e.getMessage());
        }

        ArrayList<ValreTec> supportedCountries = new ArrayList<>();
        JSONArray jsonArrayCountries = jsonArray;
        // Nothing to parse when the stream was empty or unreadable
        if (jsonArrayCountries == null) {
            return supportedCountries;
        }
        for (int i = 0; i < jsonArrayCountries.length(); i++) {
            try {
                // Each getter throws when its key is missing or of the wrong type, so a record
                // lacking any of the five keys is dropped whole and never added half-filled.
                JSONObject valreTecJsonObject = jsonArrayCountries.getJSONObject(i);
                final ValreTec valreTec = new ValreTec();

                String countryCode = valreTecJsonObject.getString("country_code");
                valreTec.setCountryCode(countryCode);

                JSONArray geoHashes = valreTecJsonObject.getJSONArray("geohashes");
                // A set keeps each geohash once, so one listed twice is stored once, provided
                // GeoHash defines equality by value.
                final HashSet<GeoHash> coordinateSet = new HashSet<>();

                for(int h = 0; h < geoHashes.length(); h++) {
                    String geohash = geoHashes.getString(h);
                    GeoHash geo = GeoHash.fromGeohashString(geohash);
                    coordinateSet.add(geo);
                }
                valreTec.setGeoHashes(coordinateSet);

                JSONArray jsonArrayBL = valreTecJsonObject.getJSONArray("bottom_left");
                // Corners are [latitude, longitude] pairs, e.g. [52.0, 4.3] gives LatLng(52.0,
                // 4.3); fewer than two numbers throws and skips the record.
                double bl_lat = jsonArrayBL.getDouble(0);
                double bl_lng = jsonArrayBL.getDouble(1);
                LatLng bottomLeft = new LatLng(bl_lat, bl_lng);
                valreTec.setBottomLeft(bottomLeft);

                JSONArray jsonArrayTR = valreTecJsonObject.getJSONArray("top_right");
                double tr_lat = jsonArrayTR.getDouble(0);
                double tr_lng = jsonArrayTR.getDouble(1);
                LatLng topRight = new LatLng(tr_lat, tr_lng);
                valreTec.setTopRight(topRight);

                JSONArray neighboringCountries = valreTecJsonObject.getJSONArray("neighboring_countries");
                final HashSet<String> countrySet = new HashSet<>();

                // Stored as a set, so repeated codes collapse and their order is lost.
                for(int j = 0; j < neighboringCountries.length(); j++) {
                    countrySet.add(neighboringCountries.getString(j));
                }
                valreTec.setNeighboringCountries(countrySet);

                supportedCountries.add(valreTec);
            } catch (Exception e) {
                // Logs the exception's toString, type included, rather than only its message as
                // the read error above does.
                AppLog.logError("Exception obtaining supported country json object: " + e);
            }
        }

        // Holds the records that parsed, in their input order.
        return supportedCountries;
    }
}
