/*
 * Runs the type-and-geohash lookup that IncidentDaoImpl.findByTypesAndGeoHash prepares. The caller
 * builds SQL with one placeholder per type code followed by a single geohash placeholder; this
 * object binds those values and turns each result row into an IncidentDto. It implements Function1
 * so Room's performSuspending can call it with a connection, and the caller casts the returned
 * list back. typeCount fixes where the geohash is bound, so it must equal typeCodes.size and the
 * number of type placeholders in sql.
 */
package incidents

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson

/**
 * All four values come from the caller, and sql is used as given, so its placeholders must list
 * the type codes first and the geohash last.
 */
class TypeIncidentQuery(
    val typeCodes: List<Int>,
    val sql: String,
    val typeCount: Int,
    val deepGeoHash: String
) : Function1<SQLiteConnection, Any> {
    /**
     * Declares MutableList<IncidentDto> although the interface promises Any; Kotlin allows the
     * narrower return type in an override, but callers going through Function1 still see Any and
     * must cast.
     */
    override fun invoke(_connection: SQLiteConnection): MutableList<IncidentDto> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // Type codes bind as integers to placeholders 1 through n in list order, so [5, 7]
            // fills 1 and 2.
            for (_item: Int in typeCodes) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            // Set from typeCount rather than from the loop counter, so the geohash lands at
            // typeCount + 1; with two type codes it goes to placeholder 3.
            _argIndex = 1 + typeCount
            // deepGeoHash is bound without a wildcard, because the SQL appends the % itself, which
            // makes this a prefix match.
            _stmt.bindText(_argIndex, deepGeoHash)
            // Every column is located by name; if one is missing, this throws inside the try and
            // the statement is still closed.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt,
                "latitude"
            )
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt,
                "longitude"
            )
            val _columnIndexOfBearing1: Int = getColumnIndexOrThrow(_stmt,
                "bearing1"
            )
            val _columnIndexOfBearing2: Int = getColumnIndexOrThrow(_stmt,
                "bearing2"
            )
            val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
            val _columnIndexOfRoad: Int = getColumnIndexOrThrow(_stmt, "road")
            val _columnIndexOfDirectionText: Int = getColumnIndexOrThrow(_stmt,
                "directionText"
            )
            val _columnIndexOfPolylineJson: Int = getColumnIndexOrThrow(_stmt,
                "polylineJson"
            )
            val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt,
                "country"
            )
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt,
                "geoHash"
            )
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfAlertCodes: Int = getColumnIndexOrThrow(_stmt,
                "alertCodes"
            )
            val _columnIndexOfFreeText: Int = getColumnIndexOrThrow(_stmt,
                "freeText"
            )
            val _columnIndexOfUpdateCount: Int = getColumnIndexOrThrow(_stmt,
                "updateCount"
            )
            val _columnIndexOfIsRateAble: Int = getColumnIndexOrThrow(_stmt,
                "isRateAble"
            )
            val _columnIndexOfShouldSignal: Int = getColumnIndexOrThrow(_stmt,
                "shouldSignal"
            )
            val _columnIndexOfExtraJson: Int = getColumnIndexOrThrow(_stmt,
                "extraJson"
            )
            val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt,
                "maxSpeed"
            )
            val _columnIndexOfVoiceOnlyText: Int = getColumnIndexOrThrow(_stmt,
                "voiceOnlyText"
            )
            val _columnIndexOfApiSource: Int = getColumnIndexOrThrow(_stmt,
                "apiSource"
            )
            val _columnIndexOfDeepGeoHash: Int = getColumnIndexOrThrow(_stmt,
                "deepGeoHash"
            )
            val _columnIndexOfGeoHashes: Int = getColumnIndexOrThrow(_stmt,
                "geoHashes"
            )
            val _result: MutableList<IncidentDto> = ArrayList<IncidentDto>()
            // Each step yields one row; the list keeps SQLite's order and is empty when nothing
            // matches.
            while (_stmt.step()) {
                val _item_1: IncidentDto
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
                // SQLite integers come back as Long and are narrowed to Int for country, type,
                // updateCount, maxSpeed and apiSource.
                val _tmpCountryCode: Int = _stmt.getLong(_columnIndexOfCountryCode).toInt()
                val _tmpGeoHash: String = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
                val _tmp: String = _stmt.getText(_columnIndexOfAlertCodes)
                // alertCodes and geoHashes are JSON array text, parsed by a new Gson into a String
                // array and copied into a List; "[]" gives an empty list.
                val _tmpAlertCodes: List<String> =
                    Gson().fromJson<Array<String>>(_tmp, Array<String>::class.java).toList()
                val _tmpFreeText: String?
                if (_stmt.isNull(_columnIndexOfFreeText)) {
                    _tmpFreeText = null
                } else {
                    _tmpFreeText = _stmt.getText(_columnIndexOfFreeText)
                }
                val _tmpUpdateCount: Int = _stmt.getLong(_columnIndexOfUpdateCount).toInt()
                // Any non-zero integer reads as true; only 0 is false.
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
                val _tmpGeoHashes: List<String> =
                    Gson().fromJson<Array<String>>(_tmp_1, Array<String>::class.java).toList()
                // Positional arguments must follow IncidentDto's constructor order, the same 23
                // values the insert adapter writes.
                _item_1 = IncidentDto(_tmpIncidentId,_tmpLatitude,_tmpLongitude,
                    _tmpBearing1,_tmpBearing2,_tmpCity,_tmpRoad,_tmpDirectionText, _tmpPolylineJson,
                    _tmpCountryCode,_tmpGeoHash,_tmpType,_tmpAlertCodes,_tmpFreeText,
                    _tmpUpdateCount,_tmpIsRateAble,_tmpShouldSignal,_tmpExtraJson, _tmpMaxSpeed,
                    _tmpVoiceOnlyText,_tmpApiSource,_tmpDeepGeoHash, _tmpGeoHashes)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Runs after the list is returned or after any exception, releasing the statement in
            // both cases.
            _stmt.close()
        }
    }
}
