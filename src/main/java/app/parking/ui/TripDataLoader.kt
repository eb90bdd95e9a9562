/*
 * Reads every row of the GenerateTripData table through a raw SQLite connection and turns each row
 * into a GenerateTripData object. Column indices are looked up once by name. Each step then reads
 * one row, turning null text columns into null and parsing JSON text into LatLng values and a
 * SpeedTrapEventRequest list with Gson. The statement is closed in a finally block, whether
 * mapping succeeds or throws.
 */
package app.parking.ui

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import nl.talririx.triphistory.domain.model.GenerateTripData
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest

/**
 * Being a function type, an instance can be passed wherever a (SQLiteConnection) ->
 * List<GenerateTripData> is expected and called like a function.
 */
class TripDataLoader : (SQLiteConnection) -> List<GenerateTripData> {
    override fun invoke(connection: SQLiteConnection): List<GenerateTripData> {
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM GenerateTripData")
        try {
            // Indices are found by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read.
            val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
            val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
            val _columnIndexOfFromLocation: Int = getColumnIndexOrThrow(_stmt, "fromLocation")
            val _columnIndexOfToLocation: Int = getColumnIndexOrThrow(_stmt, "toLocation")
            val _columnIndexOfResultCode: Int = getColumnIndexOrThrow(_stmt, "resultCode")
            val _columnIndexOfSpeedTrapEventRequests: Int = getColumnIndexOrThrow(_stmt, "speedTrapEventRequests")
            val _columnIndexOfLengthInKm: Int = getColumnIndexOrThrow(_stmt, "lengthInKm")
            val _result: MutableList<GenerateTripData> = mutableListOf()
            // step returns false after the last row, so an empty table gives an empty list.
            while (_stmt.step()) {
                val _item: GenerateTripData
                val _tmpFrom: String?
                if (_stmt.isNull(_columnIndexOfFrom)) {
                    _tmpFrom = null
                } else {
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                }
                val _tmpTo: String?
                if (_stmt.isNull(_columnIndexOfTo)) {
                    _tmpTo = null
                } else {
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
                }
                val _tmpFromLocation: LatLng?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfFromLocation)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfFromLocation)
                }
                // Gson returns null for a null string, so a null column gives a null LatLng
                // without reaching the parser.
                _tmpFromLocation = Gson().fromJson<LatLng>(_tmp, LatLng::class.java)
                val _tmpToLocation: LatLng?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfToLocation)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfToLocation)
                }
                _tmpToLocation = Gson().fromJson<LatLng>(_tmp_1, LatLng::class.java)
                val _tmpResultCode: Int
                // The value is read as a Long and narrowed to Int.
                _tmpResultCode = _stmt.getLong(_columnIndexOfResultCode).toInt()
                val _tmpSpeedTrapEventRequests: List<SpeedTrapEventRequest>
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfSpeedTrapEventRequests)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfSpeedTrapEventRequests)
                }
                // This column must be non-null. A null here throws before the try, so the
                // empty-list fallback does not cover it.
                val value: String = _tmp_2!!
                // Unparsable JSON falls back to an empty list
                _tmpSpeedTrapEventRequests = try {
                    // A stored JSON "null" also ends up as an empty list. Gson returns null for
                    // it, the !! throws inside the try, and the catch turns that into emptyList().
                    Gson().fromJson<List<SpeedTrapEventRequest>>(
                        value,
                        object : TypeToken<List<SpeedTrapEventRequest>>() {}.type
                    )!!
                } catch (e: Exception) {
                    emptyList()
                }
                val _tmpLengthInKm: Int?
                if (_stmt.isNull(_columnIndexOfLengthInKm)) {
                    _tmpLengthInKm = null
                } else {
                    // Like resultCode, the length is read as a Long and narrowed to Int, but a
                    // null column stays null here.
                    _tmpLengthInKm = _stmt.getLong(_columnIndexOfLengthInKm).toInt()
                }
                // from and to must be non-null. A null in either throws here, no partial list is
                // returned, and finally still closes the statement.
                _item = GenerateTripData(_tmpFrom!!, _tmpTo!!, _tmpFromLocation, _tmpToLocation, _tmpResultCode, _tmpSpeedTrapEventRequests, _tmpLengthInKm)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
