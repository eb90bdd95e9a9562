/*
 * Moves the schema from version 2 to 3 with an empty migrate body, so this step runs no SQL on the
 * connection.
 */
package nl.talririx.local_notifications.data.local.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "LocalVariableName", "FunctionName", "PropertyName", "LocalValName", "MemberVisibilityCanBePrivate"])
public class ScheduledNotificationsDatabase_AutoMigration_2_3_Impl : Migration(startVersion = 2, endVersion = 3) {
  public override fun migrate(connection: SQLiteConnection) {
  }
}
