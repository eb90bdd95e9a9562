/*
 * Exposes the injected DAO's observeDisabled() flow, unchanged, as the ids property.
 */
package app.crossing

import brivino.db.BriviNo
import brivino.db.BriviNoDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BriviNoRepository @Inject constructor(val dao: BriviNoDao) {
    val ids: Flow<List<BriviNo>> = dao.observeDisabled()
}
