package nl.talririx.content.data.border_crossing.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import brivino.db.BriviNoDao
import brivino.db.BriviNoDaoImpl
import brivino.db.BriviNoOpenDelegate
import kotlin.reflect.KClass

/**
 * Room database with a single table, "BriviNo", and no views, shadow tables,
 * auto-migrations or type converters.
 */
class BriviNoDatabase_Impl : BriviNoDatabase() {
    /**
     * The DAO is built on the first getBriviNoDao call and then reused; the default lazy is
     * synchronized, so threads share one instance.
     */
    private val daoLazy = lazy { BriviNoDaoImpl(this) }

    override fun clearAllTables() {
        // Removes every row from the only table.
        performClear(false, "BriviNo")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        return ArrayList<Migration>()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "BriviNo")
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return BriviNoOpenDelegate(this)
    }


    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The DAO is registered with an empty converter list.
        _typeConvertersMap[BriviNoDao::class] = emptyList()
        return _typeConvertersMap
    }

    override fun getBriviNoDao(): BriviNoDao = daoLazy.value

    /** For the open delegate: observers are notified of changes to the table on every open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
