/*
 * Puts two actions behind one Function1, chosen by kind. Kind 0 counts the rows of the
 * Parking4411ZoneGeoHash table on the given SQLite connection. Any other kind takes a Boolean and
 * returns Unit.
 */
package app.parking.geohash;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao_Impl;

import kotlin.Unit;

public final class ZoneGeoHashDispatchAction implements Function1 {
    /**
     * Fixed at construction; it selects the branch in invoke.
     */
    public final int kind;

    public ZoneGeoHashDispatchAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Returns 0L when the query yields no row; the finally block closes the statement
                // even if step or getLong throws.
                androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM Parking4411ZoneGeoHash"); try { return statement.step() ? statement.getLong(0) : 0L; } finally { statement.close(); }
            default:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
