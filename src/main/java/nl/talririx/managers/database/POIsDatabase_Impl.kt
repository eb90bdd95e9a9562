/*
 * Implements the POIsDatabase contract for Room: it hands Room an open delegate, an invalidation
 * tracker, the table-clearing and migration hooks, and one DAO. The tracker and clearAllTables
 * both act on the single PointOfInterest table. The DAO is created lazily on first use and then
 * shared for the life of this database object. No type converters, auto-migration specs or
 * auto-migrations are declared, so those hooks return empty collections.
 */
package nl.talririx.managers.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.POIsDatabaseOpenDelegate
import app.poi.PointOfInterestDao
import app.poi.PointOfInterestDaoImpl
import kotlin.reflect.KClass

class POIsDatabase_Impl : POIsDatabase() {
    
    /**
     * Lazy so the DAO is built only on the first poiDao() call; every later call returns that same
     * instance.
     */
    private val poiDaoLazy: Lazy<PointOfInterestDao> = lazy { PointOfInterestDaoImpl(this) }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val _openDelegate = POIsDatabaseOpenDelegate(this)
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // There are no shadow tables or views, so only changes to PointOfInterest notify
        // observers.
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "PointOfInterest"
        )
    }

    /** Lets the open delegate start the invalidation tracker on each open. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    public override fun clearAllTables() {
        performClear(false, "PointOfInterest")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(PointOfInterestDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    public override fun poiDao(): PointOfInterestDao = poiDaoLazy.value
}
