// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// Gson support for the directions models: GeoJSON points are written as [longitude, latitude].
package org.maplibre.navigation.android.navigation.v5.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.maplibre.geojson.Point;

import java.io.IOException;

public final class DirectionsAdapterFactory implements TypeAdapterFactory {
    private DirectionsAdapterFactory() {
    }

    public static TypeAdapterFactory create() {
        return new DirectionsAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != Point.class) return null;
        return (TypeAdapter<T>) new TypeAdapter<Point>() {
            @Override
            public void write(JsonWriter out, Point point) throws IOException {
                if (point == null) {
                    out.nullValue();
                    return;
                }
                out.beginArray().value(point.longitude()).value(point.latitude()).endArray();
            }

            @Override
            public Point read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // Any third value, such as altitude, is skipped, so points always come back
                // two-dimensional; the library's point adapter keeps the altitude.
                in.beginArray();
                double longitude = in.nextDouble();
                double latitude = in.nextDouble();
                while (in.hasNext()) in.skipValue();
                in.endArray();
                return Point.fromLngLat(longitude, latitude);
            }
        }.nullSafe();
    }
}
