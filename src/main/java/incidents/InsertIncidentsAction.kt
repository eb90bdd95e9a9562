/*
 * Inserts the held incidents on a supplied connection by delegating entirely to the DAO
 * implementation's insert adapter.
 */
package incidents

import androidx.sqlite.SQLiteConnection

class InsertIncidentsAction(
    private val daoImpl: IncidentDaoImpl,
    private val incidents: List<IncidentDto>,
) : (SQLiteConnection) -> Unit {
  override operator fun invoke(connection: SQLiteConnection) {
    daoImpl.__insertAdapterOfIncidentDto.insert(connection, incidents)
  }
}
