/*
 * Adapts one-argument callbacks to three targets chosen by kind: a parking-start result becomes a
 * success flag, a HUD dialog answer closes the dialog and schedules a thanks toast, and any other
 * kind sets the settings banner. The target and argument are cast on each call, so a mismatched
 * kind or value throws ClassCastException.
 */
package app.hud

import app.car.parking.ParkingStartResultHandler
import app.databinding.HudBinding
import app.hud2.ThanksToastRunnable
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.models.eventbuses.ReportedBus
import settings.SettingsViewModel

// 0: bound ParkingStartResultHandler, 1: bound HUDActivity, other kinds: bound SettingsViewModel
internal class HudResultHandler(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            target as ParkingStartResultHandler
            p1 as ParkingSessionActionResponseState

            // Any response state other than ACTION_SUCCESS is passed on as failure.
            val success = p1 == ParkingSessionActionResponseState.ACTION_SUCCESS
            target.invoke(success)
            Unit
        }

        1 -> {
            val activity = target as HUDActivity
            val isPositiveDialogClicked = p1 as Boolean
            if (isPositiveDialogClicked) {
                activity.viewModel.dialogShown.postValue(false)
                val audio = (activity.binding as HudBinding).root
                val thanksRunnable = ThanksToastRunnable(activity)
                // The toast runnable is queued on the root view and runs 300 ms later.
                audio.postDelayed(thanksRunnable, 300L)
                ReportedBus.busUserReported.post(false)
            }
            Unit
        }

        else -> {
            target as SettingsViewModel
            target.setBannerVisible(p1 as Boolean)
            Unit
        }
    }
}
