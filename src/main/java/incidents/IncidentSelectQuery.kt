/*
 * Runs a caller-supplied SELECT and maps each result row to an IncidentDto. Text arguments are
 * bound in list order from position 1. Each column index is then resolved by name once, before the
 * row loop, so the SQL must return every named column but may return them in any order. Nullable
 * columns are checked with isNull before reading, integer flags become Booleans, and the two list
 * columns are parsed from JSON arrays with Gson. The statement is closed in finally, so an
 * exception while binding, resolving or parsing still releases it.
 */
package incidents

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson

/**
 * Each string in _arg fills the next ? placeholder by position. The element type allows null, but
 * every element actually added is a constructed IncidentDto.
 */
internal class IncidentSelectQuery(
    private val _sql: String,
    private val _arg: ArrayList<String>,
) : (SQLiteConnection) -> ArrayList<IncidentDto?> {
  public override fun invoke(_connection: SQLiteConnection): ArrayList<IncidentDto?> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameter positions are 1-based, so the first string fills the first placeholder.
      var _argIndex: Int = 1
      for (_item: String in _arg) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // A column missing from the result set makes this lookup throw before any row is read; e.g.
      // a SELECT that lists only id fails here.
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
      val _result: ArrayList<IncidentDto?> = ArrayList<IncidentDto?>()
      // step returns true for each available row and false once rows run out, so an empty result
      // yields an empty list.
      while (_stmt.step()) {
        val _incident: IncidentDto?
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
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
        // getLong followed by toInt keeps only the low 32 bits; e.g. a stored 4294967297 becomes
        // 1.
        _tmpCountry = _stmt.getLong(_columnIndexOfCountry).toInt()
        val _tmpGeoHash: String
        _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
        val _tmpType: Int
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpAlertCodesJson: String
        _tmpAlertCodesJson = _stmt.getText(_columnIndexOfAlertCodes)
        val _tmpAlertCodes: kotlin.Array<String>
        // alertCodes is stored as JSON array text, e.g. ["a","b"], which Gson parses into an
        // Array<String>; toList later turns it into a List. A new Gson instance is built for each
        // row.
        _tmpAlertCodes = Gson().fromJson<kotlin.Array<String>>(_tmpAlertCodesJson, Array<String>::class .java)
        val _tmpFreeText: String?
        if (_stmt.isNull(_columnIndexOfFreeText)) {
          _tmpFreeText = null
        } else {
          _tmpFreeText = _stmt.getText(_columnIndexOfFreeText)
        }
        val _tmpUpdateCount: Int
        _tmpUpdateCount = _stmt.getLong(_columnIndexOfUpdateCount).toInt()
        val _tmpIsRateAble: Boolean
        val _tmpIsRateAbleValue: Int
        _tmpIsRateAbleValue = _stmt.getLong(_columnIndexOfIsRateAble).toInt()
        // Booleans are stored as integers; any nonzero value, e.g. 2, reads as true, and only 0
        // reads as false.
        _tmpIsRateAble = _tmpIsRateAbleValue != 0
        val _tmpShouldSignal: Boolean
        val _tmpShouldSignalValue: Int
        _tmpShouldSignalValue = _stmt.getLong(_columnIndexOfShouldSignal).toInt()
        _tmpShouldSignal = _tmpShouldSignalValue != 0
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
        val _tmpApiSource: Int
        _tmpApiSource = _stmt.getLong(_columnIndexOfApiSource).toInt()
        val _tmpDeepGeoHash: String
        _tmpDeepGeoHash = _stmt.getText(_columnIndexOfDeepGeoHash)
        val _tmpGeoHashes: String
        _tmpGeoHashes = _stmt.getText(_columnIndexOfGeoHashes)
        val _tmpGeoHashesArray: kotlin.Array<String>
        // geoHashes is stored as JSON text too, which is the raw text the DAO's LIKE filter on
        // geoHashes searches.
        _tmpGeoHashesArray = Gson().fromJson<kotlin.Array<String>>(_tmpGeoHashes, Array<String>::class .java)
        // Arguments are positional, so their order must match IncidentDto's constructor
        // parameters; a swap of two same-typed values would compile silently.
        _incident = IncidentDto(_tmpId,_tmpLatitude,_tmpLongitude,_tmpBearing1,_tmpBearing2,_tmpCity,_tmpRoad,_tmpDirectionText,_tmpPolylineJson,_tmpCountry,_tmpGeoHash,_tmpType,_tmpAlertCodes.toList(),_tmpFreeText,_tmpUpdateCount,_tmpIsRateAble,_tmpShouldSignal,_tmpExtraJson,_tmpMaxSpeed,_tmpVoiceOnlyText,_tmpApiSource,_tmpDeepGeoHash,_tmpGeoHashesArray.toList())
        _result.add(_incident)
      }
      return _result
    } finally {
      // Runs after the return value is computed as well as on any exception from binding, column
      // lookup or Gson parsing.
      _stmt.close()
    }
  }
}
