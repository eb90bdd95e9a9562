/*
 * Holds several one-argument callbacks chosen by kind. Kind 0 only casts its argument to
 * ImageBitmap. Kind 1 sets a semantics content description. Kind 2 reads, on a given SQLite
 * connection, the first motorcycle profile flagged isTalveRaProfile and maps its columns into a
 * MotorcycleVehicleProfile, or returns null when no row matches. Any other kind slides content in
 * from the left.
 */
package app.profile

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.converters.DateVehicleTypeConverters
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType

class ProfileLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // The cast throws ClassCastException for anything other than an ImageBitmap; nothing
            // else happens.
            0 -> { p1 as ImageBitmap ; return Unit }
            // Accessibility services announce this description for the element.
            1 -> { p1 as SemanticsPropertyReceiver ; p1.contentDescription = "play setting button" ; return Unit }
            2 -> {
                val `$this$read` = p1 as SQLiteConnection
                val stmt = `$this$read`.prepare("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1")
                try {
                    // Each index is looked up by column name and throws if the column is absent,
                    // so a schema mismatch fails here rather than reading a wrong column.
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfVehicleType = getColumnIndexOrThrow(stmt, "vehicleType")
                    val _columnIndexOfIsDefault = getColumnIndexOrThrow(stmt, "isDefault")
                    val _columnIndexOfWeight = getColumnIndexOrThrow(stmt, "weight")
                    val _columnIndexOfHeight = getColumnIndexOrThrow(stmt, "height")
                    val _columnIndexOfWidth = getColumnIndexOrThrow(stmt, "width")
                    val _columnIndexOfLength = getColumnIndexOrThrow(stmt, "length")
                    val _columnIndexOfVisible = getColumnIndexOrThrow(stmt, "visible")
                    val _columnIndexOfAlwaysHasASpeedLimit = getColumnIndexOrThrow(stmt, "alwaysHasASpeedLimit")
                    val _columnIndexOfMake = getColumnIndexOrThrow(stmt, "make")
                    val _columnIndexOfModel = getColumnIndexOrThrow(stmt, "model")
                    val _columnIndexOfLicensePlate = getColumnIndexOrThrow(stmt, "licensePlate")
                    val _columnIndexOfLicensePlateCountry = getColumnIndexOrThrow(stmt, "licensePlateCountry")
                    val _columnIndexOfOdometerValue = getColumnIndexOrThrow(stmt, "odometerValue")
                    val _columnIndexOfIsTalveRaProfile = getColumnIndexOrThrow(stmt, "isTalveRaProfile")
                    val _columnIndexOfAdmissionDate = getColumnIndexOrThrow(stmt, "admissionDate")
                    val _columnIndexOfEmissionClass = getColumnIndexOrThrow(stmt, "emissionClass")
                    val _columnIndexOfFuelType = getColumnIndexOrThrow(stmt, "fuelType")
                    val _columnIndexOfCostPerKm = getColumnIndexOrThrow(stmt, "costPerKm")
                    // Only the first matching row is read; any further rows with the flag set are
                    // ignored.
                    val _result: MotorcycleVehicleProfile?
                    if (stmt.step()) {
                        val _tmpId: Int
                        // Integers come back as Long and are narrowed to Int.
                        _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpVehicleType: VehicleType
                        val _tmp: String?
                        if (stmt.isNull(_columnIndexOfVehicleType)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getText(_columnIndexOfVehicleType)
                        }
                        _tmpVehicleType = DateVehicleTypeConverters.parseVehicleType(_tmp)
                        val _tmpIsDefault: Boolean
                        // Booleans are stored as integers, so 1 or 2 reads as true and only 0 as
                        // false.
                        _tmpIsDefault = stmt.getLong(_columnIndexOfIsDefault).toInt() != 0
                        val _tmpWeight: Float
                        // Dimensions are stored as doubles and narrowed to Float, e.g. 1.23456789
                        // becomes about 1.2345679.
                        _tmpWeight = stmt.getDouble(_columnIndexOfWeight).toFloat()
                        val _tmpHeight: Float
                        _tmpHeight = stmt.getDouble(_columnIndexOfHeight).toFloat()
                        val _tmpWidth: Float
                        _tmpWidth = stmt.getDouble(_columnIndexOfWidth).toFloat()
                        val _tmpLength: Float
                        _tmpLength = stmt.getDouble(_columnIndexOfLength).toFloat()
                        val _tmpVisible: Boolean
                        _tmpVisible = stmt.getLong(_columnIndexOfVisible).toInt() != 0
                        val _tmpAlwaysHasASpeedLimit: Boolean
                        _tmpAlwaysHasASpeedLimit = stmt.getLong(_columnIndexOfAlwaysHasASpeedLimit).toInt() != 0
                        // Make, model, plate, emission class and fuel type are nullable text; a
                        // NULL column gives null without calling getText.
                        val _tmpMake: String?
                        if (stmt.isNull(_columnIndexOfMake)) {
                            _tmpMake = null
                        } else {
                            _tmpMake = stmt.getText(_columnIndexOfMake)
                        }
                        val _tmpModel: String?
                        if (stmt.isNull(_columnIndexOfModel)) {
                            _tmpModel = null
                        } else {
                            _tmpModel = stmt.getText(_columnIndexOfModel)
                        }
                        val _tmpLicensePlate: String?
                        if (stmt.isNull(_columnIndexOfLicensePlate)) {
                            _tmpLicensePlate = null
                        } else {
                            _tmpLicensePlate = stmt.getText(_columnIndexOfLicensePlate)
                        }
                        val _tmpLicensePlateCountry: Int
                        // The plate country is read as a number with no isNull check, unlike the
                        // nullable text columns.
                        _tmpLicensePlateCountry = stmt.getLong(_columnIndexOfLicensePlateCountry).toInt()
                        val _tmpOdometerValue: Double
                        // The odometer keeps full Double precision, unlike the Float columns.
                        _tmpOdometerValue = stmt.getDouble(_columnIndexOfOdometerValue)
                        val _tmpIsTalveRaProfile: Boolean
                        _tmpIsTalveRaProfile = stmt.getLong(_columnIndexOfIsTalveRaProfile).toInt() != 0
                        val _tmpAdmissionDate: java.util.Date?
                        val _tmp_1: String?
                        if (stmt.isNull(_columnIndexOfAdmissionDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = stmt.getText(_columnIndexOfAdmissionDate)
                        }
                        // The admission date is stored as text and converted by parseDate; a NULL
                        // column passes null to it.
                        _tmpAdmissionDate = DateVehicleTypeConverters.parseDate(_tmp_1)
                        val _tmpEmissionClass: String?
                        if (stmt.isNull(_columnIndexOfEmissionClass)) {
                            _tmpEmissionClass = null
                        } else {
                            _tmpEmissionClass = stmt.getText(_columnIndexOfEmissionClass)
                        }
                        val _tmpFuelType: String?
                        if (stmt.isNull(_columnIndexOfFuelType)) {
                            _tmpFuelType = null
                        } else {
                            _tmpFuelType = stmt.getText(_columnIndexOfFuelType)
                        }
                        val _tmpCostPerKm: Float
                        _tmpCostPerKm = stmt.getDouble(_columnIndexOfCostPerKm).toFloat()
                        // Arguments are positional and several neighbours share a type, so their
                        // order must match the constructor's parameters or values land in the
                        // wrong fields without a compile error.
                        _result = MotorcycleVehicleProfile(_tmpId,_tmpVehicleType,_tmpIsDefault,_tmpWeight,_tmpHeight,_tmpWidth,_tmpLength,_tmpVisible,_tmpAlwaysHasASpeedLimit,_tmpMake,_tmpModel,_tmpLicensePlate,_tmpLicensePlateCountry,_tmpOdometerValue,_tmpIsTalveRaProfile,_tmpAdmissionDate,_tmpEmissionClass,_tmpFuelType,_tmpCostPerKm)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the prepared statement even when a column lookup
                    // throws or no row matches.
                    stmt.close()
                }
            }
            else -> { val `$this$slideIntoContainer` = p1 as AnimatedContentTransitionScope<*> ; return `$this$slideIntoContainer`.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) }
        }
    }
}
