/*
 * Room database holding RatedReport rows at schema version 2, converting values through
 * LocalDateTimeConverter; ratedReportDao returns the DAO that Room generates.
 */
package nl.talririx.fmcore.data.databases.rateable;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.rateditem.dao.LocalDateTimeConverter;
import app.rateditem.dao.RatedReport;
import app.rateditem.dao.RatedItemDao;

@Database(
   entities = {RatedReport.class},
   version = 2,
   exportSchema = false
)
@TypeConverters({LocalDateTimeConverter.class})
public abstract class RatedReportDatabase extends RoomDatabase {
   public abstract RatedItemDao ratedReportDao();
}
