/*
 * Stores CommuteInformation rows in the CommuteInformation table through Room. Three adapters each
 * pair an SQL statement with the binding of an entity's fields. The suspend methods run them on a
 * database connection, and getAll runs a caller-built query, mapping each row through
 * readCommuteInformation. The start date, written as Gson JSON text, is what delete and update
 * match rows by.
 */
package commute.storage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import commute.CommuteInformation
import com.google.gson.Gson
import java.util.Calendar
import nl.talririx.fmcore.data.enums.DestinationGroup

// Room implementation of CommuteInformationDao; dates are stored as Gson JSON, groups by enum name.
class CommuteInformationDao_Impl(val db: RoomDatabase) : TripDao() {

  val insertAdapter: EntityInsertAdapter<CommuteInformation> =
    object : EntityInsertAdapter<CommuteInformation>() {
      // Placeholder 1 gets the date JSON and placeholder 2 the group name. INSERT OR REPLACE
      // replaces a row that clashes on a unique key instead of failing.
      override fun bind(statement: SQLiteStatement, entity: CommuteInformation) {
        val startDate = entity.startDate
        statement.bindText(1, Gson().toJson(startDate))
        statement.bindText(2, destinationGroupToString(entity.startLocationGroup))
      }

      override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CommuteInformation` (`startDate`,`startLocationGroup`) VALUES (?,?)"
    }

  val deleteAdapter: EntityDeleteOrUpdateAdapter<CommuteInformation> =
    object : EntityDeleteOrUpdateAdapter<CommuteInformation>() {
      override fun bind(statement: SQLiteStatement, entity: CommuteInformation) {
        val startDate = entity.startDate
        // Matching compares stored text, so a date only finds its row if Gson writes exactly the
        // JSON it wrote on insert.
        statement.bindText(1, Gson().toJson(startDate))
      }

      override fun createQuery(): String =
        "DELETE FROM `CommuteInformation` WHERE `startDate` = ?"
    }

  val updateAdapter: EntityDeleteOrUpdateAdapter<CommuteInformation> =
    object : EntityDeleteOrUpdateAdapter<CommuteInformation>() {
      override fun bind(statement: SQLiteStatement, entity: CommuteInformation) {
        val startDate = entity.startDate
        statement.bindText(1, Gson().toJson(startDate))
        statement.bindText(2, destinationGroupToString(entity.startLocationGroup))
        // Placeholders 1 and 3 hold the same date, so the row is found by its own date and SET
        // writes that date back unchanged; only the group really changes.
        statement.bindText(3, Gson().toJson(startDate))
      }

      override fun createQuery(): String =
        "UPDATE OR ABORT `CommuteInformation` SET `startDate` = ?,`startLocationGroup` = ? WHERE `startDate` = ?"
    }

  /**
   * Columns are looked up by name, so a raw query may return them in any order; a missing column
   * throws IllegalStateException.
   */
  fun readCommuteInformation(statement: SQLiteStatement): CommuteInformation {
    val startDateIndex = getColumnIndex(statement, "startDate")
    val startLocationGroupIndex = getColumnIndex(statement, "startLocationGroup")
    if (startDateIndex == -1) {
      throw IllegalStateException("Missing column 'startDate' for a NON-NULL value, column not found in result.")
    }
    val startDateText = statement.getText(startDateIndex)
    val startDate: Calendar = Gson().fromJson(startDateText, Calendar::class.java)
    if (startLocationGroupIndex == -1) {
      throw IllegalStateException("Missing column 'startLocationGroup' for a NON-NULL value, column not found in result.")
    }
    val startLocationGroupText = statement.getText(startLocationGroupIndex)
    // The stored text must equal an enum name exactly; anything else, such as "home", throws and
    // fails the whole getAll call.
    val startLocationGroup = when (startLocationGroupText) {
      "TERMINAL" -> DestinationGroup.TERMINAL
      "HOME" -> DestinationGroup.HOME
      "WORK" -> DestinationGroup.WORK
      "OTHER" -> DestinationGroup.OTHER
      "CONTACTS" -> DestinationGroup.CONTACTS
      "UNKNOWN" -> DestinationGroup.UNKNOWN
      "FAVORITES" -> DestinationGroup.FAVORITES
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + startLocationGroupText)
    }
    return CommuteInformation(startDate, startLocationGroup)
  }

  /**
   * This when is exhaustive, so a new DestinationGroup constant breaks compilation here, while
   * readCommuteInformation would only reject it at runtime; add the case in both.
   */
  fun destinationGroupToString(group: DestinationGroup): String = when (group) {
    DestinationGroup.OTHER -> "OTHER"
    DestinationGroup.HOME -> "HOME"
    DestinationGroup.WORK -> "WORK"
    DestinationGroup.TERMINAL -> "TERMINAL"
    DestinationGroup.UNKNOWN -> "UNKNOWN"
    DestinationGroup.FAVORITES -> "FAVORITES"
    DestinationGroup.CONTACTS -> "CONTACTS"
  }

  override suspend fun delete(vararg location: CommuteInformation) {
    // Uses a writable connection inside one transaction: each entity is deleted by its date, and a
    // failure rolls back all the deletes.
    performSuspending(db, false, true) { connection ->
      deleteAdapter.handleMultiple(connection, location)
    }
  }

  /**
   * Every row the caller's query returns must carry both columns. The statement is closed in
   * finally even if binding or reading throws.
   */
  override suspend fun getAll(query: SimpleSQLiteQuery): List<CommuteInformation> {
    val rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val sql = rawQuery.sql
    return performSuspending(db, true, false) { connection ->
      val statement = connection.prepare(sql)
      try {
        rawQuery.getBindingFunction().invoke(statement)
        val result = ArrayList<CommuteInformation>()
        while (statement.step()) {
          result.add(readCommuteInformation(statement))
        }
        result
      } finally {
        statement.close()
      }
    }
  }

  override suspend fun insert(vararg location: CommuteInformation) {
    performSuspending(db, false, true) { connection ->
      insertAdapter.insert(connection, location)
    }
  }

  override suspend fun update(location: CommuteInformation) {
    performSuspending(db, false, true) { connection ->
      updateAdapter.handle(connection, location)
    }
  }
}
