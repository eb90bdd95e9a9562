/*
 * Fetches a parking session on the IO dispatcher and sorts the result into three outcomes. A null
 * result logs and shows the default error. A stopped or empty session either closes the session
 * locally or, when no content came back, tries to work out why. A running session is stored on the
 * service, broadcast with sendUpdateToBus and has its location loaded. The
 * retrievingCurrentSessionDialogShown flag, shared with the service, keeps error dialogs from
 * piling up. The callback gets null on every failure path and the session on success.
 */
package nl.talririx.services.parking

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.fuel2.DataWarning
import dialogs.ActivateAutoStartBottomSheetViewModel
import ui.dialogs2.SessionResponse
import app.eventbus.EventBusLifecycleOwner as Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logtype.LogType
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.models.enums.ResponseStatus
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.models.eventbuses.AppLaunchState
import nl.talririx.models.eventbuses.AppLaunchBusKt
import nl.talririx.parking.domain.model.Parking4411Session
import org.slf4j.Logger
import rge.tech.usuarios.R
import app.notifications.ReminderNotificationScheduler

internal suspend fun Parking4411Service.obtainActiveSessionFromServer(
	callback: ((Parking4411Session?) -> Unit)?,
	activeSession: Parking4411Session?,
	activeSessionId: Int?
) {
	val result = withContext(Dispatchers.IO) {
		fetchSession(activeSessionId)
	}
	// Null means the repository returned no result object at all.
	if (result == null) {
		loggerFor(LogType.PARKING)?.info("[ParkingService] No parking session found, user should call 4411 customer support")
		try {
			FirebaseCrashlytics.getInstance().log("[ParkingService] No parking session found, user should call 4411 customer support")
		} catch (e: IllegalStateException) {
			AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
		}
		if (!retrievingCurrentSessionDialogShown) {
			defaultSessionError()
		}
		callback?.invoke(null)
		return
	}
	// result is known non-null here because of the early return above.
	if (result?.content?.content == null || result.content?.content?.isStopped == true) {
		// This branch also runs when the wrapper exists but its session is null, in which case
		// stopParkingSessionHandleSuccess receives null.
		if (result.content != null) {
			loggerFor(LogType.PARKING)?.info("[ParkingService] Parking session found, but it has been stopped")
			try {
				FirebaseCrashlytics.getInstance().log("[ParkingService] Parking session found, but it has been stopped")
			} catch (e: IllegalStateException) {
				AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
			}
			stopParkingSessionHandleSuccess(result.content?.content)

			val activity = TalririxApplication.ActivityHolder.currentActivity
			if (activity != null) {
				if (activity is MainActivity) {
					// The dialog state is only read here, the dialog itself is left as it is
					(activity as MainActivity).easyParkingDialog?.isShowing
				} else {
					result.content?.let {
						SessionResponse(activity, it.content) { dialog -> dialog.cancel() }.show()
					}
				}
			}

			// Cancels pending reminder notifications once the session is over.
			ReminderNotificationScheduler.cancelRepetitiveNotifications(context)

			callback?.invoke(null)
			return
		}
		AppLog.logInfo(AppLog.logger(), "[ParkingService] Something came back, but there was no response. There might be an issue here... ")
		var subscription: Subscription? = null
		// Diagnosis runs only when no session is known locally and no retrieval dialog has
		// appeared yet.
		if (activeSession == null && !retrievingCurrentSessionDialogShown) {
			// NO_RESPONSE, or OTHER while a data warning is active, is treated as having no
			// internet.
			if (result?.responseStatus == ResponseStatus.NO_RESPONSE ||
				(result?.responseStatus == ResponseStatus.OTHER && (dataWarningState == DataWarning.WARNING_LONG || dataWarningState == DataWarning.WARNING))
			) {
				AppLog.logInfo(AppLog.logger(), "[ParkingService] Issue found, user has no internet; send notification now...")
				// The subscription is declared first so the lambda can unsubscribe itself. The
				// dialog therefore appears at most once, on the first LAUNCHED state.
				subscription = AppLaunchBusKt.getAppLaunchStateBus().subscribe {
					if (it == AppLaunchState.LAUNCHED) {
						subscription?.unsubscribe()
						TalririxApplication.ActivityHolder.currentActivity?.let {
							ActivateAutoStartBottomSheetViewModel(
								it,
								R.string.oops,
								R.string.parking_retrieving_active_session_no_internet
							).show()
						}
						// The flag is set even when no activity is current, which also suppresses
						// later defaultSessionError calls.
						retrievingCurrentSessionDialogShown = true
					}
				}
			} else {
				AppLog.logInfo(AppLog.logger(), "[ParkingService] Issue couldn't be determined, wtf-case")
				AppLog.logInfo(AppLog.logger(), "[ParkingService] Internet connection: ${dataWarningState.toString()}")
				AppLog.logInfo(AppLog.logger(), "[ParkingService] Success: ${result.responseStatus.isSuccess}\nDescription: ${result.responseStatus.description}\nType: ${result.responseStatus.name}")
			}
		} else if (!retrievingCurrentSessionDialogShown) {
			defaultSessionError()
		}
		callback?.invoke(null)
	} else {
		AppLog.logInfo(AppLog.logger(), "[PARKING] [RESPONSE STATUS:] ${result.content}")
		AppLog.logInfo(AppLog.logger(), "[ParkingService] Parking session found, and it's not stopped")
		result.content?.let {
			activeParkingSession = it.content
			sendUpdateToBus()
			// The location is fetched only when nothing is cached. A missing location code leaves
			// it null, so the next call tries again.
			if (activeParkingSessionLocation == null) {
				activeParkingSessionLocation =
					it.content.details?.locationCode?.let { withContext(Dispatchers.IO) { loadParkingLocation(it) } }
			}
			callback?.invoke(it.content)
		}
	}
}

// Picks the logger that belongs to the given log type
private fun loggerFor(logType: LogType): Logger? {
	// Logging setup must be done before the logger fields are read.
	LogSetup.ensureInitialized()
	// The when is used as a value, so it must cover every LogType; adding an enum entry without a
	// branch will not compile.
	return when (logType) {
		LogType.DEFAULT -> Loggers.defaultLogger
		LogType.NAVIGATION -> Loggers.navigationLogger
		LogType.CITS -> Loggers.citsLogger
		LogType.WDW -> Loggers.wdwLogger
		LogType.DATA_USAGE -> Loggers.dataUsageLogger
		LogType.NOTIFICATION -> Loggers.notificationLogger
		LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
		LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
		LogType.PARKING -> Loggers.parkingLogger
		LogType.WHATS_NEW -> Loggers.whatsNewLogger
		LogType.MEMORY -> Loggers.memoryLogger
		LogType.AUTOSTART -> Loggers.autostartLogger
		LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
	}
}
