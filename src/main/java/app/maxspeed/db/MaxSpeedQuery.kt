/*
 * Loads every max-speed row stored for one country. It binds countryId into a prepared SELECT,
 * steps through the results and turns each row into a MaxSpeedDto, parsing the three speed columns
 * with SpeedConverter. A country with no rows gives an empty list.
 */
package app.maxspeed.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.models.data.max_speed.MaxSpeedDto

internal class MaxSpeedQuery(internal val countryId: Int) : Function1<SQLiteConnection, List<MaxSpeedDto>> {
    /** The generated DAO passes itself along; the query needs only the country. */
    constructor(countryId: Int, @Suppress("UNUSED_PARAMETER") dao: MaxSpeedDaoImpl) : this(countryId)

    override fun invoke(_connection: SQLiteConnection): List<MaxSpeedDto> {
        val _sql: String = "SELECT * FROM maxSpeed WHERE countryId = ?"
        
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _result: MutableList<MaxSpeedDto> = mutableListOf()
        try {
            var _argIndex: Int = 1
            // SQLite parameters are numbered from 1.
            _stmt.bindLong(_argIndex, countryId.toLong())
            // Indices are looked up by name, so the code does not rely on the column order of
            // SELECT *; a missing column throws.
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt,
                    "countryId")
            val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt,
                    "vehicleType")
            val _columnIndexOfUrbanSpeeds: Int = getColumnIndexOrThrow(_stmt,
                    "urbanSpeeds")
            val _columnIndexOfNonUrbanSpeeds: Int = getColumnIndexOrThrow(_stmt,
                    "nonUrbanSpeeds")
            val _columnIndexOfMotorwaySpeeds: Int = getColumnIndexOrThrow(_stmt,
                    "motorwaySpeeds")
            while (_stmt.step()) {
                val _item: MaxSpeedDto
                val _tmpCountryId: Int
                // Stored as INTEGER and narrowed back to Int.
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpVehicleType: VehicleType
                // The stored name must match a VehicleType constant exactly, or valueOf throws
                // IllegalArgumentException.
                _tmpVehicleType = VehicleType.valueOf(_stmt.getText(_columnIndexOfVehicleType))
                val _tmpUrbanSpeeds: ArrayList<Int>
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfUrbanSpeeds)
                // Each speed column holds comma-separated numbers that SpeedConverter.parseSpeeds
                // turns into a list.
                _tmpUrbanSpeeds = SpeedConverter.parseSpeeds(_tmp)
                val _tmpNonUrbanSpeeds: ArrayList<Int>
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfNonUrbanSpeeds)
                _tmpNonUrbanSpeeds = SpeedConverter.parseSpeeds(_tmp_1)
                val _tmpMotorwaySpeeds: ArrayList<Int>
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfMotorwaySpeeds)
                _tmpMotorwaySpeeds = SpeedConverter.parseSpeeds(_tmp_2)
                _item = MaxSpeedDto(_tmpCountryId,_tmpVehicleType,_tmpUrbanSpeeds,_tmpNonUrbanSpeeds,_tmpMotorwaySpeeds)
                _result.add(_item)
            }
        } finally {
            // Closed in finally, so the statement is released even when a row fails to convert.
            _stmt.close()
        }
        return _result
    }
}
