/*
 * Reads every truck profile row with isTalveRaProfile = 1 from the SQLite connection passed as the
 * function argument and returns them as a list of TruckVehicleProfile. Column indices are resolved
 * by name once, before the loop, then reused for each row. Each row is mapped field by field into
 * a fresh profile. The statement is held in use, which closes it whether the loop finishes or a
 * conversion throws.
 */
package app.trips.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.converters.DateVehicleTypeConverters
import java.util.Date
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleType
import nl.talririx.fmcore.data.model.vehicle.VehicleType

class TruckProfileListQuery : (Any?) -> Any? {

    /**
     * The argument must be a SQLiteConnection; anything else throws ClassCastException before a
     * statement is prepared. The result is typed Any? but is the list built below whenever the
     * call returns normally.
     */
    override fun invoke(p1: Any?): Any? {
        val sql = "SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1"
        return (p1 as SQLiteConnection).prepare(sql).use { statement ->
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfVehicleType =
                getColumnIndexOrThrow(statement, "vehicleType")
            val _columnIndexOfIsDefault =
                getColumnIndexOrThrow(statement, "isDefault")
            val _columnIndexOfWeight =
                getColumnIndexOrThrow(statement, "weight")
            val _columnIndexOfHeight =
                getColumnIndexOrThrow(statement, "height")
            val _columnIndexOfWidth = getColumnIndexOrThrow(statement, "width")
            val _columnIndexOfLength =
                getColumnIndexOrThrow(statement, "length")
            val _columnIndexOfVisible =
                getColumnIndexOrThrow(statement, "visible")
            val _columnIndexOfAlwaysHasASpeedLimit =
                getColumnIndexOrThrow(statement, "alwaysHasASpeedLimit")
            val _columnIndexOfMake = getColumnIndexOrThrow(statement, "make")
            val _columnIndexOfModel = getColumnIndexOrThrow(statement, "model")
            val _columnIndexOfLicensePlate =
                getColumnIndexOrThrow(statement, "licensePlate")
            val _columnIndexOfLicensePlateCountry =
                getColumnIndexOrThrow(statement, "licensePlateCountry")
            val _columnIndexOfOdometerValue =
                getColumnIndexOrThrow(statement, "odometerValue")
            val _columnIndexOfIsTalveRaProfile =
                getColumnIndexOrThrow(statement, "isTalveRaProfile")
            val _columnIndexOfAdmissionDate =
                getColumnIndexOrThrow(statement, "admissionDate")
            val _columnIndexOfEmissionClass =
                getColumnIndexOrThrow(statement, "emissionClass")
            val _columnIndexOfFuelType =
                getColumnIndexOrThrow(statement, "fuelType")
            val _columnIndexOfCostPerKm =
                getColumnIndexOrThrow(statement, "costPerKm")
            val _columnIndexOfAxles = getColumnIndexOrThrow(statement, "axles")
            val _columnIndexOfEuroClass =
                getColumnIndexOrThrow(statement, "euroClass")
            val _columnIndexOfTruckVehicleType =
                getColumnIndexOrThrow(statement, "truckVehicleType")
            val _columnIndexOfHasTrailer =
                getColumnIndexOrThrow(statement, "hasTrailer")
            // With no matching rows the loop never runs and an empty list is returned, not null.
            // Rows are appended in the order the database yields them, since the query has no
            // ORDER BY.
            val _result = mutableListOf<TruckVehicleProfile>()
            while (statement.step()) {
                var _item: TruckVehicleProfile
                val _tmpId: Int
                _tmpId = statement.getLong(_columnIndexOfId).toInt()
                val _tmpVehicleType: VehicleType?
                val _tmp: String?
                if (statement.isNull(_columnIndexOfVehicleType)) {
                    _tmp = null
                } else {
                    _tmp = statement.getText(_columnIndexOfVehicleType)
                }
                // vehicleType must be non-NULL for every row. A NULL leaves _tmp null and the !!
                // throws, which aborts the whole list rather than skipping that row.
                _tmpVehicleType = DateVehicleTypeConverters.parseVehicleType(_tmp!!)
                val _tmpIsDefault: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfIsDefault).toInt()
                // Non-zero means true: a stored 0 gives false, and 1 gives true.
                _tmpIsDefault = _tmp_1 != 0
                val _tmpWeight: Float
                // Reals are narrowed from Double to Float; odometerValue below is the only real
                // kept as Double.
                _tmpWeight = statement.getDouble(_columnIndexOfWeight).toFloat()
                val _tmpHeight: Float
                _tmpHeight = statement.getDouble(_columnIndexOfHeight).toFloat()
                val _tmpWidth: Float
                _tmpWidth = statement.getDouble(_columnIndexOfWidth).toFloat()
                val _tmpLength: Float
                _tmpLength = statement.getDouble(_columnIndexOfLength).toFloat()
                val _tmpVisible: Boolean
                val _tmp_2: Int
                _tmp_2 = statement.getLong(_columnIndexOfVisible).toInt()
                _tmpVisible = _tmp_2 != 0
                val _tmpAlwaysHasASpeedLimit: Boolean
                val _tmp_3: Int
                _tmp_3 = statement.getLong(_columnIndexOfAlwaysHasASpeedLimit).toInt()
                _tmpAlwaysHasASpeedLimit = _tmp_3 != 0
                val _tmpMake: String?
                if (statement.isNull(_columnIndexOfMake)) {
                    _tmpMake = null
                } else {
                    _tmpMake = statement.getText(_columnIndexOfMake)
                }
                val _tmpModel: String?
                if (statement.isNull(_columnIndexOfModel)) {
                    _tmpModel = null
                } else {
                    _tmpModel = statement.getText(_columnIndexOfModel)
                }
                val _tmpLicensePlate: String?
                if (statement.isNull(_columnIndexOfLicensePlate)) {
                    _tmpLicensePlate = null
                } else {
                    _tmpLicensePlate = statement.getText(_columnIndexOfLicensePlate)
                }
                val _tmpLicensePlateCountry: Int
                // Narrowing the Long to Int keeps the low 32 bits, so 4294967297 would read as 1.
                _tmpLicensePlateCountry = statement.getLong(_columnIndexOfLicensePlateCountry).toInt()
                val _tmpOdometerValue: Double
                _tmpOdometerValue = statement.getDouble(_columnIndexOfOdometerValue)
                val _tmpIsTalveRaProfile: Boolean
                val _tmp_4: Int
                _tmp_4 = statement.getLong(_columnIndexOfIsTalveRaProfile).toInt()
                _tmpIsTalveRaProfile = _tmp_4 != 0
                val _tmpAdmissionDate: Date?
                val _tmp_5: String?
                if (statement.isNull(_columnIndexOfAdmissionDate)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = statement.getText(_columnIndexOfAdmissionDate)
                }
                // A NULL admissionDate throws at _tmp_5!!, even though the profile field is Date?.
                _tmpAdmissionDate = DateVehicleTypeConverters.parseDate(_tmp_5!!)
                val _tmpEmissionClass: String?
                if (statement.isNull(_columnIndexOfEmissionClass)) {
                    _tmpEmissionClass = null
                } else {
                    _tmpEmissionClass = statement.getText(_columnIndexOfEmissionClass)
                }
                val _tmpFuelType: String?
                if (statement.isNull(_columnIndexOfFuelType)) {
                    _tmpFuelType = null
                } else {
                    _tmpFuelType = statement.getText(_columnIndexOfFuelType)
                }
                val _tmpCostPerKm: Float
                _tmpCostPerKm = statement.getDouble(_columnIndexOfCostPerKm).toFloat()
                val _tmpAxles: Int
                // axles and euroClass are stored integers, narrowed to Int the same way as the id.
                _tmpAxles = statement.getLong(_columnIndexOfAxles).toInt()
                val _tmpEuroClass: Int
                _tmpEuroClass = statement.getLong(_columnIndexOfEuroClass).toInt()
                val _tmpTruckVehicleType: TruckVehicleType
                val _tmp_6: String?
                if (statement.isNull(_columnIndexOfTruckVehicleType)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = statement.getText(_columnIndexOfTruckVehicleType)
                }
                // valueOf matches the stored text against TruckVehicleType constant names exactly
                // and case-sensitively. Text that matches none throws IllegalArgumentException,
                // and NULL throws at the !!. Either one stops the whole query.
                _tmpTruckVehicleType = TruckVehicleType.valueOf(_tmp_6!!)
                val _tmpHasTrailer: Boolean
                val _tmp_7: Int
                _tmp_7 = statement.getLong(_columnIndexOfHasTrailer).toInt()
                _tmpHasTrailer = _tmp_7 != 0
                // Arguments are positional and must follow the TruckVehicleProfile constructor
                // order. A NULL make, model, licensePlate, emissionClass or fuelType throws here
                // at its !!. Unlike the car mapping there is no trailerWeight, while axles,
                // euroClass and truckVehicleType are added.
                _item =
                    TruckVehicleProfile(_tmpId, _tmpVehicleType, _tmpIsDefault, _tmpWeight, _tmpHeight,
                            _tmpWidth, _tmpLength, _tmpVisible, _tmpAlwaysHasASpeedLimit, _tmpMake!!,
                            _tmpModel!!, _tmpLicensePlate!!, _tmpLicensePlateCountry, _tmpOdometerValue,
                            _tmpIsTalveRaProfile, _tmpAdmissionDate, _tmpEmissionClass!!,
                            _tmpFuelType!!, _tmpCostPerKm, _tmpAxles, _tmpEuroClass, _tmpTruckVehicleType,
                            _tmpHasTrailer)
                _result.add(_item)
            }
            _result
        }
    }
}
