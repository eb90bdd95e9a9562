package app.map

import app.log2.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** A unit of map work that the controller runs in order on its own scope. */
interface MapJob {
    suspend fun run()
}

/**
 * Runs the enqueued map jobs one after another on the controller's scope, so that overlay and
 * style changes never interleave.
 */
class MapJobQueue(scope: CoroutineScope, private val afterJob: () -> Unit = {}) {
    private val jobs = Channel<MapJob>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (job in jobs) {
                try {
                    job.run()
                } catch (e: Exception) {
                    AppLog.logError("[MapLibreMapController] Map job ${job.javaClass.simpleName} failed: $e")
                }
                afterJob()
            }
        }
    }

    fun enqueue(job: MapJob) {
        jobs.trySend(job)
    }
}
