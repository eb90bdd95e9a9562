/*
 * Serializes an ObservedData batch into a JSON string with meta, device and observations sections.
 * Each observation holds its time, counters, speed, a location object and two sensor arrays, both
 * built by accelerationsToJson. Decimals go through BigDecimal rounded half up to fixed scales,
 * and every backslash is removed from the final text.
 */
package app.upload;

import android.location.Location;
import android.os.Build;

import app.talvera.observation.DeviceInfo;
import app.talvera.observation.Observation;
import app.talvera.observation.ObservedData;
import app.talvera.observation.TripMetaData;
import sensor.SensorReading;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ObservationSerializer {
  public ObservationSerializer() {
    super();
  }

  public static String toJson(ObservedData observationBatch) throws JSONException {
    JSONObject uploadRequest = new JSONObject();
    TripMetaData metaData = observationBatch.meta;
    DeviceInfo deviceInfo = observationBatch.device;
    List<Observation> observations = observationBatch.observations;

    JSONObject meta = new JSONObject();
    meta.put("fleetId", metaData.fleetId);
    meta.put("tripId", metaData.tripId);
    meta.put("hid", metaData.hId);
    meta.put("country", metaData.countryCode);
    uploadRequest.put("meta", meta);

    JSONObject such = new JSONObject();
    // Throws NullPointerException when device is null; the values written come from Build.
    deviceInfo.getClass();
    String manufacturerAndModel = Build.BRAND + " " + Build.MODEL;
    such.put("model", manufacturerAndModel);
    such.put("sdk", "5.3.0");
    such.put("osVersion", Build.VERSION.RELEASE);
    uploadRequest.put("device", such);

    JSONArray observationsJs = new JSONArray();
    for (int i = 0; i < observations.size(); i++) {
      Observation observation = observations.get(i);
      JSONObject observationJs = new JSONObject();

      String timeRecordedString = observation.timeRecorded;
      Location location = observation.location;

      observationJs.put("timeRecorded", timeRecordedString);
      observationJs.put("counter", observation.counter);
      // putOpt leaves the key out when inertialDataCounter is null.
      observationJs.putOpt("inertialDataCounter", observation.inertialDataCounter);
      // new BigDecimal(float) takes the float's exact binary value and setScale rounds it, so
      // 3.456 m/s becomes 3.46.
      observationJs.put("speed", new BigDecimal(location.getSpeed()).setScale(2, RoundingMode.HALF_UP));

      JSONArray accelerations = accelerationsToJson(observation.accelerations);
      JSONArray rotations = accelerationsToJson(observation.rotations);

      JSONObject locationJs = new JSONObject();
      locationJs.put("heading", new BigDecimal(location.getBearing()).setScale(1, RoundingMode.HALF_UP));
      // Keeps seven decimals of a degree, so 52.12345678 becomes 52.1234568.
      locationJs.put("latitude", new BigDecimal(location.getLatitude()).setScale(7, RoundingMode.HALF_UP));
      locationJs.put("longitude", new BigDecimal(location.getLongitude()).setScale(7, RoundingMode.HALF_UP));
      locationJs.put("locationUncertainty", new BigDecimal(location.getAccuracy()).setScale(2, RoundingMode.HALF_UP));

      boolean isLocationFake = location.isFromMockProvider();
      // fake is written only for mock locations; real ones leave the key out rather than writing
      // false.
      if (isLocationFake) {
        locationJs.putOpt("fake", Boolean.TRUE);
      }

      // accelerationsToJson never returns null, so both keys always appear, as empty arrays when
      // there are no readings.
      observationJs.putOpt("accelerations", accelerations);
      observationJs.putOpt("rotations", rotations);
      observationJs.put("location", locationJs);
      observationsJs.put(observationJs);
    }
    uploadRequest.put("observations", observationsJs);
    // The regex matches a single backslash, so every backslash is removed, which turns org.json's
    // escaped slashes \/ into /.
    return uploadRequest.toString().replaceAll("\\\\", "");
  }

  public static JSONArray accelerationsToJson(ArrayList<SensorReading> readings) throws JSONException {
    JSONArray arr = new JSONArray();
    // Each reading becomes timeOffset as given plus x, y and z rounded to six decimals; an empty
    // list yields an empty array.
    for (SensorReading reading : readings) {
      JSONObject object = new JSONObject();
      object.put("timeOffset", reading.timeOffset);
      object.put("x", new BigDecimal(reading.x).setScale(6, RoundingMode.HALF_UP));
      object.put("y", new BigDecimal(reading.y).setScale(6, RoundingMode.HALF_UP));
      object.put("z", new BigDecimal(reading.z).setScale(6, RoundingMode.HALF_UP));
      arr.put(object);
    }
    return arr;
  }
}
