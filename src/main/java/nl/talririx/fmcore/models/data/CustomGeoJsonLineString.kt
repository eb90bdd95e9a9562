/*
 * Holds one GeoJSON feature whose geometry is a line string. Gson maps it, and properties stays a
 * raw JsonObject so any keys pass through untyped.
 */
package nl.talririx.fmcore.models.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CustomGeoJsonLineString(@SerializedName("type") val type:String,
                                   @SerializedName("properties") val properties: JsonObject,
                                   @SerializedName("geometry") val geometry: CustomLineString )
