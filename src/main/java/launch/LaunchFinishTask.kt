package launch

import kotlinx.coroutines.delay

/**
 * This class is to have a task running on the application process for 10 seconds.
 * If this class stays on the application process for long enough, we assume that the launch process is finished.
 *
 * @property manager
 *  The LaunchTaskManager that is managing this task.
 */
internal class LaunchFinishTask(private val manager: LaunchTaskManager) {

    suspend fun run() {
        // Waits 10000 ms (10 s), then forces completion even if some launch tasks never reported
        // finished.
        delay(10000)
        manager.finishTasks(true)
    }

}
