/*
 * Builds a list of LBA geometries from a GeoJSON FeatureCollection that Gson passes in as a JSON
 * object. deserialize turns the object back into text for the GeoJSON parser, then maps each Point
 * feature to an LBAPoint and each Polygon feature to an LBAPolygon, reading ids and settings from
 * the feature properties. The list also implements Parcelable through its own Creator.
 */
package nl.talririx.lba.model

import android.os.Parcel
import android.os.Parcelable
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Polygon
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cocoahero.android.geojson.GeoJSON
import nl.talririx.fmcore.data.model.geohash.GeoHash
import org.json.JSONObject
import java.lang.reflect.Type

class LBAGeometryCollection : ArrayList<LBAGeometry>(), Parcelable {

    companion object : JsonDeserializer<LBAGeometryCollection> {
        private const val PROPERTY_ID = "id"
        private const val PROPERTY_RADIUS = "radius"
        private const val PROPERTY_BEARING = "bearing"
        private const val PROPERTY_INVISIBLE = "invisible"
        private const val PROPERTY_GEOHASH = "geohashes"

        @JvmField
        val CREATOR: Parcelable.Creator<LBAGeometryCollection> = Creator()

        override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): LBAGeometryCollection {
            val list = LBAGeometryCollection()

            // A null element, or JSON that doesn't parse as a FeatureCollection, yields an empty
            // list rather than null.
            element?.asJsonObject?.let { geoJsonObject ->
                (GeoJSON.parse(geoJsonObject.toString()) as? FeatureCollection)?.let {
                    it.features.forEach { feature ->
                        val geometry = feature.geometry
                        val props = feature.properties

                        // Features with any other geometry type, such as a LineString, are skipped
                        // without notice.
                        if (geometry is Point) {
                            list.add(parseLBAPoint(props, geometry))
                        } else if (geometry is Polygon) {
                            list.add(parseLBAPolygon(props, geometry))
                        }
                    }
                }
            }
            return list
        }

        /**
         * id and radius are required, and getInt throws JSONException when either is missing;
         * bearing is optional, and isVisible is the inverse of invisible, true when that flag is
         * absent.
         */
        private fun parseLBAPoint(props: JSONObject, point: Point): LBAPoint {
            // GeoJSON orders a position as longitude then latitude, hence index 1 for latitude and
            // 0 for longitude.
            val coordinates = point.position.toArray()
            return LBAPoint(
                id = props.getInt(PROPERTY_ID),
                latitude = coordinates[1],
                longitude = coordinates[0],
                radiusInMeters = props.getInt(PROPERTY_RADIUS),
                bearing = if (props.has(PROPERTY_BEARING)) props.getInt(PROPERTY_BEARING) else null,
                isVisible = if (props.has(PROPERTY_INVISIBLE)) !props.getBoolean(PROPERTY_INVISIBLE) else true
            )
        }

        private fun parseLBAPolygon(props: JSONObject, polygon: Polygon): LBAPolygon {
            val positions = mutableListOf<LatLng>()
            // Only the first ring, which GeoJSON defines as the outer boundary, is used; any hole
            // rings are ignored.
            polygon.rings.first().positions.mapTo(positions) {
                LatLng(it.toArray()[1], it.toArray()[0])
            }

            // Geo hashes
            val geoHashStrings = props.getJSONArray(PROPERTY_GEOHASH)
            val geoHashes = mutableListOf<GeoHash>()
            for (i in 0 until geoHashStrings.length()) {
                geoHashes.add(GeoHash.fromGeohashString(geoHashStrings.getString(i)))
            }

            return LBAPolygon(
                id = props.getInt(PROPERTY_ID),
                points = positions,
                geoHashes = geoHashes
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<LBAGeometryCollection> {
        override fun createFromParcel(parcel: Parcel): LBAGeometryCollection {
            parcel.readInt()
            return LBAGeometryCollection()
        }

        override fun newArray(size: Int): Array<LBAGeometryCollection?> {
            return arrayOfNulls(size)
        }
    }
}
