/*
 * Stops the active parking session, then takes one of two paths depending on the outcome. On
 * success it cancels reminders, records parked time, refreshes the active session and clears
 * notifications before reporting ACTION_SUCCESS. On failure it reports FINISHED_LOADING. It then
 * shows a generic error sheet on the first try, and a sheet offering to call 4411 after that.
 */
package nl.talririx.services.parking

import analytics.events.AnalyticsEvent.PredefinedEvents
import android.content.Context
import android.text.Html
import android.text.TextUtils
import dialogs.ActivateAutoStartBottomSheetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.domain.model.Parking4411Result
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.util.LicensePlateUtil
import app.notifications.ReminderNotificationScheduler
import rge.tech.usuarios.R
import tripstats.TripStatisticsManager

suspend fun Parking4411Service.stopCurrentParkingSession(
    context: Context,
    firstTry: Boolean,
    showDialogs: Boolean,
    activeParkingSession: Parking4411Session,
    callback: (ParkingSessionActionResponseState, Parking4411Session?) -> Unit
) {
    // withContext runs the repository call on the IO dispatcher. The function then resumes on the
    // caller's dispatcher for the UI work below.
    val data: Parking4411Result<Parking4411Session> = withContext(Dispatchers.IO) {
        return@withContext stopParkingSessionResult(context, activeParkingSession)
    }

    if (data.responseStatus.isSuccess) {
        ReminderNotificationScheduler.cancelRepetitiveNotifications(context)

        val timeStart = data.content?.timeStart
        val timeStop = data.content?.timeStop

        // Parking time is recorded only when the returned session has both a start and a stop
        // time. Missing content or either missing time skips it.
        if (timeStart != null && timeStop != null) {
            TripStatisticsManager.addParkingTime(
                context,
                timeStart,
                timeStop
            )
        }

        Parking4411Service.getInstance(context).obtainActiveSessionFromServer()

        stopParkingSessionHandleSuccess()

        cancelScheduledParkingNotifications()

        // When this returns true the flow ends here, so the callback never receives
        // ACTION_SUCCESS.
        if (checkActivityIsFinishingAndShowNotification(
                context,
                ParkingSessionActionResponseState.ACTION_SUCCESS
            )
        ) {
            return
        }

        callback.invoke(ParkingSessionActionResponseState.ACTION_SUCCESS, data.content)
    } else {
        // Sent before any early return, so the caller always learns that loading ended.
        // ACTION_FAILED_FIRST_TRY or ACTION_FAILED arrives later, and only when the user presses a
        // dialog button.
        callback.invoke(ParkingSessionActionResponseState.FINISHED_LOADING, null)

        // firstTry picks the dialog: a generic error whose button reports the first-try failure,
        // or otherwise an offer to call 4411.
        if (firstTry) {
            // Show "something went wrong" dialog first
            if (checkActivityIsFinishingAndShowNotification(
                    context,
                    ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY
                ) || !showDialogs
            ) {
                return
            }

            ActivateAutoStartBottomSheetViewModel(
                context,
                R.string.unfortunately_common,
                R.string.parking_4411_error_stop_action,
                onButtonClick = {
                    it.cancel()
                    callback.invoke(ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY, null)
                }
            ).show()

            insiderManager.addItem(PredefinedEvents.parkingStopFailed())
        } else {
            // Dialog offering to call 4411
            val licensePlateWithCountry = LicensePlateUtil.getLicensePlateWithCountry(
                context, activeParkingSession.details?.licensePlate
            )

            // This is the same early exit as in the first-try branch. A finishing activity, or
            // showDialogs set to false, leaves only the FINISHED_LOADING callback.
            if (checkActivityIsFinishingAndShowNotification(
                    context,
                    ParkingSessionActionResponseState.ACTION_FAILED
                ) || !showDialogs
            ) {
                return
            }

            // String format arguments are HTML-escaped before being inserted into the HTML text
            val formatArgs = arrayOf<Any?>(
                LicensePlateUtil.formatLicensePlateString(
                    licensePlateWithCountry.number,
                    licensePlateWithCountry.country
                )
            ).map { if (it is String) TextUtils.htmlEncode(it) else it }.toTypedArray()

            // Flag 0 selects legacy HTML parsing. The plate was escaped before formatting, so any
            // markup characters in it show literally.
            val text = Html.fromHtml(
                context.getString(
                    R.string.parking_zone_error_stopping_call_4411,
                    *formatArgs
                ),
                0
            )

            ActivateAutoStartBottomSheetViewModel(context).apply {
                titleRes = R.string.unfortunately_common
                message = text
                isCancelable = true
                buttonTextRes = R.string.parking_4411_call_button
                onButtonClick = {
                    handleCall4411ButtonCallback(it)
                    callback.invoke(ParkingSessionActionResponseState.ACTION_FAILED, null)
                }
            }.show()

            // Refreshes the active session from the server even though the stop failed, right
            // after the dialog is shown.
            Parking4411Service.getInstance(context).obtainActiveSessionFromServer()
        }
    }
}
