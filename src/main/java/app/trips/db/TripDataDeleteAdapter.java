/*
 * Binds a GenerateTripData to a DELETE that matches rows by their from column, which is the only
 * value it binds.
 */
package app.trips.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import nl.talririx.triphistory.domain.model.GenerateTripData;

public final class TripDataDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object item) {
        GenerateTripData entity = (GenerateTripData) item;
        // A null from binds NULL. Since `from` = NULL is never true in SQL, such a delete removes
        // no rows.
        String from = entity.getFrom();
        if (from == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, from);
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // from is an SQL keyword, so the backticks are required around the column name.
        return "DELETE FROM `GenerateTripData` WHERE `from` = ?";
    }
}
