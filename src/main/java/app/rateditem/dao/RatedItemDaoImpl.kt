/*
 * Writes and reads rated_item rows through Room's connection API. Upsert stores a RatedReport
 * through an insert-then-update adapter pair. The two deletes remove rows older than a date, one
 * for country 1 and one for every other country, and findRatedItem reads one row by id. Dates go
 * in and out as ISO local date-time text through LocalDateTimeConverter, so SQLite compares them
 * as text in that format. Writes run in a transaction on a writable connection, and the read runs
 * read-only outside one.
 */
package app.rateditem.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import java.time.LocalDateTime
import nl.talririx.fmcore.data.model.reports.BaseReportType

@Suppress("UNCHECKED_CAST")
public class RatedItemDaoImpl(
    __db: RoomDatabase,
) : RatedItemDao {
    private val __db: RoomDatabase

    /**
     * Per Room's EntityUpsertAdapter, this tries the insert and falls back to the update when the
     * insert hits a unique conflict on id.
     */
    private val __upsertAdapterOfRatedItem: EntityUpsertAdapter<RatedReport>

    /** The upsert adapter, for the callers that write a rated item on a connection they hold. */
    internal val upsertAdapter: EntityUpsertAdapter<RatedReport> get() = __upsertAdapterOfRatedItem
    init {
        this.__db = __db
        RatedItemUpdateOrAbortAdapter()
        this.__upsertAdapterOfRatedItem = EntityUpsertAdapter<RatedReport>(
            RatedItemInsertAdapter(),
            RatedItemUpdateAdapter(),
        )
    }

    /**
     * Inside one transaction, the insert attempt and any fallback update commit together.
     */
    public override suspend fun upsert(item: RatedReport): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfRatedItem.upsert(_connection, item)
    }

    public override suspend fun deleteOlderThanInCountry(date: LocalDateTime): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM rated_item WHERE date < ? AND country = 1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // The date is bound in the same ISO text form the adapters write, so the < is
                // between like strings; for example, 2024-03-01T00:00:00 sorts below
                // 2024-03-01T08:30:00 and that row is removed.
                val _tmp: String = LocalDateTimeConverter.fromLocalDateTime(date)
                _stmt.bindText(_argIndex, _tmp)
                _stmt.step()
            }
        }

    /**
     * This uses the same cutoff for rows whose country is anything but 1. Since country is NOT
     * NULL, the two deletes together cover the whole table.
     */
    public override suspend fun deleteOlderThanInCountryNot(date: LocalDateTime): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM rated_item WHERE date < ? AND country != 1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                val _tmp: String = LocalDateTimeConverter.fromLocalDateTime(date)
                _stmt.bindText(_argIndex, _tmp)
                _stmt.step()
            }
        }

    /**
     * Returns null when no row has that id.
     */
    public override suspend fun findRatedItem(fmReportId: String): RatedReport? {
        val _sql: String = "SELECT * FROM rated_item WHERE id = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, fmReportId)
                // Column positions are looked up by name from SELECT *, and a missing column
                // throws instead of reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _result: RatedReport?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpType: BaseReportType
                    // The type column holds the enum name the adapters wrote, and a name not in
                    // BaseReportType makes valueOf throw.
                    _tmpType = BaseReportType.valueOf(_stmt.getText(_columnIndexOfType))
                    val _tmpCountry: Int
                    // Country is stored as INTEGER and narrowed back to Int, mirroring the toLong
                    // the adapters bind.
                    _tmpCountry = _stmt.getLong(_columnIndexOfCountry).toInt()
                    val _tmpDate: LocalDateTime
                    // The date is parsed with the same formatter that wrote it, so a stored date
                    // round-trips.
                    _tmpDate = LocalDateTime.parse(_stmt.getText(_columnIndexOfDate), LocalDateTimeConverter.ISO_FORMATTER)
                    _result = RatedReport(_tmpId,_tmpType,_tmpCountry,_tmpDate)
                } else {
                    _result = null
                }
                _result
            }
        }
    }
}
