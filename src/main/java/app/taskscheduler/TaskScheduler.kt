/*
 * Holds the shared scheduler state: the running flag that timer loops poll, the scope they launch
 * in, and a synchronized set of registered tasks.
 */
package app.taskscheduler

import app.eventbus.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import tasks.BaseTask
import java.util.Collections
import java.util.HashSet

object TaskScheduler {
    var running: Boolean = false

    var scope: CoroutineScope? = null
    val tasks: MutableSet<BaseTask> = Collections.synchronizedSet(HashSet())
    val lock: SubscriptionManager = SubscriptionManager()

    fun addTask(baseTask: BaseTask) {
        // Holding the set's lock makes the contains check and the add one step with respect to
        // other threads.
        synchronized (tasks) {
            if (!tasks.contains(baseTask)) {
                tasks.add(baseTask)
            }
        }
    }
}
