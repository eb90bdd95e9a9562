/*
 * Function object that builds a DatabaseLaunchTask from a Context and sets every lateinit
 * dependency the task reads in onExecute. DatabaseLaunchTask's singleton holder uses it as its
 * creator.
 */
package tasks

import android.content.Context
import nl.talririx.fmcore.managers.RatedReportDatabaseManager
import app.rateditem.dao.RatedReportDatabaseHolder
import localdb.AlertCodesDbHelper
import localdb.BelgiumRoadDataSource
import localdb.RoadDbHelper
import nl.talririx.fmcore.managers.speedcam.SpeedCamUpdateManager

object TaskFactory : (Context) -> DatabaseLaunchTask {
    override fun invoke(ctx: Context): DatabaseLaunchTask {
        val task = DatabaseLaunchTask()
        task.primaryDbHelper = RoadDbHelper(ctx)
        task.secondaryDbHelper = BelgiumRoadDataSource(ctx)
        task.tertiaryDbHelper = AlertCodesDbHelper(ctx)
        // The speed camera manager comes from its getInstance accessor, while each other helper is
        // constructed anew on every invoke.
        task.speedCamManager = SpeedCamUpdateManager.getInstance(ctx)
        task.dataSyncer = RatedReportDatabaseManager(
            RatedReportDatabaseHolder.getDatabase(ctx))
        return task
    }
}
