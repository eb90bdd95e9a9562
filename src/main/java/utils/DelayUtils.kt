package utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread after a delay. */
object DelayUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [action] on the main thread once [delayMillis] have passed. */
    fun runDelayed(delayMillis: Long, action: () -> Any?) {
        handler.postDelayed({ action() }, delayMillis)
    }
}
