/*
 * Maps the rows of caller-supplied SQL into TrafficJamDto objects, and separately turns a pager's
 * offset into a stored float. QueryTrafficJams binds its text arguments, resolves each column's
 * index by name once, then walks the rows, reading optional columns only after an isNull check and
 * parsing the two JSON array columns with Gson. The statement is closed in finally, so it is
 * released whether mapping finishes or throws. UpdatePageOffset shares no state with the query; it
 * only writes into the MutableFloatState it is given.
 */
package app.db.trafficjam

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.google.gson.Gson

/**
 * Holds only the SQL and its arguments; each invoke prepares and closes its own statement, so one
 * instance can be run again.
 */
class QueryTrafficJams(
    private val sql: String,
    private val args: List<String>,
) : (SQLiteConnection) -> ArrayList<TrafficJamDto> {
    override fun invoke(connection: SQLiteConnection): ArrayList<TrafficJamDto> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Every argument is bound as text, in list order starting at position 1.
            var _argIndex: Int = 1
            for (_item: String in args) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // Indexes are looked up by name before the first step and reused for every row;
            // getColumnIndexOrThrow throws when a name is absent, so the SQL must return all
            // twenty columns below, in any order.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
            val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
            val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
            val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
            val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
            val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
            val _columnIndexOfPolylineJson: Int = getColumnIndexOrThrow(_stmt, "polylineJson")
            val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
            val _columnIndexOfMinutesDelay: Int = getColumnIndexOrThrow(_stmt, "minutesDelay")
            val _columnIndexOfOptimalTime: Int = getColumnIndexOrThrow(_stmt, "optimalTime")
            val _columnIndexOfActualTime: Int = getColumnIndexOrThrow(_stmt, "actualTime")
            val _columnIndexOfLengthInMeters: Int = getColumnIndexOrThrow(_stmt, "lengthInMeters")
            val _columnIndexOfAlertCodes: Int = getColumnIndexOrThrow(_stmt, "alertCodes")
            val _columnIndexOfShouldSignal: Int = getColumnIndexOrThrow(_stmt, "shouldSignal")
            val _columnIndexOfFreeText: Int = getColumnIndexOrThrow(_stmt, "freeText")
            val _columnIndexOfAdditionalJson: Int = getColumnIndexOrThrow(_stmt, "additionalJson")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfGeoHashes: Int = getColumnIndexOrThrow(_stmt, "geoHashes")
            val _result: ArrayList<TrafficJamDto> = ArrayList<TrafficJamDto>()
            // An empty result skips the loop and returns an empty list.
            while (_stmt.step()) {
                val _item_1: TrafficJamDto
                val _tmpId: String
                // id, latitude, longitude, polylineJson, country, minutesDelay, alertCodes,
                // shouldSignal, geoHash and geoHashes are read without an isNull check, matching
                // their non-null Kotlin types.
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpLatitude: Double
                _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                val _tmpLongitude: Double
                _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                // isNull is tested first so a SQL NULL becomes Kotlin null rather than whatever
                // the typed getter returns for it.
                val _tmpBearing1: Double?
                if (_stmt.isNull(_columnIndexOfBearing1)) {
                    _tmpBearing1 = null
                } else {
                    _tmpBearing1 = _stmt.getDouble(_columnIndexOfBearing1)
                }
                val _tmpBearing2: Double?
                if (_stmt.isNull(_columnIndexOfBearing2)) {
                    _tmpBearing2 = null
                } else {
                    _tmpBearing2 = _stmt.getDouble(_columnIndexOfBearing2)
                }
                val _tmpCity: String?
                if (_stmt.isNull(_columnIndexOfCity)) {
                    _tmpCity = null
                } else {
                    _tmpCity = _stmt.getText(_columnIndexOfCity)
                }
                val _tmpRoad: String?
                if (_stmt.isNull(_columnIndexOfRoad)) {
                    _tmpRoad = null
                } else {
                    _tmpRoad = _stmt.getText(_columnIndexOfRoad)
                }
                val _tmpDirectionText: String?
                if (_stmt.isNull(_columnIndexOfDirectionText)) {
                    _tmpDirectionText = null
                } else {
                    _tmpDirectionText = _stmt.getText(_columnIndexOfDirectionText)
                }
                val _tmpPolylineJson: String
                _tmpPolylineJson = _stmt.getText(_columnIndexOfPolylineJson)
                val _tmpCountry: Int
                // Integers are read as long and narrowed with toInt, which keeps the low 32 bits;
                // a stored 4294967297 would become 1.
                _tmpCountry = _stmt.getLong(_columnIndexOfCountry).toInt()
                val _tmpMinutesDelay: Int
                _tmpMinutesDelay = _stmt.getLong(_columnIndexOfMinutesDelay).toInt()
                val _tmpOptimalTime: Int?
                if (_stmt.isNull(_columnIndexOfOptimalTime)) {
                    _tmpOptimalTime = null
                } else {
                    _tmpOptimalTime = _stmt.getLong(_columnIndexOfOptimalTime).toInt()
                }
                val _tmpActualTime: Int?
                if (_stmt.isNull(_columnIndexOfActualTime)) {
                    _tmpActualTime = null
                } else {
                    _tmpActualTime = _stmt.getLong(_columnIndexOfActualTime).toInt()
                }
                val _tmpLengthInMeters: Float?
                if (_stmt.isNull(_columnIndexOfLengthInMeters)) {
                    _tmpLengthInMeters = null
                } else {
                    // The length is read as a double and narrowed to Float, which keeps about
                    // seven significant digits.
                    _tmpLengthInMeters = _stmt.getDouble(_columnIndexOfLengthInMeters).toFloat()
                }
                val _tmpAlertCodes: List<String>
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfAlertCodes)
                val _tmp_2: Array<String>
                // alertCodes holds a JSON array of strings: text such as ["A","B"] parses to an
                // array and toList turns it into a two-element list; a new Gson is built for each
                // row.
                _tmp_2 = Gson().fromJson(_tmp_1, Array<String>::class.java)
                _tmpAlertCodes = _tmp_2.toList()
                val _tmpShouldSignal: Boolean
                // Any nonzero integer maps to true, so 1 and 2 both give true and only 0 gives
                // false.
                _tmpShouldSignal = _stmt.getLong(_columnIndexOfShouldSignal).toInt() != 0
                val _tmpFreeText: String?
                if (_stmt.isNull(_columnIndexOfFreeText)) {
                    _tmpFreeText = null
                } else {
                    _tmpFreeText = _stmt.getText(_columnIndexOfFreeText)
                }
                val _tmpAdditionalJson: String?
                if (_stmt.isNull(_columnIndexOfAdditionalJson)) {
                    _tmpAdditionalJson = null
                } else {
                    _tmpAdditionalJson = _stmt.getText(_columnIndexOfAdditionalJson)
                }
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpGeoHashes: List<String>
                val _tmp_4: String
                _tmp_4 = _stmt.getText(_columnIndexOfGeoHashes)
                val _tmp_5: Array<String>
                // geoHashes is decoded like alertCodes; in the table it stays JSON text, which is
                // what the DAO's substring LIKE scans.
                _tmp_5 = Gson().fromJson(_tmp_4, Array<String>::class.java)
                _tmpGeoHashes = _tmp_5.toList()
                // The values are passed by position, so their order must follow the TrafficJamDto
                // constructor's parameters; swapping two same-typed values such as latitude and
                // longitude would still compile.
                _item_1 =
                    TrafficJamDto(_tmpId, _tmpLatitude, _tmpLongitude, _tmpBearing1, _tmpBearing2,
                        _tmpCity, _tmpRoad, _tmpDirectionText, _tmpPolylineJson, _tmpCountry,
                        _tmpMinutesDelay, _tmpOptimalTime, _tmpActualTime, _tmpLengthInMeters,
                        _tmpAlertCodes, _tmpShouldSignal, _tmpFreeText, _tmpAdditionalJson,
                        _tmpGeoHash, _tmpGeoHashes)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a missing column or bad JSON
            // throws mid-iteration.
            _stmt.close()
        }
    }
}

// Stores the current page offset scaled by the left edge of the laid-out element in the window.
class UpdatePageOffset(
    private val pagerState: PagerState,
    private val pageOffset: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val left: Float = coordinates.boundsInWindow().left
        // Multiplies the pager's fractional offset by the element's left edge in window pixels, so
        // a fraction of 0.25 and a left of 400 store 100; each invoke overwrites the previous
        // value.
        pageOffset.floatValue = pagerState.currentPageOffsetFraction * left
    }
}
