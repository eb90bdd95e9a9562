/*
 * Reads every BriviNo row whose disabled column is 1 and returns those rows as entities.
 * observeDisabled passes it to createFlow, which calls it again after each change to the table.
 */
package brivino.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

@Suppress("ktlint:standard:class-naming")
class ListDisabledQuery : (SQLiteConnection) -> List<BriviNo> {
    override fun invoke(connection: SQLiteConnection): List<BriviNo> {
        // Only the exact value 1 matches, which is what the DAO's adapters bind for true.
        val _sql = "SELECT * FROM BriviNo WHERE disabled = 1"
        val _stmt = connection.prepare(_sql)
        try {
            val _columnIndexOfCountryId = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfDisabled = getColumnIndexOrThrow(_stmt, "disabled")
            val _columnIndexOfTimeOfCrossingBorder = getColumnIndexOrThrow(_stmt, "timeOfCrossingBorder")
            val _result = mutableListOf<BriviNo>()
            // Each step moves to the next row. When there are no disabled rows, the loop never
            // runs and an empty list is returned.
            while (_stmt.step()) {
                val _item: BriviNo
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpDisabled: Boolean
                _tmpDisabled = _stmt.getLong(_columnIndexOfDisabled).toInt() != 0
                val _tmpTimeOfCrossingBorder: Long
                _tmpTimeOfCrossingBorder = _stmt.getLong(_columnIndexOfTimeOfCrossingBorder)
                _item =
                    BriviNo(
                        countryId = _tmpCountryId,
                        disabled = _tmpDisabled,
                        timeOfCrossingBorder = _tmpTimeOfCrossingBorder,
                    )
                _result.add(_item)
            }
            // A new list is built on each call, so each emission of the Flow holds its own list.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
