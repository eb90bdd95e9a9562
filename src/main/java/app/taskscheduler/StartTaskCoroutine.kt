/*
 * Starts a task, then passes its timer task, its interval (or null when the interval is not
 * positive) and a type-0 DispatchLambda to safeLet.
 */
package app.taskscheduler

import nl.talririx.route_guidance.extensions.safeLet
import tasks.BaseTask

internal suspend fun startTaskCoroutine(task: BaseTask) {
    var timer: Long
    task.start()
    with(task.timerTask) {
        timer = task.timerInterval
        safeLet(this, if (timer <= 0) null else timer, DispatchLambda(0))
    }
}
