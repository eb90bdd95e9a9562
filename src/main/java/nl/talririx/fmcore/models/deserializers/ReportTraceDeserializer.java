/*
 * Gson deserializer that rebuilds a ReportTrace by copying a required string field and an optional
 * int field into an org.json JSONObject, then passing that object to the ReportTrace constructor.
 * A null element yields null.
 */
package nl.talririx.fmcore.models.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import nl.talririx.fmcore.models.data.traces.ReportTrace;

import org.json.JSONObject;

/**
 * The custom Deserializer for [ReportTrace].
 */
public final class ReportTraceDeserializer implements JsonDeserializer<ReportTrace> {
    @Override
    public ReportTrace deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            if (json == null) return null;
            // getAsJsonObject throws if the element is not a JSON object, so arrays or primitives
            // fail here rather than returning null.
            JsonObject obj = json.getAsJsonObject();
            if (obj == null) return null;

            JSONObject inputJsonObj = new JSONObject();
            inputJsonObj.put("", obj.get("").getAsString());
            if (obj.has("")) {
                inputJsonObj.put("", obj.get("").getAsInt());
            }
            return new ReportTrace(inputJsonObj);
        } catch (Throwable throwable) {
            // Any failure, including the checked JSONException that JSONObject.put can throw, is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The method
        // never returns normally, and its return type only lets callers write it after throw.
        throw (T) thrown;
    }
}
