package json;

import messages.GetIncidentsByIdsBody;
import messages.MessagePosition;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a wrong-way-driver message that the push service delivers (the wrong-way SDK's parser):
 * {"header": {"sendTime", "tripId"}, "settings": {"validitySeconds", "radius", "headingRange"},
 * "location": {"position": {"latitude", "longitude", "heading"}}}. A missing validity is null.
 */
public final class WrongWayMessageParser {

    private WrongWayMessageParser() {
    }

    public static GetIncidentsByIdsBody parse(String message) throws JSONException {
        JSONObject root = new JSONObject(message);
        JSONObject header = root.getJSONObject("header");
        JSONObject settings = root.getJSONObject("settings");
        JSONObject position = root.getJSONObject("location").getJSONObject("position");
        Integer validitySeconds = settings.has("validitySeconds") && !settings.isNull("validitySeconds")
                ? settings.getInt("validitySeconds") : null;
        return new GetIncidentsByIdsBody(
                new GetIncidentsByIdsBody.Header(header.getString("sendTime"), header.getString("tripId")),
                new GetIncidentsByIdsBody.Settings(validitySeconds, settings.getInt("radius"), settings.getInt("headingRange")),
                new GetIncidentsByIdsBody.Location(new MessagePosition(
                        position.getDouble("latitude"), position.getDouble("longitude"), position.getDouble("heading"))));
    }
}
