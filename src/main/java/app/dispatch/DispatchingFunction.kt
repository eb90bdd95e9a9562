/*
 * Turns one callable into four different operations chosen by kind, each casting target and the
 * argument to the types that operation needs. Kind 0 hands a drag-and-drop event to
 * ReceiveContentNode.a. Kind 1 toggles a license plate item on its view model. Kind 2 loads one
 * trafficJams row into a TrafficJamDto, and every other kind maps an anchored-drag offset to a
 * vertical IntOffset. Nothing is shared between calls except the two constructor values, so one
 * instance always runs the same branch. A target or argument of the wrong type for its kind fails
 * with a ClassCastException.
 */
package app.dispatch

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.trafficjam.TrafficJamDto
import app.feature.payment.LicensePlateViewModel
import com.google.gson.Gson
import kotlin.math.roundToInt

// One function object for several call sites; kind selects which body runs on target.
class DispatchingFunction(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The chosen branch's value is the return value. Kind 2 yields the DTO or null, kind 1 yields
     * Unit, the fallback yields an IntOffset, and kind 0 yields whatever a returns.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> ReceiveContentNode.a(target as ReceiveContentNode, p1 as DragAndDropEvent)
            1 -> {
                (target as LicensePlateViewModel).toggleLicensePlate(p1 as LicensePlateViewModel.LicensePlateItem)
                // Unit is returned explicitly, so the branch yields Unit whatever
                // toggleLicensePlate returns.
                Unit
            }
            2 -> {
                // For this kind, target is the id to look up and the argument is an open
                // connection supplied by the caller.
                val id = target as String
                val connection = p1 as SQLiteConnection
                // The id is bound to the single placeholder rather than written into the SQL text.
                val sql = "SELECT * FROM trafficJams WHERE id = ?"
                val statement = connection.prepare(sql)
                // The finally block closes the prepared statement on every path, including when a
                // column is missing or a value fails to parse.
                try {
                    statement.bindText(1, id)
                    // Column positions are resolved by name once, before stepping, so the reads
                    // below do not depend on the column order that SELECT * produces. A missing
                    // column makes getColumnIndexOrThrow throw before any row is read.
                    val iIdx = getColumnIndexOrThrow(statement, "id")
                    val iLatitude = getColumnIndexOrThrow(statement, "latitude")
                    val iLongitude = getColumnIndexOrThrow(statement, "longitude")
                    val iBearing1 = getColumnIndexOrThrow(statement, "bearing1")
                    val iBearing2 = getColumnIndexOrThrow(statement, "bearing2")
                    val iCity = getColumnIndexOrThrow(statement, "city")
                    val iRoad = getColumnIndexOrThrow(statement, "road")
                    val iDirectionText = getColumnIndexOrThrow(statement, "directionText")
                    val iPolylineJson = getColumnIndexOrThrow(statement, "polylineJson")
                    val iCountry = getColumnIndexOrThrow(statement, "country")
                    val iMinutesDelay = getColumnIndexOrThrow(statement, "minutesDelay")
                    val iOptimalTime = getColumnIndexOrThrow(statement, "optimalTime")
                    val iActualTime = getColumnIndexOrThrow(statement, "actualTime")
                    val iLengthInMeters = getColumnIndexOrThrow(statement, "lengthInMeters")
                    val iAlertCodes = getColumnIndexOrThrow(statement, "alertCodes")
                    val iShouldSignal = getColumnIndexOrThrow(statement, "shouldSignal")
                    val iFreeText = getColumnIndexOrThrow(statement, "freeText")
                    val iAdditionalJson = getColumnIndexOrThrow(statement, "additionalJson")
                    val iGeoHash = getColumnIndexOrThrow(statement, "geoHash")
                    val iGeoHashes = getColumnIndexOrThrow(statement, "geoHashes")
                    // Only the first matching row is read. With no match, the branch yields null.
                    if (statement.step()) {
                        // Columns read without an isNull check, such as id, latitude and
                        // longitude, are treated as non-null here.
                        val _tmpId = statement.getText(iIdx)
                        val _tmpLatitude: Double
                        _tmpLatitude = statement.getDouble(iLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = statement.getDouble(iLongitude)
                        // Nullable columns are checked with isNull first, so a NULL becomes a
                        // Kotlin null instead of whatever getDouble, getText or getLong would
                        // return for it.
                        val _tmpBearing1: Double?
                        if (statement.isNull(iBearing1)) {
                            _tmpBearing1 = null
                        } else {
                            _tmpBearing1 = statement.getDouble(iBearing1)
                        }
                        val _tmpBearing2: Double?
                        if (statement.isNull(iBearing2)) {
                            _tmpBearing2 = null
                        } else {
                            _tmpBearing2 = statement.getDouble(iBearing2)
                        }
                        val _tmpCity: String?
                        if (statement.isNull(iCity)) {
                            _tmpCity = null
                        } else {
                            _tmpCity = statement.getText(iCity)
                        }
                        val _tmpRoad: String?
                        if (statement.isNull(iRoad)) {
                            _tmpRoad = null
                        } else {
                            _tmpRoad = statement.getText(iRoad)
                        }
                        val _tmpDirectionText: String?
                        if (statement.isNull(iDirectionText)) {
                            _tmpDirectionText = null
                        } else {
                            _tmpDirectionText = statement.getText(iDirectionText)
                        }
                        val _tmpPolylineJson: String
                        _tmpPolylineJson = statement.getText(iPolylineJson)
                        val _tmpCountry: Int
                        // toInt keeps only the low 32 bits of the stored integer, so 4294967297
                        // becomes 1. The same narrowing applies to the other Int columns.
                        _tmpCountry = statement.getLong(iCountry).toInt()
                        val _tmpMinutesDelay: Int
                        _tmpMinutesDelay = statement.getLong(iMinutesDelay).toInt()
                        val _tmpOptimalTime: Int?
                        if (statement.isNull(iOptimalTime)) {
                            _tmpOptimalTime = null
                        } else {
                            _tmpOptimalTime = statement.getLong(iOptimalTime).toInt()
                        }
                        val _tmpActualTime: Int?
                        if (statement.isNull(iActualTime)) {
                            _tmpActualTime = null
                        } else {
                            _tmpActualTime = statement.getLong(iActualTime).toInt()
                        }
                        val _tmpLengthInMeters: Float?
                        if (statement.isNull(iLengthInMeters)) {
                            _tmpLengthInMeters = null
                        } else {
                            // The REAL value is read as a Double and narrowed to Float, which can
                            // lose precision beyond about seven significant digits.
                            _tmpLengthInMeters = statement.getDouble(iLengthInMeters).toFloat()
                        }
                        val _tmp: String
                        _tmp = statement.getText(iAlertCodes)
                        val _tmpAlertCodes: List<String>
                        // alertCodes is stored as a JSON array of strings, so ["A","B"] parses to
                        // an array and becomes the list [A, B]. A new Gson instance is created for
                        // each conversion.
                        _tmpAlertCodes = Gson().fromJson(_tmp, Array<String>::class.java).toList()
                        val _tmpShouldSignal: Boolean
                        val _tmp_1: Int
                        _tmp_1 = statement.getLong(iShouldSignal).toInt()
                        // Any non-zero integer counts as true, so 1 and 2 both map to true and
                        // only 0 maps to false.
                        _tmpShouldSignal = _tmp_1 != 0
                        val _tmpFreeText: String?
                        if (statement.isNull(iFreeText)) {
                            _tmpFreeText = null
                        } else {
                            _tmpFreeText = statement.getText(iFreeText)
                        }
                        val _tmpAdditionalJson: String?
                        if (statement.isNull(iAdditionalJson)) {
                            _tmpAdditionalJson = null
                        } else {
                            _tmpAdditionalJson = statement.getText(iAdditionalJson)
                        }
                        val _tmpGeoHash: String
                        _tmpGeoHash = statement.getText(iGeoHash)
                        val _tmp_2: String
                        _tmp_2 = statement.getText(iGeoHashes)
                        val _tmpGeoHashes: List<String>
                        // geoHashes uses the same JSON array encoding as alertCodes.
                        _tmpGeoHashes = Gson().fromJson(_tmp_2, Array<String>::class.java).toList()
                        TrafficJamDto(
                            id = _tmpId,
                            latitude = _tmpLatitude,
                            longitude = _tmpLongitude,
                            bearing1 = _tmpBearing1,
                            bearing2 = _tmpBearing2,
                            city = _tmpCity,
                            road = _tmpRoad,
                            directionText = _tmpDirectionText,
                            polylineJson = _tmpPolylineJson,
                            country = _tmpCountry,
                            minutesDelay = _tmpMinutesDelay,
                            optimalTime = _tmpOptimalTime,
                            actualTime = _tmpActualTime,
                            lengthInMeters = _tmpLengthInMeters,
                            alertCodes = _tmpAlertCodes,
                            shouldSignal = _tmpShouldSignal,
                            freeText = _tmpFreeText,
                            additionalJson = _tmpAdditionalJson,
                            geoHash = _tmpGeoHash,
                            geoHashes = _tmpGeoHashes,
                        )
                    } else {
                        // No row with that id gives null rather than throwing.
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            else -> (target as AnchoredDraggableState<*>).run {
                // The argument is only checked to be a Density; its value does not affect the
                // offset.
                p1 as Density
                // The horizontal component is fixed at 0. The offset is rounded to the nearest
                // pixel with halves rounding up, so 12.5 gives 13 and -12.5 gives -12. A NaN
                // offset makes roundToInt throw.
                IntOffset(x = 0, y = offset.roundToInt())
            }
        }
}
