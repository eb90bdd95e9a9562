/*
 * Adapts a database query to a Function1: invoke casts its argument to a SQLiteConnection and
 * returns ZoneGeoHashDao_Impl.queryAllZoneGeoHashes for it.
 */
package app.parking.geohash;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao_Impl;

public final class ZoneGeoHashLookupAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Any argument other than a connection throws ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        return ZoneGeoHashDao_Impl.queryAllZoneGeoHashes(connection);
    }
}
