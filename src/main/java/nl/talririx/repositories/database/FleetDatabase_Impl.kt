/*
 * Supplies the concrete FleetDatabase that Room wires up: the open delegate, invalidation
 * tracking, table clearing, converter registration and the list of auto-migrations. FleetCompany
 * is the only table it names, both for change tracking and for clearing. createOpenDelegate passes
 * this instance to FleetDatabaseOpenDelegate, which uses initInvalidationTracker to start tracking
 * on each open.
 */
package nl.talririx.repositories.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import db.FleetTypeConverters
import fleet.database.FleetDatabaseOpenDelegate
import fleet.db.FleetCompanyDao
import kotlin.reflect.KClass

public class FleetDatabase_Impl : FleetDatabase() {
  init {
    lazy { FleetCompanyDao() }
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return FleetDatabaseOpenDelegate(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty, so there are no shadow tables or views and only FleetCompany itself is
    // observed.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
      this,
      _shadowTablesMap,
      _viewTables,
      "FleetCompany",
    )
  }

  /** Lets the open delegate start the invalidation tracker on each open. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun clearAllTables() {
    // Clears only the FleetCompany table.
    super.performClear(false, "FleetCompany")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // FleetTypeConverters is registered with an empty list.
    _typeConvertersMap.put(FleetTypeConverters::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist, so schema changes rely on the manual migrations in
   * FleetDatabase.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is returned empty, so Room generates no automatic migrations.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
