/*
 * Dispatches on `kind`. Kind 0 returns DependencyDao_Impl.c for a string and a connection, and the
 * fallback branch sets the visibility of a settings banner. Kind 1 handles a new drive state on
 * the HUD activity's view model. It compares the new state with the previously stored one and
 * checks the last location against the active parking session. When driving starts near a session,
 * it shows a confirmation bottom sheet. It then stores the new state, so each later call compares
 * against it.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import confirmation.sheet.ConfirmationBottomSheet
import app.location3.GeoUtils
import nl.talririx.TalririxApplication
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.services.parking.Parking4411Service
import settings.SettingsViewModel

class HudDriveStateAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return DependencyDao_Impl.c(target as String, p1 as SQLiteConnection)
            1 -> {
                val activity = target as HUDActivity
                val driveState = p1 as DriveState
                val viewModel = activity.viewModel
                val bottomSheet = viewModel.bottomSheetLazy
                // This is read before driveState is overwritten at the end of the branch, so it
                // describes the previous state. That makes the prompt fire only on the transition
                // into driving, not on every driving update.
                val isNotDriving = viewModel.driveState != DriveState.DRIVING
                var isInParkingSessionRadius = false
                val lastLocation = viewModel.lastLocation
                val activeParkingSessionLocation = Parking4411Service.getInstance(viewModel.getApplication())
                        .activeParkingSessionLocation
                if (lastLocation != null && activeParkingSessionLocation != null) {
                    // The radius check needs both a last location and an active session location.
                    // If either is null, the flag stays false and no prompt can appear. The
                    // distance limit passed is 1000.
                    if (GeoUtils.isWithinDistance(
                                lastLocation,
                                activeParkingSessionLocation.location,
                                1000
                            )
                    ) {
                        isInParkingSessionRadius = true
                    }
                }
                // Driving has just started close to the active parking session: ask about it.
                if (viewModel.parkingSession != null && driveState.isDriving &&
                        isNotDriving && isInParkingSessionRadius &&
                        !(bottomSheet.value as ConfirmationBottomSheet).isShowing) {
                    // The sheet is shown on whatever activity the application's holder currently
                    // has, not necessarily this HUD activity. If none is held, the prompt is
                    // skipped, though the state is still stored below.
                    val activity2 = TalririxApplication.ActivityHolder.currentActivity
                    if (activity2 != null) {
                        val viewModel = bottomSheet.value as ConfirmationBottomSheet
                        viewModel.titleRes = rge.tech.usuarios.R.string.parking_driving_detected
                        viewModel.showSafely(activity2)
                    }
                }
                // This runs on every call, whether or not the sheet was shown, so the next update
                // compares against this state.
                viewModel.driveState = driveState
                return Unit
            }
            else -> {
                (target as SettingsViewModel).setBannerVisible(p1 as Boolean)
                return Unit
            }
        }
    }
}
