/*
 * Runs a prebuilt SQL string against a connection and returns the first column of every row as
 * text. Each argument is bound as text at positions 1, 2 and onward in list order. The SQL must
 * hold exactly as many placeholders as there are arguments. For the geo hash lookup, DISTINCT in
 * that SQL returns each report id only once.
 */
package app.data.avgspeed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class SelectReportIdsByGeoHashesQuery(sql: String, args: List<String>) : (SQLiteConnection) -> List<String> {
    val sql = sql
    val args = args
    override fun invoke(p1: SQLiteConnection): List<String> {
        val _stmt: SQLiteStatement = p1.prepare(sql)
        try {
            var _argIndex: Int = 1
            args.forEach { _item: String ->
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _result: MutableList<String> = mutableListOf<String>()
            while (_stmt.step()) {
                val _item_1: String
                _item_1 = _stmt.getText(0)
                _result.add(_item_1)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
