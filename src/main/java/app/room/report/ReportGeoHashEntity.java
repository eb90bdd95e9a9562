/*
 * Room entity for table reportGeoHash with a four-column composite primary key.
 */
package app.room.report;

import androidx.room.Entity;

@Entity(tableName = "reportGeoHash", primaryKeys = {"reportId","reportType","geoHash","country"})
public final class ReportGeoHashEntity
{
}
