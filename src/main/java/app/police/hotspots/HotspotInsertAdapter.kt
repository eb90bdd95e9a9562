/*
 * Supplies Room's insert adapter with the upsert statement for calviNo and the code that binds one
 * PoliceHotspotDto into it. PoliceHotspotDao_Impl uses it to insert a whole list.
 */
package app.police.hotspots

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class HotspotInsertAdapter : EntityInsertAdapter<PoliceHotspotDto>() {
    /**
     * OR REPLACE acts on the primary key (id, country). Inserting a DTO whose id and country match
     * an existing row deletes that row and writes the new one.
     */
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `calviNo` (`id`,`latitude`,`longitude`,`bearing1`,`bearing2`,`city`,`directionText`,`road`,`country`,`geoHash`,`deepGeoHash`,`hmp`,`count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Positions follow the column order in createQuery, 1 to 13. Nullable fields bind SQL NULL
     * rather than a default, so bearing1 = null puts NULL at position 4, and it reads back as
     * null.
     */
    public override fun bind(statement: SQLiteStatement, entity: PoliceHotspotDto) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        val _tmpBearing1: Double? = entity.bearing1
        if (_tmpBearing1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindDouble(4, _tmpBearing1)
        }
        val _tmpBearing2: Double? = entity.bearing2
        if (_tmpBearing2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, _tmpBearing2)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpCity)
        }
        val _tmpDirectionText: String? = entity.directionText
        if (_tmpDirectionText == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpDirectionText)
        }
        val _tmpRoad: String? = entity.road
        if (_tmpRoad == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpRoad)
        }
        // Int widens to Long here without loss.
        statement.bindLong(9, entity.country.toLong())
        statement.bindText(10, entity.geoHash)
        statement.bindText(11, entity.deepGeoHash)
        val _tmpHmp: Double? = entity.hmp
        if (_tmpHmp == null) {
            statement.bindNull(12)
        } else {
            statement.bindDouble(12, _tmpHmp)
        }
        statement.bindLong(13, entity.count.toLong())
    }
}
