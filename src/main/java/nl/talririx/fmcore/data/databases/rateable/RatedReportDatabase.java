package nl.talririx.fmcore.data.databases.rateable;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import flow.transform.FlowCombiner;

import app.rateditem.dao.LocalDateTimeConverter;
import app.rateditem.dao.RatedItem;
import app.rateditem.dao.RatedItemDao;

/**
 * Schema version 2. Room rejects opening a database whose entities changed without a version bump.
 */
@Database(
   entities = {RatedItem.class},
   version = 2,
   exportSchema = false
)
@TypeConverters({FlowCombiner.class, LocalDateTimeConverter.class})
public abstract class RatedReportDatabase extends RoomDatabase {
   // Room generates the implementation of this DAO accessor.
   public abstract RatedItemDao ratedReportDao();
}
