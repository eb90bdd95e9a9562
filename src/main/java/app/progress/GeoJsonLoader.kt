/*
 * Reads a raw resource as UTF-8 text in 1024-character chunks and parses it as GeoJSON cast to
 * FeatureCollection. Any exception, including a parsed object of another GeoJSON type failing the
 * cast, is logged and turned into a null result.
 */
package app.progress

import android.content.Context
import app.log2.AppLog
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSON
import java.io.InputStreamReader

object GeoJsonLoader {
    fun loadFeatureCollection(i: Int, context: Context): FeatureCollection? {
        try {
            val openRawResource = context.resources.openRawResource(i)
            val cArr = CharArray(1024)
            val sb = StringBuilder()
            val inputStreamReader = InputStreamReader(openRawResource, "UTF-8")
            while (true) {
                val read = inputStreamReader.read(cArr)
                // read returns -1 at end of stream, at which point the collected text is parsed.
                if (read >= 0) {
                    sb.append(cArr, 0, read)
                } else {
                    inputStreamReader.close()
                    return GeoJSON.parse(sb.toString()) as FeatureCollection?
                }
            }
        } catch (e: Exception) {
            AppLog.logError("Exception occurred while fetching geoJSON object from resources: $e")
            return null
        }
    }
}
