/*
 * Room opens the points-of-interest database through this delegate, at schema version 3 with one
 * table, PointOfInterest. createAllTables creates that table, its unique index and Room's master
 * table, and stamps the identity hash into the master table. onOpen passes the connection to the
 * database's invalidation tracker, and onPreMigrate clears FTS sync triggers before a migration
 * runs. onValidateSchema builds the expected table description in code, reads the real table from
 * the connection and compares the two. It reports failure with both descriptions when anything
 * differs.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.talririx.managers.database.POIsDatabase_Impl

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public class POIsDatabaseOpenDelegate(
        private val database: POIsDatabase_Impl,
    ) : RoomOpenDelegate(
        3,
        "c619063835d47e6fa99d0800f3cde774",
        "8142a9367d2464506dddc5ec0e9c5428",
    ) {
        public override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `PointOfInterest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location` TEXT NOT NULL, `radius` REAL NOT NULL)")
            connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PointOfInterest_id_location` ON `PointOfInterest` (`id`, `location`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The row always uses id 42, and INSERT OR REPLACE overwrites it, so running this
            // again leaves one row holding the current hash.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c619063835d47e6fa99d0800f3cde774')")
        }

        public override fun dropAllTables(connection: SQLiteConnection) {
            // Only PointOfInterest is dropped. room_master_table and its stored hash stay in
            // place.
            connection.execSQL("DROP TABLE IF EXISTS `PointOfInterest`")
        }

        public override fun onCreate(connection: SQLiteConnection) {
        }

        public override fun onOpen(connection: SQLiteConnection) {
            database.initInvalidationTracker(connection)
        }

        public override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        public override fun onPostMigrate(connection: SQLiteConnection) {
        }

        public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            // Each entry must match the live column in type, nullability and primary-key position.
            // Position 1 marks id as the key, and 0 means location and radius are not part of the
            // key.
            val _columnsPointOfInterest: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
                .apply {
                    this["id"] = TableInfo.Column(
                        name = "id",
                        type = "INTEGER",
                        notNull = true,
                        primaryKeyPosition = 1,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    this["location"] = TableInfo.Column(
                        name = "location",
                        type = "TEXT",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                    this["radius"] = TableInfo.Column(
                        name = "radius",
                        type = "REAL",
                        notNull = true,
                        primaryKeyPosition = 0,
                        defaultValue = null,
                        createdFrom = TableInfo.CREATED_FROM_ENTITY
                    )
                }
            val _foreignKeysPointOfInterest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesPointOfInterest: MutableSet<TableInfo.Index> =
                mutableSetOf<TableInfo.Index>().apply {
                    add(
                        TableInfo.Index(
                            name = "index_PointOfInterest_id_location",
                            unique = true,
                            columns = listOf("id", "location"),
                            orders = listOf("ASC", "ASC")
                        )
                    )
                }
            val _infoPointOfInterest =
                TableInfo("PointOfInterest", _columnsPointOfInterest, _foreignKeysPointOfInterest, _indicesPointOfInterest)
            val _existingPointOfInterest =
                read(connection, "PointOfInterest")
            // TableInfo equality covers name, columns, foreign keys and indices. For example, a
            // location column created as nullable would differ in notNull and produce the
            // Expected/Found message.
            if (!(_infoPointOfInterest == _existingPointOfInterest)) {
                return RoomOpenDelegate.ValidationResult(
                    false,
                    "PointOfInterest(nl.talririx.models.data.talnelio.PointOfInterest).\n" +
                            " Expected:\n" + _infoPointOfInterest + "\n" +
                            " Found:\n" + _existingPointOfInterest
                )
            }
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }
