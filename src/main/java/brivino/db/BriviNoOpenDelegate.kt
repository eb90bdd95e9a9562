/*
 * Describes schema version 1 of the BriviNo database to Room. It creates and drops the table,
 * hooks up the invalidation tracker on open, and on validation checks that the BriviNo table on
 * disk has exactly the expected columns. The hash that createAllTables writes into
 * room_master_table is the same one passed to the constructor as identityHash.
 */
package brivino.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.talririx.content.data.border_crossing.db.BriviNoDatabase_Impl

@Suppress("ktlint:standard:property-naming", "ktlint:standard:argument-list-wrapping")
class BriviNoOpenDelegate(
    val database: BriviNoDatabase_Impl,
) : RoomOpenDelegate(
        version = 1,
        identityHash = "7a66bc1aa0c51a986c8a13ba94c2c25c",
        legacyIdentityHash = "773619e41022e84cfb7c4a9438389259",
    ) {
    /**
     * countryId is the primary key. This is what lets the DAO's INSERT OR REPLACE overwrite a row
     * and its UPDATE match a single row.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `BriviNo` (`countryId` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `timeOfCrossingBorder` INTEGER NOT NULL, PRIMARY KEY(`countryId`))",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        )
        // The fixed id 42 keeps a single row in the master table, and OR REPLACE overwrites that
        // row if it already exists.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a66bc1aa0c51a986c8a13ba94c2c25c')",
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only BriviNo is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `BriviNo`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Without this call, Flows built with createFlow, such as observeDisabled, would not learn
        // of changes to the table.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsBriviNo =
            buildMap {
                // true marks the column NOT NULL, and 1 is its position in the primary key. The
                // other columns pass 0 because they are not part of the key.
                put("countryId", TableInfo.Column("countryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                put("disabled", TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                put(
                    "timeOfCrossingBorder",
                    TableInfo.Column("timeOfCrossingBorder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
            }
        // The entity declares no foreign keys or indices, so both expected sets stay empty.
        val _foreignKeysBriviNo = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesBriviNo = mutableSetOf<TableInfo.Index>()
        val _infoBriviNo =
            TableInfo(
                "BriviNo",
                _columnsBriviNo,
                _foreignKeysBriviNo,
                _indicesBriviNo,
            )
        val _existingBriviNo = read(connection, "BriviNo")
        // Any difference in columns, types, nullability or key makes the schema invalid. The
        // message then shows the expected and found versions side by side.
        if (!_infoBriviNo.equals(_existingBriviNo)) {
            return ValidationResult(
                isValid = false,
                expectedFoundMsg =
                    "BriviNo(nl.talririx.content.data.border_crossing.db.BriviNo).\n Expected:\n" +
                        _infoBriviNo + "\n Found:\n" + _existingBriviNo,
            )
        }
        return ValidationResult(isValid = true, expectedFoundMsg = null)
    }
}
