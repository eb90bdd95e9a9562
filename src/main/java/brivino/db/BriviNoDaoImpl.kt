/*
 * Implements BriviNoDao on a Room database. Write methods run through performSuspending inside a
 * write transaction, findByCountryId runs read-only without a transaction, and observeDisabled
 * returns a Flow that re-runs its query whenever the BriviNo table is invalidated. The insert and
 * update statement adapters are built once in init. The update path reaches the update adapter
 * through UpdateCrossingAction, which reads the field from this instance, so the field must stay
 * visible to that class. Booleans are stored as 1 or 0 and read back as true for any nonzero
 * value.
 */
package brivino.db

import androidx.sqlite.SQLiteConnection
import androidx.compose.foundation.layout.f1_2
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-signature")
public class BriviNoDaoImpl(
    __db: RoomDatabase,
) : BriviNoDao {
    public val __db: RoomDatabase

    public val __insertAdapterOfBriviNo: EntityInsertAdapter<BriviNo>

    public val __updateAdapterOfBriviNo: EntityDeleteOrUpdateAdapter<BriviNo>

    init {
        this.__db = __db
        this.__insertAdapterOfBriviNo =
            object : EntityInsertAdapter<BriviNo>() {
                // With INSERT OR REPLACE, an existing row that has the same countryId primary key
                // is removed, and the new row takes its place.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `BriviNo` (`countryId`,`disabled`,`timeOfCrossingBorder`) VALUES (?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: BriviNo,
                ) {
                    statement.bindLong(1, entity.countryId.toLong())
                    // A disabled value of true binds 1 and false binds 0, and ListDisabledQuery
                    // later selects the rows where this column equals 1.
                    val _tmp = if (entity.disabled) 1L else 0L
                    statement.bindLong(2, _tmp)
                    statement.bindLong(3, entity.timeOfCrossingBorder)
                }
            }
        this.__updateAdapterOfBriviNo =
            object : EntityDeleteOrUpdateAdapter<BriviNo>() {
                // Rows are matched by countryId only, so an entity whose countryId has no row
                // changes nothing. OR ABORT backs out this statement if a constraint is violated.
                override fun createQuery(): String =
                    "UPDATE OR ABORT `BriviNo` SET `countryId` = ?,`disabled` = ?,`timeOfCrossingBorder` = ? WHERE `countryId` = ?"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: BriviNo,
                ) {
                    val _tmp = entity.countryId.toLong()
                    statement.bindLong(1, _tmp)
                    val _tmp_1 = if (entity.disabled) 1L else 0L
                    statement.bindLong(2, _tmp_1)
                    statement.bindLong(3, entity.timeOfCrossingBorder)
                    // The same countryId fills both SET and WHERE. For countryId 31, parameters 1
                    // and 4 are both 31, so the key itself never changes.
                    statement.bindLong(4, _tmp)
                }
            }
    }

    public override suspend fun insert(entity: BriviNo) {
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { connection: SQLiteConnection -> f1_2(2, this, entity).invoke(connection) },
        )
    }

    public override suspend fun update(entity: BriviNo): Unit =
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = UpdateCrossingAction(this, entity),
        )

    /**
     * Every row is removed in one statement. On an empty table it succeeds and changes nothing.
     */
    public override suspend fun deleteAll(): Unit =
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
            block = { _connection ->
                val _stmt = _connection.prepare("DELETE FROM BriviNo")
                try {
                    _stmt.step()
                    Unit
                } finally {
                    // Closing in finally releases the statement even when step throws.
                    _stmt.close()
                }
            },
        )

    /**
     * Returns null when no row has this countryId.
     */
    public override suspend fun findByCountryId(countryId: Int): BriviNo? =
        performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
            block = FindByCountryQuery(countryId),
        )

    /**
     * The flow runs the query again each time the BriviNo table is invalidated and emits
     * the current disabled rows.
     */
    public override fun observeDisabled(): Flow<List<BriviNo>> {
        // Only changes to this table cause the query to run again and emit.
        val _tables = arrayOf("BriviNo")
        return createFlow(
            db = __db,
            inTransaction = false,
            tableNames = _tables,
            block = ListDisabledQuery(),
        )
    }
}
