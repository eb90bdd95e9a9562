package tasks

import kotlinx.coroutines.Job

/** Holds the job of a running task, null while none runs; its holder cancels it (app.profile.SwitchAction). */
interface TaskHolder {
    val task: Job?
}
