/*
 * Runs a raw SQL statement on a connection. The RoomRawQuery's binding function fills the
 * arguments first, then each result row becomes an HmpRecord through RoadSpeedDaoImpl.readRoad.
 */
package app.dao

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import hmp.HmpRecord

@Suppress("ktlint:standard:property-naming", "removal")
internal class RawQueryRowsQuery(private val sql: String, private val query: RoomRawQuery, dao: RoadSpeedDaoImpl) : Function1<SQLiteConnection, List<HmpRecord?>> {
    override fun invoke(connection: SQLiteConnection): List<HmpRecord?> {
        return connection.prepare(sql).use { stmt ->
            query.getBindingFunction().invoke(stmt)

            val result = mutableListOf<HmpRecord?>()
            while (stmt.step()) {
                result.add(RoadSpeedDaoImpl.readRoad(stmt))
            }
            result
        }
    }
}
