/*
 * Maps a TrafficJamDto onto the twenty parameters of an INSERT OR REPLACE into trafficJams, so a
 * row whose key already exists is replaced. bind fills the parameters by position, in the column
 * order of createQuery. Nullable fields bind SQL NULL when absent, and the two string lists are
 * serialized to JSON with Gson.
 */
package app.db.trafficjam

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson

/**
 * Writes one TrafficJamDto row; alertCodes and geoHashes are stored as JSON string arrays, the
 * form QueryTrafficJams reads back.
 */
class TrafficJamInsertAdapter : EntityInsertAdapter<TrafficJamDto>() {
    /**
     * The positions used in bind must follow this column list; adding a column means changing
     * both.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `trafficJams` (`id`,`latitude`,`longitude`,`bearing1`,`bearing2`,`city`,`road`,`directionText`,`polylineJson`,`country`,`minutesDelay`,`optimalTime`,`actualTime`,`lengthInMeters`,`alertCodes`,`shouldSignal`,`freeText`,`additionalJson`,`geoHash`,`geoHashes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: TrafficJamDto) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        // let returns Unit for a non-null value, so the elvis binds NULL only when the field
        // itself is null.
        entity.bearing1?.let { statement.bindDouble(4, it) } ?: statement.bindNull(4)
        entity.bearing2?.let { statement.bindDouble(5, it) } ?: statement.bindNull(5)
        entity.city?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
        entity.road?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
        entity.directionText?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
        statement.bindText(9, entity.gpsPath)
        statement.bindLong(10, entity.countryId.toLong())
        statement.bindLong(11, entity.minutesDelay.toLong())
        entity.optimalTime?.let { statement.bindLong(12, it.toLong()) } ?: statement.bindNull(12)
        entity.actualTime?.let { statement.bindLong(13, it.toLong()) } ?: statement.bindNull(13)
        // The Float is widened to Double, because the statement binds reals as doubles.
        entity.lengthInMeters?.let { statement.bindDouble(14, it.toDouble()) } ?: statement.bindNull(14)
        statement.bindText(15, Gson().toJson(entity.alertCodes))
        // The Boolean is stored as the integer 1 or 0.
        statement.bindLong(16, if (entity.shouldSignal) 1L else 0L)
        entity.freeText?.let { statement.bindText(17, it) } ?: statement.bindNull(17)
        entity.additionalJson?.let { statement.bindText(18, it) } ?: statement.bindNull(18)
        statement.bindText(19, entity.geoHashString)
        // An empty list is written as the text "[]", not as NULL.
        statement.bindText(20, Gson().toJson(entity.geohashes))
    }
}
