/*
 * Binds an FMTrip to the 21 placeholders of an INSERT OR REPLACE statement, in the exact order of
 * the column list in createQuery. Nullable strings bind NULL when absent, and dates are formatted
 * by TripTypeConverters.formatDate. Numeric fields bind as REAL. The two address objects, the
 * speed-trap event list and the vehicle metadata are stored as JSON text produced by Gson, and the
 * type field is stored as its toString text.
 */
package app.trips.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import java.util.List;

import app.db.converters.TripTypeConverters;
import nl.talririx.triphistory.domain.model.FMTrip;
import nl.talririx.triphistory.domain.model.SpeedTrapEvent;

public final class TripInsertAdapter extends EntityInsertAdapter {

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object item) {
        FMTrip entity = (FMTrip) item;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, entity.getId());
        }
        if (entity.getVersion() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getVersion());
        }
        if (entity.getClientID() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getClientID());
        }
        // formatDate's result is bound as text directly, with no NULL branch, so these four date
        // columns expect a string for every trip.
        statement.bindText(4, TripTypeConverters.INSTANCE.formatDate(entity.getStartTime()));
        statement.bindText(5, TripTypeConverters.INSTANCE.formatDate(entity.getEndTime()));
        if (entity.getStartAddress() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getStartAddress());
        }
        FMTrip.TripAddress startAddressObj = entity.getStartAddressObj();
        // A new Gson is built for each JSON field. Gson turns a null object into the text null, so
        // a missing address is stored as that four-letter text in column 7 rather than as SQL
        // NULL.
        String value = new Gson().toJson(startAddressObj);
        if (value == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, value);
        }
        if (entity.getEndAddress() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getEndAddress());
        }
        FMTrip.TripAddress endAddressObj = entity.getEndAddressObj();
        String value2 = new Gson().toJson(endAddressObj);
        if (value2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, value2);
        }
        statement.bindDouble(10, entity.getDistanceKm());
        statement.bindDouble(11, entity.getOdoMeterStart());
        statement.bindDouble(12, entity.getOdoMeterStop());
        List<SpeedTrapEvent> speedTrapEvents = entity.getSpeedTrapEvents();
        // The event list becomes a JSON array: an empty list gives [] and two events give an array
        // of two objects.
        String value3 = new Gson().toJson(speedTrapEvents);
        if (value3 == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, value3);
        }
        FMTrip.VehicleMetaData vehicleMetaData = entity.getVehicleMetaData();
        String value4 = new Gson().toJson(vehicleMetaData);
        if (value4 == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, value4);
        }
        statement.bindDouble(15, entity.getTotalCost());
        if (entity.getPolyline() == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, entity.getPolyline());
        }
        statement.bindText(17, TripTypeConverters.INSTANCE.formatDate(entity.getCreated()));
        statement.bindText(18, TripTypeConverters.INSTANCE.formatDate(entity.getUpdated()));
        FMTrip.Type type = entity.getType();
        // A null type binds NULL; otherwise the text returned by toString is stored, so reading
        // the row back relies on parsing that same text.
        String name = type != null ? type.toString() : null;
        if (name == null) {
            statement.bindNull(19);
        } else {
            statement.bindText(19, name);
        }
        statement.bindDouble(20, entity.getPrivateDetourDistanceKm());
        if (entity.getNote() == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, entity.getNote());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE makes an insert whose key conflicts with an existing row remove the old row
        // and write the new one. The 21 placeholder positions follow this column order one for
        // one, and the bind indexes above depend on it.
        return "INSERT OR REPLACE INTO `FMTrip` (`id`,`version`,`clientID`,`startTime`,`endTime`,`startAddress`,`startAddressObj`,`endAddress`,`endAddressObj`,`distanceKm`,`odoMeterStart`,`odoMeterStop`,`speedTrapEvents`,`vehicleMetaData`,`totalCost`,`polyline`,`created`,`updated`,`type`,`privateDetourDistanceKm`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
