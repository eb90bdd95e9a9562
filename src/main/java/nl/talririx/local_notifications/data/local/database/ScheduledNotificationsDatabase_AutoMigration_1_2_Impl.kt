/*
 * Moves the schema from version 1 to 2 with an empty migrate body, so this step runs no SQL on the
 * connection.
 */
package nl.talririx.local_notifications.data.local.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "LocalVariableName", "FunctionName", "PropertyName", "LocalValName", "MemberVisibilityCanBePrivate"])
public class ScheduledNotificationsDatabase_AutoMigration_1_2_Impl : Migration(startVersion = 1, endVersion = 2) {
  public override fun migrate(connection: SQLiteConnection) {
  }
}
