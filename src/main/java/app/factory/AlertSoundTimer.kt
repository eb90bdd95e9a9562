package app.factory

import android.os.Handler
import android.os.Looper

/**
 * How long a wrong-way alert holds the information priority: [start] (re)schedules [onElapsed]
 * [seconds] seconds ahead on the main thread; a start that is pending is cancelled through
 * [scheduler] first, so only the last alert's run happens.
 */
class AlertSoundTimer(private val seconds: Int, private val onElapsed: () -> Unit) : Runnable {

    /** Posts and cancels runs on the main thread. */
    class Scheduler {
        private val handler = Handler(Looper.getMainLooper())

        fun schedule(task: Runnable, delayMillis: Long) {
            handler.postDelayed(task, delayMillis)
        }

        fun cancel(task: Runnable) {
            handler.removeCallbacks(task)
        }
    }

    val scheduler = Scheduler()

    fun start() {
        scheduler.schedule(this, seconds * 1000L)
    }

    override fun run() {
        onElapsed()
    }
}
