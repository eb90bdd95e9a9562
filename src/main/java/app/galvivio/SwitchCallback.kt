/*
 * Single callback class that dispatches on kind. Kind 0 stores a picked Destination as the
 * dialog's target destination, kind 1 throws, and any other value runs a SQL delete of rated
 * items.
 */
package app.galvivio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.rateditem.dao.LocalDateTimeConverter
import java.time.LocalDateTime
import nl.talririx.fmcore.models.data.destinations.Destination

/**
 * Shared callback; [kind] selects which handler runs against [target].
 */
class SwitchCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val dialog = target as ManualTripDialog
                val destination = input as Destination
                // Returns Unit; input must be a non-null Destination, or the cast throws.
                dialog.loggingViewModel.toDestination.value = destination
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<IntSize>
                throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            }
            else -> {
                // Here target is the cutoff time and input is the open connection. The delete
                // removes rows older than the cutoff whose country is not 0, and the branch
                // returns the number of changed rows.
                val time = target as LocalDateTime
                val connection = input as SQLiteConnection
                val statement: SQLiteStatement =
                    connection.prepare("DELETE FROM rated_item WHERE date < ? AND country != ?")
                try {
                    statement.bindText(1, LocalDateTimeConverter.fromLocalDateTime(time))
                    statement.bindLong(2, 0)
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
        }
    }
}
