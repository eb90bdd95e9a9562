/*
 * Loads the CarVehicleProfile row marked with isTalveRaProfile = 1 from a Room SQLite connection
 * and maps it to a CarVehicleProfile, or yields null when no row matches. The caller passes the
 * connection as the Function1 argument. invoke prepares the statement, looks up every column index
 * by name, steps once and converts each column to the type the constructor expects. The statement
 * is closed in a finally block, so it is released whether mapping succeeds or throws.
 */
package app.trips.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Date;

import app.db.converters.DateVehicleTypeConverters;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.VehicleType;

/**
 * Implementing Function1 lets code that holds a SQLiteConnection run this query; an argument of
 * any other type makes the cast in invoke throw ClassCastException.
 */
public final class TalveRaProfileQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        // SELECT * leaves column positions to the table layout, which is why each index is looked
        // up by name below instead of being assumed.
        String _sql = "SELECT * FROM CarVehicleProfile WHERE isTalveRaProfile = 1";
        SQLiteStatement _stmt = db.prepare(_sql);
        try {
            // All 21 indices are resolved before the first step, so a table lacking any of these
            // columns throws here before any row is read.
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
            int _columnIndexOfHasTrailer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasTrailer");
            int _columnIndexOfTrailerWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trailerWeight");
            CarVehicleProfile carVehicleProfile = null;
            // step is called only once: if several rows carry the flag, only the first one SQLite
            // returns is mapped and the rest are ignored. With no match the result stays null.
            if (_stmt.step()) {
                final CarVehicleProfile _result;
                final int _tmpId;
                // The id is read as a 64-bit long and narrowed to int, which keeps only the low 32
                // bits; a stored 4294967297 would become 1.
                _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                final VehicleType _tmpVehicleType;
                final String _tmp;
                // Nullable text columns are checked with isNull first, so a SQL NULL reaches the
                // converter as Java null instead of being read as text.
                if (_stmt.isNull(_columnIndexOfVehicleType)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfVehicleType);
                }
                // The converter receives the raw stored string, possibly null; how it treats null
                // or unknown text is decided inside DateVehicleTypeConverters.
                _tmpVehicleType = DateVehicleTypeConverters.parseVehicleType(_tmp);
                final boolean _tmpIsDefault;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
                // Booleans are stored as integers and any nonzero value counts as true, so 1 and 2
                // both give true and only 0 gives false.
                _tmpIsDefault = _tmp_1 != 0;
                final float _tmpWeight;
                // Numeric columns are read without an isNull check; under SQLite's rules a NULL
                // reads as 0, giving a weight of 0.0. The double is narrowed to float, so digits
                // beyond float precision are dropped.
                _tmpWeight = (float) (_stmt.getDouble(_columnIndexOfWeight));
                final float _tmpHeight;
                _tmpHeight = (float) (_stmt.getDouble(_columnIndexOfHeight));
                final float _tmpWidth;
                _tmpWidth = (float) (_stmt.getDouble(_columnIndexOfWidth));
                final float _tmpLength;
                _tmpLength = (float) (_stmt.getDouble(_columnIndexOfLength));
                final boolean _tmpVisible;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfVisible));
                _tmpVisible = _tmp_2 != 0;
                final boolean _tmpAlwaysHasASpeedLimit;
                final int _tmp_3;
                _tmp_3 = (int) (_stmt.getLong(_columnIndexOfAlwaysHasASpeedLimit));
                _tmpAlwaysHasASpeedLimit = _tmp_3 != 0;
                final String _tmpMake;
                if (_stmt.isNull(_columnIndexOfMake)) {
                    _tmpMake = null;
                } else {
                    _tmpMake = _stmt.getText(_columnIndexOfMake);
                }
                final String _tmpModel;
                if (_stmt.isNull(_columnIndexOfModel)) {
                    _tmpModel = null;
                } else {
                    _tmpModel = _stmt.getText(_columnIndexOfModel);
                }
                final String _tmpLicensePlate;
                if (_stmt.isNull(_columnIndexOfLicensePlate)) {
                    _tmpLicensePlate = null;
                } else {
                    _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate);
                }
                final int _tmpLicensePlateCountry;
                _tmpLicensePlateCountry = (int) (_stmt.getLong(_columnIndexOfLicensePlateCountry));
                final double _tmpOdometerValue;
                // The odometer value stays a double, unlike the float measurements above.
                _tmpOdometerValue = (_stmt.getDouble(_columnIndexOfOdometerValue));
                final boolean _tmpIsTalveRaProfile;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsTalveRaProfile));
                // Because of the WHERE clause every matched row holds 1 here, so this field is
                // true for any profile this query returns.
                _tmpIsTalveRaProfile = _tmp_4 != 0;
                final Date _tmpAdmissionDate;
                final String _tmp_5;
                if (_stmt.isNull(_columnIndexOfAdmissionDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _stmt.getText(_columnIndexOfAdmissionDate);
                }
                // Like the vehicle type, the admission date is parsed from stored text, and null
                // is passed through when the column is NULL.
                _tmpAdmissionDate = DateVehicleTypeConverters.parseDate(_tmp_5);
                final String _tmpEmissionClass;
                if (_stmt.isNull(_columnIndexOfEmissionClass)) {
                    _tmpEmissionClass = null;
                } else {
                    _tmpEmissionClass = _stmt.getText(_columnIndexOfEmissionClass);
                }
                final String _tmpFuelType;
                if (_stmt.isNull(_columnIndexOfFuelType)) {
                    _tmpFuelType = null;
                } else {
                    _tmpFuelType = _stmt.getText(_columnIndexOfFuelType);
                }
                final float _tmpCostPerKm;
                _tmpCostPerKm = (float) (_stmt.getDouble(_columnIndexOfCostPerKm));
                final boolean _tmpHasTrailer;
                final int _tmp_6;
                _tmp_6 = (int) (_stmt.getLong(_columnIndexOfHasTrailer));
                _tmpHasTrailer = _tmp_6 != 0;
                final int _tmpTrailerWeight;
                // Trailer weight is narrowed from long to int with the same 32-bit truncation as
                // the id.
                _tmpTrailerWeight = (int) (_stmt.getLong(_columnIndexOfTrailerWeight));
                // The arguments are positional, so their order must match the CarVehicleProfile
                // constructor's parameters; swapping two floats such as width and height would
                // compile yet store wrong values.
                _result = new CarVehicleProfile(_tmpId,_tmpVehicleType,_tmpIsDefault,_tmpWeight,_tmpHeight,_tmpWidth,_tmpLength,_tmpVisible,_tmpAlwaysHasASpeedLimit,_tmpMake,_tmpModel,_tmpLicensePlate,_tmpLicensePlateCountry,_tmpOdometerValue,_tmpIsTalveRaProfile,_tmpAdmissionDate,_tmpEmissionClass,_tmpFuelType,_tmpCostPerKm,_tmpHasTrailer,_tmpTrailerWeight);
                carVehicleProfile = _result;
            } else {
                carVehicleProfile = null;
            }
            return carVehicleProfile;
        } finally {
            // Closing in finally frees the prepared statement even when a column lookup or a
            // conversion throws.
            _stmt.close();
        }
    }
}
