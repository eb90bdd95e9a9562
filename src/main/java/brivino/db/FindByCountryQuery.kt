/*
 * Looks up the single BriviNo row with a given countryId and maps it to an entity, or returns null
 * when no such row exists. It is a function object so that the DAO can pass it to
 * performSuspending as the read-only block.
 */
package brivino.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

@Suppress("ktlint:standard:class-naming")
class FindByCountryQuery(
    val countryId: Int,
) : (SQLiteConnection) -> BriviNo? {
    override fun invoke(connection: SQLiteConnection): BriviNo? {
        val _sql = "SELECT * FROM BriviNo WHERE countryId = ? LIMIT 1"
        val _stmt = connection.prepare(_sql)
        try {
            var _argIndex = 1
            // Binding 31 here selects only the row whose key is 31, and LIMIT 1 stops after the
            // first match.
            _stmt.bindLong(_argIndex, countryId.toLong())
            // Throws if the result set lacks the column, which happens when the table no longer
            // matches the entity.
            val _columnIndexOfCountryId = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfDisabled = getColumnIndexOrThrow(_stmt, "disabled")
            val _columnIndexOfTimeOfCrossingBorder = getColumnIndexOrThrow(_stmt, "timeOfCrossingBorder")
            val _result: BriviNo?
            if (_stmt.step()) {
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpDisabled: Boolean
                // Any nonzero value reads as true, so a stored 1 or 2 both give disabled = true.
                _tmpDisabled = _stmt.getLong(_columnIndexOfDisabled).toInt() != 0
                val _tmpTimeOfCrossingBorder: Long
                _tmpTimeOfCrossingBorder = _stmt.getLong(_columnIndexOfTimeOfCrossingBorder)
                _result =
                    BriviNo(
                        countryId = _tmpCountryId,
                        disabled = _tmpDisabled,
                        timeOfCrossingBorder = _tmpTimeOfCrossingBorder,
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally frees the statement whether a row was found, none was found, or a
            // read threw.
            _stmt.close()
        }
    }
}
