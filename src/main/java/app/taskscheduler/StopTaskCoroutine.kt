/*
 * Stops the given task by calling its stop method.
 */
package app.taskscheduler

import tasks.BaseTask

internal suspend fun stopTaskCoroutine(task: BaseTask) {
    task.stop()
}
