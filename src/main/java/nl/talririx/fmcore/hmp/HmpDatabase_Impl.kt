/*
 * Supplies Room's concrete implementation of HmpDatabase, handing Room the open delegate, an
 * invalidation tracker for the hmp table and the DAO. hmpDao returns one RoadSpeedDaoImpl per
 * database instance, created on its first call. No type converters, auto-migrations or migration
 * specs are declared.
 */
package nl.talririx.fmcore.hmp

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import app.dao.GeoHashDao
import app.dao.RoadSpeedDaoImpl

import hmp.HmpOpenDelegate

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ktlint:standard:class-naming"])
public class HmpDatabase_Impl : HmpDatabase() {

    /** Starts change tracking for the open delegate, which cannot reach Room's protected call. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)
    /**
     * lazy uses synchronized initialization by default, so concurrent first calls still share one
     * DAO.
     */
    private val _hmpDao: Lazy<GeoHashDao> =
        lazy {
            RoadSpeedDaoImpl(this)
        }

    public override fun createOpenDelegate(): RoomOpenDelegateMarker = HmpOpenDelegate(this)

    /**
     * The two empty maps mean no shadow tables and no views, so only changes to hmp are observed.
     */
    public override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            mutableMapOf<String, String>(),
            mutableMapOf<String, Set<String>>(),
            "hmp",
        )

    /**
     * Deletes every row of hmp, the only table this database declares.
     */
    public override fun clearAllTables(): Unit = performClear(false, "hmp")

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // GeoHashDao is registered with an empty list, so Room expects no converter instances for
        // it.
        _typeConvertersMap.put(GeoHashDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()

        return _autoMigrations
    }

    public override fun hmpDao(): GeoHashDao = _hmpDao.value
}
