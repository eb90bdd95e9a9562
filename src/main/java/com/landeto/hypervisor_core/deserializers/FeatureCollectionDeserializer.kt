/*
 * Bridges Gson and the GeoJSON library. The Gson tree is written back to JSON text, parsed again
 * as an org.json object and handed to the FeatureCollection constructor.
 */
package com.landeto.hypervisor_core.deserializers

import com.cocoahero.android.geojson.FeatureCollection
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Reads a GeoJSON feature collection through the GeoJSON library's own parser.
 */
class FeatureCollectionDeserializer : JsonDeserializer<FeatureCollection> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FeatureCollection =
        try {
            // The round trip through text is needed because the constructor takes a JSONObject,
            // not a Gson element.
            FeatureCollection(JSONObject(json.toString()))
        } catch (e: JSONException) {
            // The JSONException is wrapped, so Gson callers see only JsonParseException.
            throw JsonParseException(e)
        }
}
