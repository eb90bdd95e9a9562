/*
 * Gives Room the version-1 schema of the commute database: how to create and drop its table, what
 * to run on open and before migration, and how to check the table on disk against the entity. Room
 * stores the identity hash in room_master_table and compares it on later opens to detect a changed
 * schema. The hash written in createAllTables must therefore stay equal to identityHash.
 */
package app.commute

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.talririx.features.navigate_automatically.data.database.CommuteInformationDatabase_Impl

public class CommuteInformationOpenDelegate(
  public val database: CommuteInformationDatabase_Impl,
) :
  RoomOpenDelegate(
    version = 1,
    identityHash = "82bac7a9187076562f5f7cfc3022a858",
    legacyIdentityHash = "854c769f6837163e5b3e6466b441cc06",
  ) {
  override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `CommuteInformation` (`startDate` TEXT NOT NULL, `startLocationGroup` TEXT NOT NULL, PRIMARY KEY(`startDate`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82bac7a9187076562f5f7cfc3022a858')")
  }

  /**
   * Only CommuteInformation is dropped; room_master_table stays in place.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `CommuteInformation`")
  }

  override fun onCreate(connection: SQLiteConnection) {
  }

  override fun onOpen(connection: SQLiteConnection) {
    // Sets up the invalidation tracker on this connection so that queries observing
    // CommuteInformation are told about writes.
    database.initInvalidationTracker(connection)
  }

  override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  override fun onPostMigrate(connection: SQLiteConnection) {
  }

  override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsCommuteInformation: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The Column arguments are name, type, not-null, primary-key position and default. startDate
    // is key column 1, and the 0 for startLocationGroup means it is not part of the key.
    _columnsCommuteInformation.put("startDate", TableInfo.Column("startDate", "TEXT", true, 1,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCommuteInformation.put("startLocationGroup", TableInfo.Column("startLocationGroup",
        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCommuteInformation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCommuteInformation: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoCommuteInformation: TableInfo = TableInfo("CommuteInformation",
        _columnsCommuteInformation, _foreignKeysCommuteInformation, _indicesCommuteInformation)
    val _existingCommuteInformation: TableInfo = read(connection, "CommuteInformation")
    // Any difference in columns, types, nullability, key, foreign keys or indices fails
    // validation. The failure message lists both the expected and the found table info.
    if (!_infoCommuteInformation.equals(_existingCommuteInformation)) {
      return ValidationResult(false, """
            |CommuteInformation(nl.talririx.features.navigate_automatically.model.CommuteInformation).
            | Expected:
            |""".trimMargin() + _infoCommuteInformation + """
            |
            | Found:
            |""".trimMargin() + _existingCommuteInformation)
    }
    return ValidationResult(true, null)
  }
}
