/*
 * When invoked with a connection, deletes the destinations rows whose destinationID matches. The
 * prepared statement is closed even if binding or stepping throws.
 */
package app.dao

import androidx.sqlite.SQLiteConnection

class DeleteDestinationById(private val destinationId: Long) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        val stmt = connection.prepare("DELETE FROM destinations WHERE destinationID = ?")
        
        try {
            var _argIndex = 1
            // Statement parameters are numbered from 1.
            stmt.bindLong(_argIndex, destinationId)
            stmt.step()
        } finally {
            stmt.close()
        }
    }

}
