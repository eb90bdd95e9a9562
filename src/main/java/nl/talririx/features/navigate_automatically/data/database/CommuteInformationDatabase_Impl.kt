/*
 * Implements the Room database for the single "CommuteInformation" table. It hands out one lazily
 * built DAO and builds the invalidation tracker for that table, and clearAllTables empties it. It
 * reports that no type converters, auto-migration specs or auto-migrations are needed. Opening is
 * handed to CommuteInformationOpenDelegate, which receives this instance and can reach the tracker
 * through initInvalidationTracker.
 */
package nl.talririx.features.navigate_automatically.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.commute.CommuteInformationOpenDelegate
import kotlin.reflect.KClass
import commute.storage.CommuteInformationDao_Impl as CommuteDao_Impl
import commute.storage.TripDao
import androidx.sqlite.SQLiteConnection

class CommuteInformationDatabase_Impl : CommuteInformationDatabase() {
    /**
     * Built on the first getCommuteDao call and reused after that. Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance.
     */
    private val commuteDaoLazy =
        lazy {
            CommuteDao_Impl(this)
        }

    override fun getCommuteDao(): TripDao
        = commuteDaoLazy.value

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because no shadow tables or views are tracked for this table.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "CommuteInformation")
    }

    override fun clearAllTables() {
        // Passes false for foreign-key handling, and the one table name.
        super.performClear(false, "CommuteInformation")
    }

    /**
     * TripDao maps to an empty list, so no type converter has to be supplied for it.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>().apply { put(TripDao::class, listOf()) }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf<Migration>()

    override fun createOpenDelegate(): RoomOpenDelegateMarker = CommuteInformationOpenDelegate(this)

    /** For the open delegate: observers are notified of table changes on every open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
