/*
 * Builds a UsersAheadManagerImpl with timestamp -1 and starts an IO coroutine that refreshes its
 * users-ahead count from ReportsDataManager flows.
 */
package app.model2

import android.content.Context
import app.data.sync.ReportsDataManager
import app.fuel2.DataWarning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal object UsersAheadFactory : (Context) -> UsersAheadManagerImpl {
    override fun invoke(_context: Context): UsersAheadManagerImpl = UsersAheadManagerImpl()
        .apply {
            timestamp = -1
            CoroutineScope(Dispatchers.IO).launch {
                ReportsDataManager.dataWarningFlow.collectLatest {
                    if (it == DataWarning.NO_WARNING) {
                        updateUsersAhead(_context)
                    }
                }
                // Reached only after the dataWarningFlow collection above returns, since
                // collectLatest suspends until its flow completes.
                ReportsDataManager.updates.collectLatest {
                    updateUsersAhead(_context)
                    timestamp = -1
                }
            }
        }
}
