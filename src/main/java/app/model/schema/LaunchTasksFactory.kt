/*
 * Builds a LaunchTaskManager that holds the app's startup tasks, registered in a fixed order. One
 * shared factory is exposed through the companion object, and every call creates a new manager.
 */
package app.model.schema

import galnomex.AppPreferenceLaunchTask
import galnomex.UserGalnoMexTask
import android.content.Context
import app.config.ConfigLaunchTask
import app.tasks2.EnvironmentalZoneLaunchTask
import app.whatsnew4.WhatsNewConfigService
import launch.LaunchTaskManager
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import tasks.DatabaseLaunchTask

class LaunchTasksFactory : (Context) -> LaunchTaskManager {
    companion object {
        val instance = LaunchTasksFactory()
    }

    /**
     * The seven tasks are added in this order. Most come from singletons or factories that take
     * the context, but the environmental zone task is built anew on every call.
     */
    override fun invoke(context: Context): LaunchTaskManager {
        val manager = LaunchTaskManager()
        manager.addLaunchTask(DatabaseLaunchTask.factory.getInstance(context))
        manager.addLaunchTask(AppPreferenceLaunchTask.instance.getInstance(context))
        manager.addLaunchTask(ConfigLaunchTask.FACTORY.getInstance(context))
        manager.addLaunchTask(WhatsNewConfigService.getInstance(context))
        manager.addLaunchTask(UserGalnoMexTask.getInstance(context))
        manager.addLaunchTask(Parking4411LaunchTask.getInstance(context))
        manager.addLaunchTask(EnvironmentalZoneLaunchTask(context))
        return manager
    }
}
