/*
 * Launch task that runs on the IO dispatcher. It copies three bundled databases from assets when
 * needed and deletes invalid rated reports. It then reports completion on the main thread and
 * starts background speed camera updates. TaskFactory fills its dependencies, and the companion
 * holder builds the instance through that factory.
 */
package tasks

import android.annotation.SuppressLint
import app.lazy.SingletonHolder
import app.core.coroutines.launchInScope
import app.log2.AppLog
import app.task.LaunchTask
import nl.talririx.fmcore.managers.RatedReportDatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import localdb.AlertCodesDbHelper
import localdb.BaseDbHelper
import localdb.BelgiumRoadDataSource
import localdb.RoadDbHelper
import nl.talririx.fmcore.managers.speedcam.SpeedCamUpdateManager
import android.content.Context

class DatabaseLaunchTask : LaunchTask() {

    /**
     * All five lateinit fields must be set before onExecute runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryDbHelper: RoadDbHelper

    lateinit var secondaryDbHelper: BelgiumRoadDataSource

    lateinit var tertiaryDbHelper: AlertCodesDbHelper

    lateinit var speedCamManager: SpeedCamUpdateManager

    lateinit var dataSyncer: RatedReportDatabaseManager

    override fun getName(): String {
        return "DatabaseLaunchTask"
    }

    @SuppressLint("StaticFieldLeak")
    override fun onExecute() {
        launchInScope(Dispatchers.IO) {
            copyDatabase(primaryDbHelper)
            copyDatabase(secondaryDbHelper)
            copyDatabase(tertiaryDbHelper)
            dataSyncer.deleteAllInvalidReports()
            // finish(true) is called before the speed camera updates start, so completion is
            // reported without waiting for them.
            withContext(Dispatchers.Main) { finish(true) }
            speedCamManager.startUpdatingSpeedCamsInBackground()
        }
    }

    private fun copyDatabase(db: BaseDbHelper) {
        try {
            if (db.isCopyNeeded()) {
                db.copyFromAssets()
                AppLog.debug("Copying database for db helper: " + db.javaClass.simpleName)
            }
        } catch (e: Exception) {
            AppLog.error(AppLog.defaultTag(), "Exception while copying db: $e", e)
        }
    }

    class Factory(creator: (Context) -> DatabaseLaunchTask) :
        SingletonHolder<DatabaseLaunchTask>(creator)

    companion object {
        val factory = Factory(TaskFactory)
    }

}
