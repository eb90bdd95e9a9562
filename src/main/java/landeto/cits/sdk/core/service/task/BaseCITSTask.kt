/*
 * Gives periodic tasks a shared lifecycle. start sets isRunning and calls onStart, which registers
 * work through scheduleAtFixedRate on a single-thread scheduler. stop clears the flag, shuts that
 * scheduler down and calls onStop, so restart can schedule again on a fresh executor. Session id,
 * registration and configuration arrive together through updateConfiguration.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

abstract class BaseCITSTask(val context: Context, val webSocketManager: CITSWebSocketManager) {
    private var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    var isRunning = false
        private set

    /**
     * Unset until updateConfiguration runs, and reading it earlier throws;
     * isServiceRegistrationInitialized lets callers check first.
     */
    lateinit var serviceRegistration: CITSRegistration
    lateinit var serviceConfiguration: CITSConfiguration
    var sessionId: String = ""
        private set

    abstract val TAG: String

    abstract fun onStart()
    abstract fun onStop()

    fun isServiceRegistrationInitialized(): Boolean = ::serviceRegistration.isInitialized

    fun restart() {
        CITSLogger.logDebug(TAG, "Restarting task")
        stop()
        start()
    }

    /**
     * Runs task on the scheduler thread after initialDelay ms, then period ms after each run ends
     * (fixed delay, not fixed rate), so a slow run pushes later runs back.
     */
    @Synchronized
    fun scheduleAtFixedRate(task: () -> Unit, period: Long, initialDelay: Long = 0) {
        // A stopped task shuts its scheduler down, so a new one is needed after a restart
        if (scheduler.isShutdown) {
            scheduler = Executors.newSingleThreadScheduledExecutor()
        }

        scheduler.scheduleWithFixedDelay(task, initialDelay, period, TimeUnit.MILLISECONDS)
    }

    fun start() {
        isRunning = true

        onStart()
        CITSLogger.logDebug(TAG, "Task started")
    }

    fun stop() {
        isRunning = false

        // After shutdown, periodic runs already queued do not run again, so the next start must
        // schedule its work afresh.
        scheduler.shutdown()

        onStop()
        CITSLogger.logDebug(TAG, "Task stopped")
    }

    fun updateConfiguration(sessionId: String, registration: CITSRegistration, configuration: CITSConfiguration) {
        serviceRegistration = registration
        serviceConfiguration = configuration
        this.sessionId = sessionId
    }
}
