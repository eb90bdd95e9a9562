/*
 * Reads trip rows into FMTrip objects or, for non-zero kinds, labels a Compose semantics node. For
 * kind 0 the input must be a SQLiteConnection and the result is a MutableList<FMTrip>; for any
 * other kind the input must be a SemanticsPropertyReceiver and the result is Unit. The read
 * resolves every column position by name once, then steps through the rows, reading each column
 * into a local and turning stored text into Dates and TripAddress objects through
 * TripTypeConverters, an enum through valueOf and lists and metadata through Gson. The statement
 * is closed in a finally block on every path.
 */
package app.trips.db

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import app.db.converters.SpeedTrapEventListTypeToken
import app.db.converters.TripTypeConverters
import java.util.Date
import nl.talririx.triphistory.domain.model.SpeedTrapEvent
import nl.talririx.triphistory.domain.model.FMTrip

// Kind 0 loads every stored trip from a connection; any other kind sets the content description of the current speed switch.
@Suppress("CAST_NEVER_SUCCEEDS", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST", "ktlint:standard:no-unused-variable")
class TripQueryFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = input as SQLiteConnection
                val _sql: String = "SELECT * FROM FMTrip"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Column positions are looked up once by name, before the loop, so each row
                    // reads by index; getColumnIndexOrThrow throws if any named column is absent,
                    // which fails the whole call before a single row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfClientID: Int = getColumnIndexOrThrow(_stmt, "clientID")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
                    val _columnIndexOfStartAddress: Int = getColumnIndexOrThrow(_stmt, "startAddress")
                    val _columnIndexOfStartAddressObj: Int = getColumnIndexOrThrow(_stmt, "startAddressObj")
                    val _columnIndexOfEndAddress: Int = getColumnIndexOrThrow(_stmt, "endAddress")
                    val _columnIndexOfEndAddressObj: Int = getColumnIndexOrThrow(_stmt, "endAddressObj")
                    val _columnIndexOfDistanceKm: Int = getColumnIndexOrThrow(_stmt, "distanceKm")
                    val _columnIndexOfOdoMeterStart: Int = getColumnIndexOrThrow(_stmt, "odoMeterStart")
                    val _columnIndexOfOdoMeterStop: Int = getColumnIndexOrThrow(_stmt, "odoMeterStop")
                    val _columnIndexOfSpeedTrapEvents: Int = getColumnIndexOrThrow(_stmt, "speedTrapEvents")
                    val _columnIndexOfVehicleMetaData: Int = getColumnIndexOrThrow(_stmt, "vehicleMetaData")
                    val _columnIndexOfTotalCost: Int = getColumnIndexOrThrow(_stmt, "totalCost")
                    // The database column is spelled polyline in lowercase; the lookup must use
                    // that exact name, not the property name.
                    val _columnIndexOfPolyLine: Int = getColumnIndexOrThrow(_stmt, "polyline")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfPrivateDetourDistanceKm: Int = getColumnIndexOrThrow(_stmt, "privateDetourDistanceKm")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
                    // Starts empty, so a table with no rows yields an empty list rather than null.
                    val _result: MutableList<FMTrip> = mutableListOf()
                    // step returns true while a row is available and false once the rows run out,
                    // which ends the loop.
                    while (_stmt.step()) {
                        val _item: FMTrip
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpVersion: String?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                        }
                        val _tmpClientID: String?
                        if (_stmt.isNull(_columnIndexOfClientID)) {
                            _tmpClientID = null
                        } else {
                            _tmpClientID = _stmt.getText(_columnIndexOfClientID)
                        }
                        val _tmpStartTime: Date?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfStartTime)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfStartTime)
                        }
                        // The raw text, null included, is handed to parseDate, so how a missing
                        // start time is treated lies with TripTypeConverters.
                        _tmpStartTime = TripTypeConverters.parseDate(_tmp)
                        val _tmpEndTime: Date?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfEndTime)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfEndTime)
                        }
                        // End time follows the same path as start time, through the same
                        // converter.
                        _tmpEndTime = TripTypeConverters.parseDate(_tmp_1)
                        val _tmpStartAddress: String?
                        if (_stmt.isNull(_columnIndexOfStartAddress)) {
                            _tmpStartAddress = null
                        } else {
                            _tmpStartAddress = _stmt.getText(_columnIndexOfStartAddress)
                        }
                        val _tmpStartAddressObj: FMTrip.TripAddress?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfStartAddressObj)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfStartAddressObj)
                        }
                        // The start address object is stored as text and rebuilt by
                        // parseTripAddress; the plain startAddress string is a separate column.
                        _tmpStartAddressObj = TripTypeConverters.parseTripAddress(_tmp_2)
                        val _tmpEndAddress: String?
                        if (_stmt.isNull(_columnIndexOfEndAddress)) {
                            _tmpEndAddress = null
                        } else {
                            _tmpEndAddress = _stmt.getText(_columnIndexOfEndAddress)
                        }
                        val _tmpEndAddressObj: FMTrip.TripAddress?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfEndAddressObj)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfEndAddressObj)
                        }
                        _tmpEndAddressObj = TripTypeConverters.parseTripAddress(_tmp_3)
                        // The numeric columns are read with getDouble and no isNull check,
                        // matching their non-null Double types.
                        val _tmpDistanceKm: Double = _stmt.getDouble(_columnIndexOfDistanceKm)
                        val _tmpOdoMeterStart: Double
                        _tmpOdoMeterStart = _stmt.getDouble(_columnIndexOfOdoMeterStart)
                        val _tmpOdoMeterStop: Double
                        _tmpOdoMeterStop = _stmt.getDouble(_columnIndexOfOdoMeterStop)
                        val _tmpSpeedTrapEvents: MutableList<SpeedTrapEvent>
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfSpeedTrapEvents)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfSpeedTrapEvents)
                        }
                        val _tmpValue: String? = _tmp_4
                        // speedTrapEvents holds a JSON array. The type token makes Gson build
                        // SpeedTrapEvent elements rather than generic maps.
                        _tmpSpeedTrapEvents = Gson().fromJson<MutableList<SpeedTrapEvent>>(_tmpValue, SpeedTrapEventListTypeToken().type)
                        // vehicleMetaData is held as JSON text in one column and decoded in one
                        // call straight to FMTrip.VehicleMetaData by its class.
                        val _tmpVehicleMetaData: FMTrip.VehicleMetaData
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfVehicleMetaData)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfVehicleMetaData)
                        }
                        val _tmpValue_1: String? = _tmp_5
                        _tmpVehicleMetaData = Gson().fromJson<FMTrip.VehicleMetaData>(_tmpValue_1, FMTrip.VehicleMetaData::class.java)
                        val _tmpTotalCost: Double
                        // totalCost is read as a plain Double like the distance and odometer
                        // columns.
                        _tmpTotalCost = _stmt.getDouble(_columnIndexOfTotalCost)
                        val _tmpPolyLine: String?
                        if (_stmt.isNull(_columnIndexOfPolyLine)) {
                            _tmpPolyLine = null
                        } else {
                            _tmpPolyLine = _stmt.getText(_columnIndexOfPolyLine)
                        }
                        // Unlike start, end and updated, created is declared as a non-null Date.
                        val _tmpCreated: Date
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfCreated)
                        }
                        _tmpCreated = TripTypeConverters.parseDate(_tmp_6)
                        val _tmpUpdated: Date?
                        val _tmp_7: String?
                        if (_stmt.isNull(_columnIndexOfUpdated)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getText(_columnIndexOfUpdated)
                        }
                        _tmpUpdated = TripTypeConverters.parseDate(_tmp_7)
                        val _tmpType: FMTrip.Type?
                        val _tmp_8: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmt.getText(_columnIndexOfType)
                        }
                        // The column holds an enum constant's name; valueOf needs an exact,
                        // case-sensitive match and throws IllegalArgumentException for any other
                        // text, which ends the whole read.
                        _tmpType = if (_tmp_8 == null) {
                            null
                        } else {
                            FMTrip.Type.valueOf(_tmp_8)
                        }
                        val _tmpPrivateDetourDistanceKm: Double
                        // privateDetourDistanceKm is read here but passed to FMTrip right after
                        // the odometer values, not in column order.
                        _tmpPrivateDetourDistanceKm = _stmt.getDouble(_columnIndexOfPrivateDetourDistanceKm)
                        val _tmpNote: String?
                        if (_stmt.isNull(_columnIndexOfNote)) {
                            _tmpNote = null
                        } else {
                            _tmpNote = _stmt.getText(_columnIndexOfNote)
                        }
                        // The constructor's argument order differs from the column order, with
                        // type fourth; the !! on id, version, clientID, startAddress, endAddress,
                        // polyline and note means a NULL in any of those columns throws
                        // NullPointerException and aborts the whole query, not just that row.
                        _item =FMTrip(_tmpId!!,_tmpVersion!!,_tmpClientID!!,_tmpType,_tmpStartTime,_tmpEndTime,_tmpStartAddress!!,_tmpStartAddressObj,_tmpEndAddress!!,_tmpEndAddressObj,_tmpDistanceKm,_tmpOdoMeterStart,_tmpOdoMeterStop,_tmpPrivateDetourDistanceKm,_tmpSpeedTrapEvents,_tmpVehicleMetaData,_tmpTotalCost,_tmpPolyLine!!,_tmpCreated,_tmpUpdated,_tmpNote!!)
                        _result.add(_item)
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return _result
                } finally {
                    // Runs on normal return and on any exception from a lookup, a converter, Gson,
                    // valueOf or !!.
                    _stmt.close()
                }
            }
            else -> {
                // Non-zero kinds expect a semantics receiver; passing a connection here fails the
                // cast.
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = "current speed switch"
                // Unit fills the Any? result for the semantics case.
                return Unit
            }
        }
    }
}
