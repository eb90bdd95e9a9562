/*
 * Maps a motorcycle-profile query row into a MotorcycleVehicleProfile. Every column is looked up
 * by name, and each SQLite storage type is converted to the model's type. Vehicle type and
 * admission date go through DateVehicleTypeConverters, 0/1 integers become booleans, and REAL
 * values are narrowed to float. The statement is closed in a finally block whether the mapping
 * succeeds or throws.
 */
package app.trips.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Date;

import app.db.converters.DateVehicleTypeConverters;
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.VehicleType;

/**
 * Reads the trip-logging motorcycle profile synchronously and returns null when no row has
 * isTalveRaProfile = 1.
 */
public final class MotorcycleProfileQuery implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object o) {
        String _tmpMake;
        String _tmpModel;
        String _tmpVehicleTypeName;
        // The cast requires the caller to pass an SQLiteConnection, and prepare compiles the SQL
        // on that connection.
        SQLiteStatement _stmt = ((SQLiteConnection) o).prepare("SELECT * FROM MotorcycleVehicleProfile WHERE isTalveRaProfile = 1");
        try {
            // getColumnIndexOrThrow throws when a name is missing from the result. All nineteen
            // lookups run before step, so a renamed or dropped column fails here even when no row
            // is flagged.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfVehicleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vehicleType");
            int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
            int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
            int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
            int _columnIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
            int _columnIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
            int _columnIndexOfAlwaysHasASpeedLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alwaysHasASpeedLimit");
            int _columnIndexOfMake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "make");
            int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
            int _columnIndexOfLicensePlate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licensePlate");
            int _columnIndexOfLicensePlateCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "licensePlateCountry");
            int _columnIndexOfOdometerValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "odometerValue");
            int _columnIndexOfIsTalveRaProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTalveRaProfile");
            int _columnIndexOfAdmissionDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "admissionDate");
            int _columnIndexOfEmissionClass = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emissionClass");
            int _columnIndexOfFuelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelType");
            int _columnIndexOfCostPerKm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "costPerKm");
            MotorcycleVehicleProfile _result = null;
            // step is called only once. If several rows carry the flag, only the first in SQLite's
            // unspecified order is mapped and the rest are ignored, because the SQL has no ORDER
            // BY.
            if (_stmt.step()) {
                String _tmpFuelType = null;
                // The id is read as SQLite's 64-bit integer and then narrowed to int.
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                // A NULL vehicleType is still passed to parseVehicleType, as null, so the
                // converter decides what a missing type becomes.
                if (_stmt.isNull(_columnIndexOfVehicleType)) {
                    _tmpVehicleTypeName = null;
                } else {
                    _tmpVehicleTypeName = _stmt.getText(_columnIndexOfVehicleType);
                }
                VehicleType _tmpVehicleType = DateVehicleTypeConverters.parseVehicleType(_tmpVehicleTypeName);
                // Booleans are stored as integers: 0 reads as false, and any other value, such as
                // 1 or 2, reads as true.
                boolean _tmpIsDefault = ((int) _stmt.getLong(_columnIndexOfIsDefault)) != 0;
                // Dimensions are read as double and then narrowed to float, so a stored 1.23456789
                // becomes about 1.2345679.
                float _tmpWeight = (float) _stmt.getDouble(_columnIndexOfWeight);
                float _tmpHeight = (float) _stmt.getDouble(_columnIndexOfHeight);
                float _tmpWidth = (float) _stmt.getDouble(_columnIndexOfWidth);
                float _tmpLength = (float) _stmt.getDouble(_columnIndexOfLength);
                boolean _tmpVisible = ((int) _stmt.getLong(_columnIndexOfVisible)) != 0;
                boolean _tmpAlwaysHasASpeedLimit = ((int) _stmt.getLong(_columnIndexOfAlwaysHasASpeedLimit)) != 0;
                if (_stmt.isNull(_columnIndexOfMake)) {
                    _tmpMake = null;
                } else {
                    _tmpMake = _stmt.getText(_columnIndexOfMake);
                }
                if (_stmt.isNull(_columnIndexOfModel)) {
                    _tmpModel = null;
                } else {
                    _tmpModel = _stmt.getText(_columnIndexOfModel);
                }
                // Each nullable text column checks isNull before getText, so SQL NULL reaches the
                // model as Java null.
                String _tmpLicensePlate = !_stmt.isNull(_columnIndexOfLicensePlate) ? _stmt.getText(_columnIndexOfLicensePlate) : null;
                // licensePlateCountry is read as an integer and has no isNull check, unlike the
                // text columns around it.
                int _tmpLicensePlateCountry = (int) _stmt.getLong(_columnIndexOfLicensePlateCountry);
                double _tmpOdometerValue = _stmt.getDouble(_columnIndexOfOdometerValue);
                boolean _tmpIsTalveRaProfile = ((int) _stmt.getLong(_columnIndexOfIsTalveRaProfile)) != 0;
                // A NULL admissionDate is passed to parseDate as null rather than skipped.
                Date _tmpAdmissionDate = DateVehicleTypeConverters.parseDate(_stmt.isNull(_columnIndexOfAdmissionDate) ? null : _stmt.getText(_columnIndexOfAdmissionDate));
                String _tmpEmissionClass = !_stmt.isNull(_columnIndexOfEmissionClass) ? _stmt.getText(_columnIndexOfEmissionClass) : null;
                if (!_stmt.isNull(_columnIndexOfFuelType)) {
                    _tmpFuelType = _stmt.getText(_columnIndexOfFuelType);
                }
                // costPerKm is read inline as the last argument. The argument order must match the
                // constructor exactly, because neighbouring parameters share types (four floats,
                // several strings), so a swap would still compile.
                _result = new MotorcycleVehicleProfile(_tmpId, _tmpVehicleType, _tmpIsDefault, _tmpWeight, _tmpHeight, _tmpWidth, _tmpLength, _tmpVisible, _tmpAlwaysHasASpeedLimit, _tmpMake, _tmpModel, _tmpLicensePlate, _tmpLicensePlateCountry, _tmpOdometerValue, _tmpIsTalveRaProfile, _tmpAdmissionDate, _tmpEmissionClass, _tmpFuelType, (float) _stmt.getDouble(_columnIndexOfCostPerKm));
            }
            return _result;
        } finally {
            // Closing in finally releases the statement even when a column lookup or a converter
            // throws partway through.
            _stmt.close();
        }
    }
}
