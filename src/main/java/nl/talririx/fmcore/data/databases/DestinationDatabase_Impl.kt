/*
 * Concrete Room database for destinations, wiring the open delegate, change tracker and DAO to the
 * abstract DestinationDatabase. Room instantiates it when the builder runs, then calls
 * createOpenDelegate and createInvalidationTracker while opening. getDestinationDao hands out one
 * DAO created on first use. Only the destinations table is tracked and cleared, the DAO is listed
 * with no required converter classes, and no auto-migrations are declared.
 */
package nl.talririx.fmcore.data.databases

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.dao.DestinationDao
import app.dao.DestinationDaoImpl
import app.database2.DestinationOpenDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "LocalVariableName",
    "REDUNDANT_PROJECTION", "REDUNDANT_NULLABLE", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "UNUSED_VARIABLE", "PackageDirectoryMismatch",
)
class DestinationDatabase_Impl : DestinationDatabase() {

    /** Starts change tracking for the open delegate, which cannot reach Room's protected call. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)
  /**
   * Lazy, so the DAO is built once on first request and shared by all callers of this database
   * instance.
   */
  private val _destinationDao: Lazy<DestinationDao> = lazy {
    DestinationDaoImpl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker = DestinationOpenDelegate(this)

  /**
   * The two empty maps mean no shadow tables and no views, so changes are watched on destinations
   * alone.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mapOf(),
      mapOf(),
      "destinations")

  public override fun clearAllTables() {
    // The false flag tells Room there are no foreign keys to handle while deleting the rows.
    super.performClear(false, "destinations")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DestinationDao::class, emptyList())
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

  public override fun getDestinationDao(): DestinationDao = _destinationDao.value

  internal companion object {
    public const val INITIAL_FLAGS: Int = 0
  }
}
