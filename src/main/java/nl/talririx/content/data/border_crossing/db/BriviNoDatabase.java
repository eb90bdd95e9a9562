package nl.talririx.content.data.border_crossing.db;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import brivino.db.BriviNo;
import brivino.db.BriviNoDao;

/**
 * Version 1 with one entity. Room needs a higher version and a migration if the BriviNo
 * schema changes.
 */
@Database(entities = {BriviNo.class}, version = 1)
@StabilityInferred(parameters = 0)
public abstract class BriviNoDatabase extends RoomDatabase {
    public abstract BriviNoDao getBriviNoDao();

    // Null until assigned, so readers must handle null.
    public static BriviNoDatabase instance = null;
}
