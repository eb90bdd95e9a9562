/*
 * Room row for the speedcam table, with its conversion into the SpeedCam model. Lookups by id,
 * country_code and geohash each have an index. The optional trace column holds a JSON array of
 * objects. toSpeedCam turns that array into ReportTrace values through parseSpeedCamTraces and
 * maps the other columns one to one, changing only their types.
 */
package nl.talririx.fmcore.data.databases.speedcam

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.location3.GeoUtils
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.models.data.traces.ReportTrace
import org.json.JSONArray

@Entity(
    tableName = "speedcam",
    indices = [
        Index(value = ["id"], name = "speedcam_id"),
        Index(value = ["country_code"], name = "speedcam_country_code"),
        Index(value = ["geohash"], name = "speedcam_geohash")
    ]
)
public data class DbSpeedCam(
    @PrimaryKey
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val type_id: Int,
    val geohash: String,
    val street: String,
    val city: String,
    val bearing1: Int? = null,
    val bearing2: Int? = null,
    val country_code: String? = null,
    val trace: String? = null
) {


    companion object {

        /**
         * Parses objects in order and stops at the first failure, such as malformed JSON or an
         * element that is not an object. It logs the error and returns the traces parsed so far.
         * So an array whose third element is a number yields two traces.
         */
        private fun parseSpeedCamTraces(s: String): List<ReportTrace> {

            val list = ArrayList<ReportTrace>()
            try {
                val array = JSONArray(s)
                for (i in 0 until array.length()) {
                    val obj = array.getJSONObject(i)
                    list.add(ReportTrace(obj))
                }
            } catch (ex: Exception) {
                AppLog.logToLogger(AppLog.logger(), "[$Companion] Exception parsing SpeedCam traces from database: $ex", ex)
            }
            return list
        }

        /**
         * Traces are parsed before apply so the local value can be assigned to this.traces. Inside
         * apply, an unlabeled name such as id or city would read the SpeedCam's own property,
         * which is why each column is read through this@toSpeedCam.
         */
        fun DbSpeedCam.toSpeedCam(): SpeedCam {
            val traces = if (trace != null) DbSpeedCam.parseSpeedCamTraces(trace) else listOf()
            return SpeedCam().apply {
                // The Int key becomes the model's string id, e.g. 4711 gives "4711".
                id = this@toSpeedCam.id.toString()
                location = GeoUtils.createLocation(this@toSpeedCam.latitude, this@toSpeedCam.longitude)
                geoHash = GeoHash.fromGeohashString(this@toSpeedCam.geohash)
                speedCamType = SpeedCamType.fromDbTypeId(this@toSpeedCam.type_id)
                road = this@toSpeedCam.street
                city = this@toSpeedCam.city
                // A null bearing stays null; 90 becomes 90.0f.
                bearing1 = this@toSpeedCam.bearing1?.toFloat()
                bearing2 = this@toSpeedCam.bearing2?.toFloat()
                country = UserCountries.fromCountryCode(this@toSpeedCam.country_code)
                this.traces = traces
            }
        }
    }
}
