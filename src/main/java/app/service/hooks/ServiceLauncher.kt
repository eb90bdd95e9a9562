/*
 * Starts the service's background work in two stages. First it takes the lock of
 * backgroundServiceManagerImpl and starts each listener, leaving AppLocationService stopped while
 * static mode is on. Then it adds the task manager's tasks to TaskScheduler, cancels any earlier
 * scheduler scope, sets a new Default scope, marks the scheduler running and hands each task's
 * start to launchInScope.
 */
package app.service.hooks

import app.core.coroutines.launchInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import listener.ServiceStartListener
import app.location2.AppLocationService
import nl.talririx.services.base.TalririxBaseService
import app.settings5.PreferenceKeys
import app.taskscheduler.TaskScheduler

class ServiceLauncher(service: TalririxBaseService): ServiceStartListener {

    val service: TalririxBaseService

    init {
        this.service = service
    }

    override fun startServices() {
        // Start all the background services
        val tripServices = service.backgroundServiceManagerImpl
        synchronized(tripServices.lock) {
            // The loop variable shadows the service field, so inside this loop service means the
            // listener and not the TalririxBaseService.
            for (service in tripServices.listeners) {
                if (service is AppLocationService) {
                    // Not started while the static mode preference is set
                    if (!PreferenceKeys.staticMode.getBoolean(tripServices.context)) {
                        service.start()
                    }
                } else {
                    service.start()
                }
            }
        }
        // Add the tasks to the scheduler
        val registry = service.taskManager
        TaskScheduler.addTask(registry.profileRepository)
        TaskScheduler.addTask(registry.authRepository)
        TaskScheduler.addTask(registry.locationTracker)
        TaskScheduler.addTask(registry.accountStore)
        TaskScheduler.addTask(registry.lbaTask)
        TaskScheduler.addTask(registry.sessionManager)
        TaskScheduler.addTask(registry.cameraStore)
        TaskScheduler.addTask(registry.syncStore)
        // The preference is read once here, so enabling automatic ratings later does not add
        // reportStore until startServices runs again.
        if (!PreferenceKeys.configAutomaticRatingsDisabled.getBoolean(registry.context)) {
            TaskScheduler.addTask(registry.reportStore)
        }
        TaskScheduler.addTask(registry.networkMonitor)
        TaskScheduler.addTask(registry.preferenceStore)
        TaskScheduler.addTask(registry.tokenProvider)
        TaskScheduler.addTask(registry.routeCache)
        TaskScheduler.addTask(registry.alertStore)
        TaskScheduler.addTask(registry.sessionStore)
        TaskScheduler.addTask(registry.mapCache)
        TaskScheduler.addTask(registry.compositeStore)

        // Start the task scheduler
        TaskScheduler.scope?.let { scope ->
            scope.cancel()
        }
        // The old scope is cancelled before this, so coroutines launched in it by an earlier start
        // do not keep running beside the new one.
        TaskScheduler.scope = CoroutineScope(Dispatchers.Default)
        TaskScheduler.running = true
        synchronized(TaskScheduler.tasks) {
            for (task in TaskScheduler.tasks) {
                // Each start is passed to launchInScope rather than called directly, inside the
                // lock so the task list is not changed while it is walked.
                launchInScope(Dispatchers.Default) { task.start() }
            }
        }
    }
}
