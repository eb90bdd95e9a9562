package launch

import app.listener.FinishListener
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.LaunchTask
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.HashSet

/**
 * Class to manage list of tasks that claim to be part of the launch phase.
 */
open class LaunchTaskManager : FinishListener {

    private val launchTasks
            = Collections.synchronizedSet(HashSet<LaunchTask>())
    private val completionListeners
            = Collections.synchronizedSet(HashSet<FinishListener>())
    private var finished = false
    private var job: Job? = null

    fun addLaunchTask(launchTask: LaunchTask) {
        launchTasks.add(launchTask)
    }

    /**
     * Runs every launch task; the launch phase finishes when all of them have reported finished,
     * or, at the latest, when LaunchFinishTask forces it. listener hears of the finish once.
     */
    fun start(listener: FinishListener? = null) {
        if (listener != null) completionListeners.add(listener)
        job?.cancel()
        job = launchInScope(Dispatchers.Default) { LaunchFinishTask(this@LaunchTaskManager).run() }
        for (launchTask in launchTasks.toList()) {
            launchTask.execute(this)
        }
    }

    /**
     * Does nothing once a finish has completed; otherwise it finishes only if every task reports
     * finished.
     */
    @Synchronized
    override fun onFinished() {
        if (!finished) {
            finishTasks(false)
        }
    }

    /**
     * A non-forced call stops at the first unfinished task and changes nothing. A forced call logs
     * each unfinished task and destroys all tasks anyway.
     */
    @Synchronized
    fun finishTasks(force: Boolean) {
        for (launchTask in launchTasks) {
            if (!launchTask.isFinished) {
                if (!force) {
                    logInfo("[LaunchManager] Launch task not finished yet: " + launchTask.name)
                    return
                } else {
                   logInfo("[LaunchManager] Launch task not finished yet: " + launchTask.name + ", but will continue anyway.")
                }
            }
        }
        job?.cancel()

        for (launchTask in launchTasks) {
            launchTask.destroy()
        }
        finished = true
        // Each listener is removed right after it is notified, so a later finish will not call it
        // again.
        val iterator = completionListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onFinished()
            iterator.remove()
        }
    }

    // Logs to the app logger and to the crash reporter.
    private fun logInfo(message: String) {
        AppLog.getLogger()?.info(message)
        try {
            // An IllegalStateException from the crash reporter is logged and not rethrown, so
            // logging does not break finishing.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
    }
}
