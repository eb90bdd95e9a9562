/*
 * Creates a Job lazily through the supplied factory and reuses it until cancel clears it.
 */
package nl.talririx.fmcore.models.data

import kotlinx.coroutines.Job

class SingletonJob(private val createJobAction: () -> Job) {

    private var nullableJob: Job? = null

    fun cancel() {
        nullableJob?.cancel()
        nullableJob = null
    }

    val instance: Job
        get () = nullableJob ?: createJobAction().also { nullableJob = it }
}
