/*
 * Depending on the kind given at construction, reads one car profile row or builds an enter
 * transition. For kind 0 the function argument must be a SQLiteConnection. For any other kind it
 * must be an AnimatedContentTransitionScope, and a mismatched pair throws ClassCastException. The
 * query path prepares a statement, resolves each column index by name, and steps once. It then
 * maps that row field by field into a CarVehicleProfile and closes the statement on every exit.
 */
package app.trips.db

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.converters.DateVehicleTypeConverters
import java.util.Date
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType

// kind 0 loads the trip logging car profile, any other kind slides the content in from the left
class CarProfileQuery(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Returns Any?, so callers cast the result themselves: a CarVehicleProfile or null for kind 0,
     * and the transition from slideIntoContainer otherwise. Only the exact value 0 picks the
     * query; 1, -1 or 7 all take the slide branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val sql = "SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1"
            // The statement is opened before the try, so if prepare itself throws there is nothing
            // to close. Once the statement exists, the finally block closes it whether mapping
            // returns a row, returns null or throws.
            val statement0 = (p1 as SQLiteConnection).prepare(sql)

            try {
                // Indices are looked up by column name rather than assumed from SELECT * order, so
                // reordering table columns does not break the mapping. A column missing from the
                // table makes getColumnIndexOrThrow throw before any row is read.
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
                val _columnIndexOfHasTrailer =
                    getColumnIndexOrThrow(statement0, "hasTrailer")
                val _columnIndexOfTrailerWeight =
                    getColumnIndexOrThrow(statement0, "trailerWeight")
                // Only one step is taken. If several rows carry isTalveRaProfile = 1, the first
                // one the database returns is used and the rest are never read. With no matching
                // row the method yields null.
                if (statement0.step()) {
                    val _result: CarVehicleProfile
                    val _tmpId: Int
                    // Integer columns are read as Long and narrowed with toInt, which keeps the
                    // low 32 bits: a stored 5 stays 5, while 4294967301 would also come back as 5.
                    _tmpId = statement0.getLong(_columnIndexOfId).toInt()
                    val _tmpVehicleType: VehicleType?
                    val _tmp: String?
                    if (statement0.isNull(_columnIndexOfVehicleType)) {
                        _tmp = null
                    } else {
                        _tmp = statement0.getText(_columnIndexOfVehicleType)
                    }
                    // A NULL vehicleType leaves _tmp null, and the !! then throws
                    // NullPointerException, so the row must hold text here. The text is turned
                    // into a VehicleType by the shared converter.
                    _tmpVehicleType = DateVehicleTypeConverters.parseVehicleType(_tmp!!)
                    val _tmpIsDefault: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement0.getLong(_columnIndexOfIsDefault).toInt()
                    // Flags are stored as integers, and any non-zero value counts as true: 0 gives
                    // false, while 1 or 2 give true.
                    _tmpIsDefault = _tmp_1 != 0
                    val _tmpWeight: Float
                    // Real columns are read as Double and narrowed to Float, so a stored 3.5
                    // becomes 3.5f, while values needing more than float precision are rounded.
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
                    _tmpLicensePlateCountry =
                            statement0.getLong(_columnIndexOfLicensePlateCountry).toInt()
                    val _tmpOdometerValue: Double
                    // The odometer is the only real column kept as Double without narrowing.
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
                    // admissionDate must be non-NULL, since _tmp_5!! throws before parseDate is
                    // reached. The profile field itself is typed Date? and takes whatever the
                    // converter returns.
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
                    val _tmpHasTrailer: Boolean
                    val _tmp_6: Int
                    _tmp_6 = statement0.getLong(_columnIndexOfHasTrailer).toInt()
                    _tmpHasTrailer = _tmp_6 != 0
                    val _tmpTrailerWeight: Int
                    _tmpTrailerWeight = statement0.getLong(_columnIndexOfTrailerWeight).toInt()
                    // Arguments are positional and must follow the CarVehicleProfile constructor
                    // order. The !! on make, model, licensePlate, emissionClass and fuelType means
                    // a NULL in any of those columns throws here instead of producing a profile.
                    _result = CarVehicleProfile(_tmpId, _tmpVehicleType, _tmpIsDefault,
                            _tmpWeight, _tmpHeight, _tmpWidth, _tmpLength, _tmpVisible,
                            _tmpAlwaysHasASpeedLimit, _tmpMake!!, _tmpModel!!, _tmpLicensePlate!!,
                            _tmpLicensePlateCountry, _tmpOdometerValue, _tmpIsTalveRaProfile,
                            _tmpAdmissionDate, _tmpEmissionClass!!, _tmpFuelType!!, _tmpCostPerKm,
                            _tmpHasTrailer, _tmpTrailerWeight)
                    _result
                } else {
                    null
                }
            } finally {
                statement0.close()
            }
        }

        else -> {
            // Any kind other than 0 treats the argument as the animated content scope and returns
            // the EnterTransition from slideIntoContainer with SlideDirection.Left. No database
            // work happens on this path.
            val scope = p1 as AnimatedContentTransitionScope<*>
            scope.slideIntoContainer(SlideDirection.Left)
        }
    }
}
