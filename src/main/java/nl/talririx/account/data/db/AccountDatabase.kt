/*
 * Room database over three account tables, built once and kept as a process-wide singleton.
 * instance() locks on the companion, then blocks on the IO dispatcher until the deferred SQLCipher
 * open-helper factory is ready. It hands the builder to RoomDatabaseEncryptor before building.
 * Later calls return the stored instance.
 */
package nl.talririx.account.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.rateditem.dao.LocalDateTimeConverter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import nl.talririx.account.data.db.dao.AccountDao
import nl.talririx.account.data.db.encryption.RoomDatabaseEncryptor
import nl.talririx.account.data.db.model.AccountEntity
import nl.talririx.account.data.db.model.AccountSettingsEntity
import nl.talririx.account.data.db.model.AccountStatisticsEntity
import nl.talririx.account.data.db.type_converter.StringListTypeConverter

@TypeConverters(
    LocalDateTimeConverter::class,
    StringListTypeConverter::class
)
@Database(
    entities = [
        AccountEntity::class,
        AccountSettingsEntity::class,
        AccountStatisticsEntity::class
    ],
    version = 1,
    exportSchema = true
)
abstract class AccountDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    companion object {

        /**
         * Assigned only inside the synchronized block; the isInitialized check keeps it from being
         * read before the first build.
         */
        private lateinit var INSTANCE: AccountDatabase

        /**
         * Synchronized so that concurrent first calls build only one database; once it is built,
         * later calls ignore both arguments.
         */
        fun instance(context: Context, supportFactory: Deferred<SupportOpenHelperFactory>): AccountDatabase = synchronized(this) { runBlocking(Dispatchers.IO) {
            if (!::INSTANCE.isInitialized) {
                // The SQLCipher native library has to be loaded before the encrypted database is opened
                System.loadLibrary("sqlcipher")

                val builderFactory = supportFactory.await()
                // With destructive fallback, Room drops and recreates the tables when no migration
                // path exists, so raising the version without a Migration loses the stored
                // accounts.
                RoomDatabaseEncryptor<AccountDatabase>(builderFactory).encrypt(
                    Room.databaseBuilder(
                        context.applicationContext,
                        AccountDatabase::class.java,
                        "account_db.db"
                    ).fallbackToDestructiveMigration(true)
                ).let { builder -> INSTANCE = builder.build() }
            }

            return@runBlocking INSTANCE
        } }
    }
}
