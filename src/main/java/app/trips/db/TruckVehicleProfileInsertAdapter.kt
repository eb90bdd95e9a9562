/*
 * Binds a TruckVehicleProfile to an INSERT OR ABORT that writes all 23 columns of the profile
 * table. Boolean flags become 1 or 0 integers, the admission date becomes text through the shared
 * formatter in DateVehicleTypeConverters, both vehicle type values are stored as their toString
 * text, and numbers are widened to Long or Double. The order of the bind calls must match the
 * column list in createQuery, from id at 1 to hasTrailer at 23, and a constraint violation aborts
 * the insert.
 */
package app.trips.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.db.converters.DateVehicleTypeConverters
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile

@Suppress("ktlint:standard:class-naming")
class TruckVehicleProfileInsertAdapter : EntityInsertAdapter<TruckVehicleProfile>() {
    /**
     * nullif(?, 0) turns a bound id of 0 into NULL, so 0 is never written as an id; any other id,
     * for example 7, is inserted as given.
     */
    public override fun createQuery(): String =
        "INSERT OR ABORT INTO `TruckVehicleProfile` (`id`,`vehicleType`,`isDefault`,`weight`,`height`,`width`,`length`,`visible`,`alwaysHasASpeedLimit`,`make`,`model`,`licensePlate`,`licensePlateCountry`,`odometerValue`,`isTalveRaProfile`,`admissionDate`,`emissionClass`,`fuelType`,`costPerKm`,`axles`,`euroClass`,`truckVehicleType`,`hasTrailer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: TruckVehicleProfile) {
        // Every boolean is mapped the same way before binding: true gives 1, false gives 0.
        val _tmp: Int = if (entity.`isDefault`) 1 else 0
        val _tmp_1: Int = if (entity.`visible`) 1 else 0
        val _tmp_2: Int = if (entity.`alwaysHasASpeedLimit`) 1 else 0
        val _tmp_3: Int = if (entity.`isTalveRaProfile`) 1 else 0
        // The date is formatted once up front; column 16 holds the formatter's text form, so
        // readers must parse it with the same pattern.
        val _tmp_4: String = DateVehicleTypeConverters.format.format(entity.`admissionDate`)
        val _tmp_5: Int = if (entity.`hasTrailer`) 1 else 0
        statement.bindLong(1, entity.`id`.toLong())
        val _tmp_6: String?
        _tmp_6 = entity.`vehicleType`.toString()
        if (_tmp_6 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_6)
        }
        statement.bindLong(3, _tmp.toLong())
        // Weight and the three dimensions are widened to Double for bindDouble, in columns 4 to 7.
        statement.bindDouble(4, entity.`weight`.toDouble())
        statement.bindDouble(5, entity.`height`.toDouble())
        statement.bindDouble(6, entity.`width`.toDouble())
        statement.bindDouble(7, entity.`length`.toDouble())
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_7: String? = entity.`make`
        if (_tmp_7 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmp_7)
        }
        val _tmp_8: String? = entity.`model`
        if (_tmp_8 == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmp_8)
        }
        val _tmp_9: String? = entity.`licensePlate`
        if (_tmp_9 == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmp_9)
        }
        // The licence plate country is stored as an integer, not as text.
        statement.bindLong(13, entity.`licensePlateCountry`.toLong())
        statement.bindDouble(14, entity.`odometerValue`)
        // This is the flag that TalveRaProfileDeleteFunction matches with isTalveRaProfile = 1.
        statement.bindLong(15, _tmp_3.toLong())
        statement.bindText(16, _tmp_4)
        val _tmp_10: String? = entity.`emissionClass`
        if (_tmp_10 == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmp_10)
        }
        val _tmp_11: String? = entity.`fuelType`
        if (_tmp_11 == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmp_11)
        }
        statement.bindDouble(19, entity.`costPerKm`.toDouble())
        statement.bindLong(20, entity.`axles`.toLong())
        statement.bindLong(21, entity.`euroClass`.toLong())
        // truckVehicleType is stored as its toString text, separately from vehicleType in column
        // 2.
        val _tmp_12: String? = entity.`truckVehicleType`.toString()
        if (_tmp_12 == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmp_12)
        }
        // hasTrailer is the last parameter, number 23.
        statement.bindLong(23, _tmp_5.toLong())
    }
}
