/*
 * Runs caller-supplied SQL and collects the first column of each result row as text, in row order,
 * into a new list.
 */
package app.db.trafficjam

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class QueryStringList(
    private val sql: String,
    private val args: List<String>,
) : (SQLiteConnection) -> ArrayList<String> {
    override fun invoke(connection: SQLiteConnection): ArrayList<String> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // Args bind as text to positions 1, 2 and onward in list order, so ["a", "b"] fills
            // the first two placeholders.
            for (_item: String in args) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _result: ArrayList<String> = ArrayList<String>()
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
