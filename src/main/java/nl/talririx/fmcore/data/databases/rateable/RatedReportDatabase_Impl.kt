/*
 * Concrete RatedReportDatabase that binds the single rated_item table to its DAO and to Room's
 * change tracking. The open delegate receives this database so it can call initInvalidationTracker
 * on each connection it opens. The DAO is built once, on the first ratedReportDao call.
 */
package nl.talririx.fmcore.data.databases.rateable

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.rateditem.dao.RatedItemDao
import app.rateditem.dao.RatedItemDaoImpl
import app.rateditem.dao.RatedReportOpenDelegate
import kotlin.reflect.KClass

class RatedReportDatabase_Impl : RatedReportDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one DAO bound
     * to this database.
     */
    private val ratedItemDao: Lazy<RatedItemDao> = lazy { RatedItemDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegateMarker = RatedReportOpenDelegate(this)

    /**
     * The two empty maps declare no shadow tables and no views, so rated_item is the only table
     * watched for changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            mutableMapOf<String, String>(),
            mutableMapOf<String, Set<String>>(),
            "rated_item",
        )

    override fun clearAllTables() {
        performClear(false, "rated_item")
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply { put(RatedItemDao::class, listOf()) }

    override fun ratedReportDao(): RatedItemDao = ratedItemDao.value

    /** Lets the open delegate start change tracking on each opened connection. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
