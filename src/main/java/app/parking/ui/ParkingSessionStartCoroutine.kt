/*
 * Starts a parking session, then drives the details screen through its started and success states,
 * with haptic, sound and completion feedback. A failed start exposes the error through errorState.
 * If the coroutine is cancelled while the result is being handled, the cancellation is logged to
 * the parking logger and Crashlytics. The UI is still set to match the start result, and the
 * cancellation is then rethrown.
 */
package app.parking.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.ParkingException
import app.log2.AppLog
import app.logsetup.LogSetup
import app.logtype.LogType
import app.util.ErrorReporter
import app.core.coroutines.CoroutineDebug
import app.core.coroutines.launchInScope
import app.device2.AppAudioManager
import map.ParkingResetAction
import org.slf4j.Logger

/**
 * Starts a parking session and handles the result feedback.
 *
 * @param viewModel parking details view model.
 * @param appContext context used to start the session and play the confirmation sound.
 * @param location selected parking location payload.
 * @param rootView view used for haptic feedback.
 * @param onFinished callback invoked on the main dispatcher once the session has started.
 * @param errorState mutable state used to expose start errors to the UI.
 */
class ParkingSessionStartCoroutine(
    private val viewModel: ParkingDetailsViewModel,
    private val appContext: Context,
    private val location: Parking4411Location,
    private val rootView: View,
    private val onFinished: ParkingResetAction,
    private val errorState: MutableState<ParkingException?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call sits outside the try block, so a cancellation during the start itself skips
        // the catch. By the time the catch runs, result is always available.
        val result = viewModel.startSession(appContext, location)
        try {
            result.onSuccess { _ ->
                AppLog.logParkingSessionStarted()
                // The started state stays visible for half a second before success. If the
                // coroutine is cancelled during this delay, control jumps to the catch block
                // below.
                viewModel.setState(ParkingDetailsViewModel.ParkingState.SessionStartedState)
                delay(0.5.seconds)
                viewModel.setState(ParkingDetailsViewModel.ParkingState.SuccessState)
                rootView.performHapticFeedback(16)
                AppAudioManager.getInstance(appContext).playSound(SoundFiles.CONFIRM.fileName, null)
                // onFinished is handed to launchInScope with the Main dispatcher, not called
                // directly on the current one.
                launchInScope(Dispatchers.Main, RunCallbackCoroutine(onFinished))
            }.onFailure { error ->
                errorState.value = error as? ParkingException
                AppLog.logParkingSessionStartFailure(error)
            }
        } catch (cause: CancellationException) {
            // Log the cancellation, bring the UI in line with the start result and rethrow.
            AppLog.defaultLogger.info(
                "[COROUTINE_SCOPE] isActive: " + CoroutineDebug.isActive(coroutineContext) + ", job: " +
                    CoroutineDebug.job(coroutineContext)
            )
            // Logging setup is made ready before a logger is looked up.
            LogSetup.ensureInitialized()
            // The type is fixed to PARKING, so the lookup below always resolves to the parking
            // logger. The result is nullable, which is why info is called with a safe call.
            val logType = LogType.PARKING
            val logger: Logger? = when (logType) {
                LogType.DEFAULT -> AppLog.defaultLogger
                LogType.NAVIGATION -> AppLog.navigationLogger
                LogType.CITS -> AppLog.citsLogger
                LogType.WDW -> AppLog.wdwLogger
                LogType.DATA_USAGE -> AppLog.dataUsageLogger
                LogType.NOTIFICATION -> AppLog.notificationLogger
                LogType.TALRIRIX_DEVICE -> AppLog.deviceLogger
                LogType.LOCATION_UPDATES -> AppLog.locationUpdatesLogger
                LogType.PARKING -> AppLog.parkingLogger
                LogType.WHATS_NEW -> AppLog.whatsNewLogger
                LogType.MEMORY -> AppLog.memoryLogger
                LogType.AUTOSTART -> AppLog.autostartLogger
                LogType.REPORTS_AHEAD -> AppLog.reportsAheadLogger
            }
            val message = "[COROUTINE_SCOPE] Coroutine cancelled: " + cause.message
            logger?.info(message)
            try {
                // An IllegalStateException from Crashlytics is reported instead, so the
                // cancellation still reaches the rethrow.
                FirebaseCrashlytics.getInstance().log(message)
            } catch (loggingError: IllegalStateException) {
                ErrorReporter.logException("Exception logging to firebase crashlytics", loggingError)
            }
            cause.printStackTrace()
            // A successful start cancelled mid-feedback, for example during the delay, still ends
            // in SuccessState and runs onFinished. A failed start stores its error just as
            // onFailure would.
            if (result.isFailure) {
                errorState.value = result.exceptionOrNull() as? ParkingException
            } else {
                viewModel.setState(ParkingDetailsViewModel.ParkingState.SuccessState)
                launchInScope(Dispatchers.Main, RunCompletionCoroutine(onFinished))
            }
            // The cancellation is rethrown so that it reaches the parent coroutine.
            throw cause
        }
    }
}
