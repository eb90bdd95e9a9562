/*
 * Runs the DAO's update adapter for one entity on the given connection and serves as the block for
 * BriviNoDaoImpl.update.
 */
package brivino.db

import androidx.sqlite.SQLiteConnection

class UpdateCrossingAction(
    val dao: BriviNoDaoImpl,
    val entity: BriviNo,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.__updateAdapterOfBriviNo.handle(connection, entity)
    }
}
