/*
 * Acts as a one-argument callback picked by kind. Kind 0 hands the database and configuration to
 * RoomDatabase.c. Other kinds delete rated_item rows older than the target date-time whose country
 * is 0, then return the number of rows removed.
 */
package androidx.room

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.Function1
import app.rateditem.dao.LocalDateTimeConverter

class g_2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
   public override fun invoke(p0: Any?): Any? {
      when (this.kind) {
         0 -> return RoomDatabase.c(this.target as RoomDatabase, p0 as DatabaseConfiguration)
         else -> {
            val before: LocalDateTime = this.target as LocalDateTime
            val connection: SQLiteConnection = p0 as SQLiteConnection
            val _stmt: SQLiteStatement = connection.prepare("DELETE FROM rated_item WHERE date < ? AND country = ?")

            try {
               // The date is bound as text, so the comparison is textual and relies on the
               // converter's format sorting in time order.
               _stmt.bindText(1, LocalDateTimeConverter.fromLocalDateTime(before))
               _stmt.bindLong(2, 0L)
               _stmt.step()
               // The count is read from the connection after step, so it reflects only this
               // DELETE.
               val changedRows: Int = getTotalChangedRows(connection)
               return changedRows
            } finally {
               _stmt.close()
            }
         }
      }
   }
}
