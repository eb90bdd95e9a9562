/*
 * Wraps one of two database actions as a function of an SQLite connection, so a runner that owns
 * the connection can call it. With kind 0 it binds arg0 and arg1 into a SELECT over the incidents
 * table, turns each row into an IncidentDto and returns the list. With any other kind it casts
 * arg0 to the session DAO and passes arg1 to its insert, returning whatever that call returns. The
 * arguments are untyped, so each branch casts them on entry, and a value of the wrong type throws
 * instead of running a query. IncidentDaoImpl.findByTypeAndGeoHash builds it with kind 0 and runs
 * it read-only.
 */
package incidents

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao_Impl
import nl.talririx.parking.domain.model.Norsavex4411Session

// kind 0 reads type-1 incidents by geohash prefix; any other kind inserts through the norsavex session DAO
@Suppress("UNCHECKED_CAST")
class GeoHashIncidentQuery(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?
) : Function1<SQLiteConnection, Any?> {
    /**
     * The value of the when is returned directly. The List<Norsavex4411Session> cast in the insert
     * branch cannot check element types at run time, which is what the UNCHECKED_CAST suppression
     * covers.
     */
    override fun invoke(_connection: SQLiteConnection): Any? =
        when (kind) {
            // Only kind 0 takes this branch; every other value, 1 or -1 alike, falls through to
            // the insert branch.
            0 -> {
                // Both casts run before the statement is prepared, so a null or non-String
                // argument throws here while there is still nothing to close.
                val text: String = arg0 as String
                val text_1: String = arg1 as String
                // In SQLite, || binds tighter than LIKE. The first test is therefore a prefix
                // match of deepGeoHash against arg0, and the second a substring match of arg1
                // anywhere inside the geoHashes text, which holds a JSON array. Example: arg0
                // "u17" matches deepGeoHash "u17ab", and arg1 "u17b" matches geoHashes
                // ["u17a","u17b"]. The parentheses keep type = 1 applied to both tests. SQLite's
                // LIKE ignores ASCII case by default.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM incidents WHERE type = 1 AND (deepGeoHash LIKE ? || '%' OR geoHashes LIKE '%'|| ? || '%' )")
                try {
                    // Placeholders are numbered from 1 in the order they appear: 1 is the
                    // deepGeoHash prefix and 2 is the geoHashes fragment.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, text)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, text_1)
                    // Columns are found by name because SELECT * returns them in table order. A
                    // missing column throws here, inside the try, so the finally block still
                    // closes the statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                    val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                    val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt, "bearing1")
                    val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt, "bearing2")
                    val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                    val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
                    val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt, "directionText")
                    val _columnIndexOfPolylineJson: Int = getColumnIndexOrThrow(_stmt, "polylineJson")
                    val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfAlertCodes: Int = getColumnIndexOrThrow(_stmt, "alertCodes")
                    val _columnIndexOfFreeText: Int = getColumnIndexOrThrow(_stmt, "freeText")
                    val _columnIndexOfUpdateCount: Int = getColumnIndexOrThrow(_stmt, "updateCount")
                    val _columnIndexOfIsRateAble: Int = getColumnIndexOrThrow(_stmt, "isRateAble")
                    val _columnIndexOfShouldSignal: Int = getColumnIndexOrThrow(_stmt, "shouldSignal")
                    val _columnIndexOfExtraJson: Int = getColumnIndexOrThrow(_stmt, "extraJson")
                    val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
                    val _columnIndexOfVoiceOnlyText: Int = getColumnIndexOrThrow(_stmt, "voiceOnlyText")
                    val _columnIndexOfApiSource: Int = getColumnIndexOrThrow(_stmt, "apiSource")
                    val _columnIndexOfDeepGeoHash: Int = getColumnIndexOrThrow(_stmt, "deepGeoHash")
                    val _columnIndexOfGeoHashes: Int = getColumnIndexOrThrow(_stmt, "geoHashes")
                    // Stays empty when no row matches; rows are added in the order SQLite yields
                    // them, since the query has no ORDER BY.
                    val _result: MutableList<IncidentDto> = ArrayList<IncidentDto>()
                    while (_stmt.step()) {
                        val _item: IncidentDto
                        // Columns read without an isNull check are expected to hold a value. The
                        // nullable ones are tested first so that a NULL cell becomes a Kotlin null
                        // rather than a converted value.
                        val _tmpIncidentId: String = _stmt.getText(_columnIndexOfId)
                        val _tmpLatitude: Double = _stmt.getDouble(_columnIndexOfLatitude)
                        val _tmpLongitude: Double = _stmt.getDouble(_columnIndexOfLongitude)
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
                        val _tmpPolylineJson: String = _stmt.getText(_columnIndexOfPolylineJson)
                        // The column is named country. SQLite returns integers as Long, so this
                        // value is narrowed to Int, as are type, updateCount and apiSource.
                        val _tmpCountryCode: Int = _stmt.getLong(_columnIndexOfCountryCode).toInt()
                        val _tmpGeoHash: String = _stmt.getText(_columnIndexOfGeoHash)
                        val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
                        val _tmp: String = _stmt.getText(_columnIndexOfAlertCodes)
                        // alertCodes is stored as JSON array text; Gson parses it into a String
                        // array, which is then copied into a List. Stored "[]" gives an empty
                        // list.
                        val _tmpAlertCodes: List<String> = Gson().fromJson<Array<String>>(_tmp, Array<String>::class.java).toList()
                        val _tmpFreeText: String?
                        if (_stmt.isNull(_columnIndexOfFreeText)) {
                            _tmpFreeText = null
                        } else {
                            _tmpFreeText = _stmt.getText(_columnIndexOfFreeText)
                        }
                        val _tmpUpdateCount: Int = _stmt.getLong(_columnIndexOfUpdateCount).toInt()
                        // Flags are stored as integers and any non-zero value counts as true, so 1
                        // and 2 both read as true and only 0 reads as false.
                        val _tmpIsRateAble: Boolean = _stmt.getLong(_columnIndexOfIsRateAble).toInt() != 0
                        val _tmpShouldSignal: Boolean = _stmt.getLong(_columnIndexOfShouldSignal).toInt() != 0
                        val _tmpExtraJson: String?
                        if (_stmt.isNull(_columnIndexOfExtraJson)) {
                            _tmpExtraJson = null
                        } else {
                            _tmpExtraJson = _stmt.getText(_columnIndexOfExtraJson)
                        }
                        val _tmpMaxSpeed: Int?
                        if (_stmt.isNull(_columnIndexOfMaxSpeed)) {
                            _tmpMaxSpeed = null
                        } else {
                            _tmpMaxSpeed = _stmt.getLong(_columnIndexOfMaxSpeed).toInt()
                        }
                        val _tmpVoiceOnlyText: String?
                        if (_stmt.isNull(_columnIndexOfVoiceOnlyText)) {
                            _tmpVoiceOnlyText = null
                        } else {
                            _tmpVoiceOnlyText = _stmt.getText(_columnIndexOfVoiceOnlyText)
                        }
                        val _tmpApiSource: Int = _stmt.getLong(_columnIndexOfApiSource).toInt()
                        val _tmpDeepGeoHash: String = _stmt.getText(_columnIndexOfDeepGeoHash)
                        val _tmp_1: String = _stmt.getText(_columnIndexOfGeoHashes)
                        // This is the same text that the '%' || ? || '%' clause searched, so the
                        // row may have matched on any element of the array.
                        val _tmpGeoHashes: List<String> = Gson().fromJson<Array<String>>(_tmp_1, Array<String>::class.java).toList()
                        // Arguments are positional and must follow IncidentDto's constructor
                        // order; these 23 values line up with the 23 columns that
                        // IncidentDaoImpl's insert adapter writes.
                        _item =
                            IncidentDto(_tmpIncidentId,_tmpLatitude,_tmpLongitude,_tmpBearing1,_tmpBearing2,_tmpCity,_tmpRoad,
                                _tmpDirectionText,_tmpPolylineJson,_tmpCountryCode,_tmpGeoHash,_tmpType,_tmpAlertCodes,_tmpFreeText,
                                _tmpUpdateCount,_tmpIsRateAble,_tmpShouldSignal,_tmpExtraJson,_tmpMaxSpeed,_tmpVoiceOnlyText,_tmpApiSource,
                                _tmpDeepGeoHash,_tmpGeoHashes)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs whether the loop finishes or a lookup, cast or Gson parse throws, so
                    // the prepared statement is released either way.
                    _stmt.close()
                }
            }
            else -> {
                (arg0 as NorsavexSessionDao_Impl).insert(
                    arg1 as List<Norsavex4411Session>
                )
            }

        }
}
