/*
 * Concrete Room database for max speeds, linking the open delegate, change tracker and DAO to the
 * abstract MaxSpeedDatabase. Room creates it when buildDatabase calls build, then uses
 * createOpenDelegate and createInvalidationTracker while opening. Only the maxSpeed table is
 * tracked and cleared, the DAO is listed with no required converter classes, and no
 * auto-migrations are declared.
 */
package nl.talririx.fmcore.data.databases.max_speed

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.maxspeed.db.MaxSpeedDao
import app.maxspeed.db.MaxSpeedDaoImpl
import app.maxspeed.db.MaxSpeedOpenDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "LocalVariableName",
    "REDUNDANT_PROJECTION", "REDUNDANT_NULLABLE", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "UNUSED_VARIABLE", "PackageDirectoryMismatch",
)
class MaxSpeedDatabase_Impl : MaxSpeedDatabase() {

    /** Starts change tracking for the open delegate, which cannot reach Room's protected call. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)
  /**
   * Built on first use and then reused, so each database instance owns exactly one DAO.
   */
  private val _maxSpeedDao: Lazy<MaxSpeedDao> = lazy {
    MaxSpeedDaoImpl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker = MaxSpeedOpenDelegate(this)

  /**
   * Empty maps mean no shadow tables or views, so only changes to maxSpeed notify observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mapOf(),
      mapOf(),
      "maxSpeed")

  public override fun clearAllTables() {
    // The false flag tells Room the table has no foreign keys to handle during the delete.
    super.performClear(false, "maxSpeed")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MaxSpeedDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getMaxSpeedDao(): MaxSpeedDao = _maxSpeedDao.value

  internal companion object {
    public const val INITIAL_FLAGS: Int = 0
  }
}
