/*
 * Depending on the kind given at construction, either loads the first truck profile row flagged
 * isTalveRaProfile = 1 from an SQLite connection, or writes a fixed content description onto a
 * Compose semantics receiver. For kind 0 the function argument must be a SQLiteConnection, and
 * otherwise a SemanticsPropertyReceiver; a mismatch throws ClassCastException. The query path maps
 * columns the same way as the list query but stops after one row and closes its statement in a
 * finally block.
 */
package app.trips.db

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.converters.DateVehicleTypeConverters
import java.util.Date
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleType
import nl.talririx.fmcore.data.model.vehicle.VehicleType

// kind 0 loads the trip logging truck profile, any other kind sets the zoom switch's semantics
class TruckProfileQuery(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Only kind == 0 runs the query; every other value, including negative ones, takes the
     * semantics branch. The result is a TruckVehicleProfile, null when no row matches, or Unit
     * from the semantics branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val sql = "SELECT * FROM TruckVehicleProfile WHERE isTalveRaProfile = 1"
            // prepare sits outside the try, so the finally only runs once a statement exists. From
            // then on it closes the statement whether a row is returned, null is returned or
            // mapping throws.
            val statement0 = (p1 as SQLiteConnection).prepare(sql)

            try {
                // Indices come from column names, not SELECT * positions, so column order in the
                // table does not matter. A renamed or missing column still throws before step is
                // called.
                val _columnIndexOfId = getColumnIndexOrThrow(statement0, "id")
                val _columnIndexOfVehicleType =
                    getColumnIndexOrThrow(statement0, "vehicleType")
                val _columnIndexOfIsDefault =
                    getColumnIndexOrThrow(statement0, "isDefault")
                val _columnIndexOfWeight =
                    getColumnIndexOrThrow(statement0, "weight")
                val _columnIndexOfHeight =
                    getColumnIndexOrThrow(statement0, "height")
                val _columnIndexOfWidth =
                    getColumnIndexOrThrow(statement0, "width")
                val _columnIndexOfLength =
                    getColumnIndexOrThrow(statement0, "length")
                val _columnIndexOfVisible =
                    getColumnIndexOrThrow(statement0, "visible")
                val _columnIndexOfAlwaysHasASpeedLimit =
                    getColumnIndexOrThrow(statement0, "alwaysHasASpeedLimit")
                val _columnIndexOfMake =
                    getColumnIndexOrThrow(statement0, "make")
                val _columnIndexOfModel =
                    getColumnIndexOrThrow(statement0, "model")
                val _columnIndexOfLicensePlate =
                    getColumnIndexOrThrow(statement0, "licensePlate")
                val _columnIndexOfLicensePlateCountry =
                    getColumnIndexOrThrow(statement0, "licensePlateCountry")
                val _columnIndexOfOdometerValue =
                    getColumnIndexOrThrow(statement0, "odometerValue")
                val _columnIndexOfIsTalveRaProfile =
                    getColumnIndexOrThrow(statement0, "isTalveRaProfile")
                val _columnIndexOfAdmissionDate =
                    getColumnIndexOrThrow(statement0, "admissionDate")
                val _columnIndexOfEmissionClass =
                    getColumnIndexOrThrow(statement0, "emissionClass")
                val _columnIndexOfFuelType =
                    getColumnIndexOrThrow(statement0, "fuelType")
                val _columnIndexOfCostPerKm =
                    getColumnIndexOrThrow(statement0, "costPerKm")
                val _columnIndexOfAxles =
                    getColumnIndexOrThrow(statement0, "axles")
                val _columnIndexOfEuroClass =
                    getColumnIndexOrThrow(statement0, "euroClass")
                val _columnIndexOfTruckVehicleType =
                    getColumnIndexOrThrow(statement0, "truckVehicleType")
                val _columnIndexOfHasTrailer =
                    getColumnIndexOrThrow(statement0, "hasTrailer")
                // One step reads at most one row. If several rows are flagged, the first one
                // returned is used and the others are never read.
                if (statement0.step()) {
                    val _result: TruckVehicleProfile
                    val _tmpId: Int
                    _tmpId = statement0.getLong(_columnIndexOfId).toInt()
                    val _tmpVehicleType: VehicleType?
                    val _tmp: String?
                    if (statement0.isNull(_columnIndexOfVehicleType)) {
                        _tmp = null
                    } else {
                        _tmp = statement0.getText(_columnIndexOfVehicleType)
                    }
                    // The row must hold a vehicleType: NULL reaches !! and throws
                    // NullPointerException.
                    _tmpVehicleType = DateVehicleTypeConverters.parseVehicleType(_tmp!!)
                    val _tmpIsDefault: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement0.getLong(_columnIndexOfIsDefault).toInt()
                    // Stored as an integer: 0 means false, and any other value, such as 1 or -1,
                    // means true.
                    _tmpIsDefault = _tmp_1 != 0
                    val _tmpWeight: Float
                    // Reals are read as Double and narrowed to Float, so a height of 4.0 becomes
                    // 4.0f; only odometerValue stays Double.
                    _tmpWeight = statement0.getDouble(_columnIndexOfWeight).toFloat()
                    val _tmpHeight: Float
                    _tmpHeight = statement0.getDouble(_columnIndexOfHeight).toFloat()
                    val _tmpWidth: Float
                    _tmpWidth = statement0.getDouble(_columnIndexOfWidth).toFloat()
                    val _tmpLength: Float
                    _tmpLength = statement0.getDouble(_columnIndexOfLength).toFloat()
                    val _tmpVisible: Boolean
                    val _tmp_2: Int
                    _tmp_2 = statement0.getLong(_columnIndexOfVisible).toInt()
                    _tmpVisible = _tmp_2 != 0
                    val _tmpAlwaysHasASpeedLimit: Boolean
                    val _tmp_3: Int
                    _tmp_3 = statement0.getLong(_columnIndexOfAlwaysHasASpeedLimit).toInt()
                    _tmpAlwaysHasASpeedLimit = _tmp_3 != 0
                    val _tmpMake: String?
                    if (statement0.isNull(_columnIndexOfMake)) {
                        _tmpMake = null
                    } else {
                        _tmpMake = statement0.getText(_columnIndexOfMake)
                    }
                    val _tmpModel: String?
                    if (statement0.isNull(_columnIndexOfModel)) {
                        _tmpModel = null
                    } else {
                        _tmpModel = statement0.getText(_columnIndexOfModel)
                    }
                    val _tmpLicensePlate: String?
                    if (statement0.isNull(_columnIndexOfLicensePlate)) {
                        _tmpLicensePlate = null
                    } else {
                        _tmpLicensePlate = statement0.getText(_columnIndexOfLicensePlate)
                    }
                    val _tmpLicensePlateCountry: Int
                    // toInt keeps the low 32 bits of the stored Long, so 7 stays 7 and 4294967303
                    // also becomes 7.
                    _tmpLicensePlateCountry =
                        statement0.getLong(_columnIndexOfLicensePlateCountry).toInt()
                    val _tmpOdometerValue: Double
                    _tmpOdometerValue = statement0.getDouble(_columnIndexOfOdometerValue)
                    val _tmpIsTalveRaProfile: Boolean
                    val _tmp_4: Int
                    _tmp_4 = statement0.getLong(_columnIndexOfIsTalveRaProfile).toInt()
                    _tmpIsTalveRaProfile = _tmp_4 != 0
                    val _tmpAdmissionDate: Date?
                    val _tmp_5: String?
                    if (statement0.isNull(_columnIndexOfAdmissionDate)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = statement0.getText(_columnIndexOfAdmissionDate)
                    }
                    // A NULL admissionDate throws at _tmp_5!! before parseDate runs, even though
                    // the constructor accepts Date?.
                    _tmpAdmissionDate = DateVehicleTypeConverters.parseDate(_tmp_5!!)
                    val _tmpEmissionClass: String?
                    if (statement0.isNull(_columnIndexOfEmissionClass)) {
                        _tmpEmissionClass = null
                    } else {
                        _tmpEmissionClass = statement0.getText(_columnIndexOfEmissionClass)
                    }
                    val _tmpFuelType: String?
                    if (statement0.isNull(_columnIndexOfFuelType)) {
                        _tmpFuelType = null
                    } else {
                        _tmpFuelType = statement0.getText(_columnIndexOfFuelType)
                    }
                    val _tmpCostPerKm: Float
                    _tmpCostPerKm = statement0.getDouble(_columnIndexOfCostPerKm).toFloat()
                    val _tmpAxles: Int
                    _tmpAxles = statement0.getLong(_columnIndexOfAxles).toInt()
                    val _tmpEuroClass: Int
                    _tmpEuroClass = statement0.getLong(_columnIndexOfEuroClass).toInt()
                    val _tmpTruckVehicleType: TruckVehicleType
                    val _tmp_6: String?
                    if (statement0.isNull(_columnIndexOfTruckVehicleType)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = statement0.getText(_columnIndexOfTruckVehicleType)
                    }
                    // The truckVehicleType text must equal a TruckVehicleType constant name
                    // exactly; any other text makes valueOf throw IllegalArgumentException. The
                    // finally block still closes the statement.
                    _tmpTruckVehicleType = TruckVehicleType.valueOf(_tmp_6!!)
                    val _tmpHasTrailer: Boolean
                    val _tmp_7: Int
                    _tmp_7 = statement0.getLong(_columnIndexOfHasTrailer).toInt()
                    _tmpHasTrailer = _tmp_7 != 0
                    // Positional arguments must follow the TruckVehicleProfile constructor order.
                    // A NULL in make, model, licensePlate, emissionClass or fuelType throws at its
                    // !! here.
                    _result = TruckVehicleProfile(_tmpId, _tmpVehicleType, _tmpIsDefault,
                            _tmpWeight, _tmpHeight, _tmpWidth, _tmpLength, _tmpVisible,
                            _tmpAlwaysHasASpeedLimit, _tmpMake!!, _tmpModel!!, _tmpLicensePlate!!,
                            _tmpLicensePlateCountry, _tmpOdometerValue, _tmpIsTalveRaProfile,
                            _tmpAdmissionDate, _tmpEmissionClass!!, _tmpFuelType!!, _tmpCostPerKm,
                            _tmpAxles, _tmpEuroClass, _tmpTruckVehicleType, _tmpHasTrailer)
                    _result
                } else {
                    null
                }
            } finally {
                statement0.close()
            }
        }

        else -> {
            // Any kind other than 0 expects a SemanticsPropertyReceiver and sets a fixed English
            // contentDescription on it. No database access happens, and the function returns Unit.
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = "Switch automatic zoom"
            Unit
        }
    }
}
