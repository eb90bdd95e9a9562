package app.profile

import android.content.Context
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.services.parking.Parking4411Service

/**
 * The logout dialog's confirm while a parking session is active (LogoutDialogAction): stops that
 * session, trying once more after a failed first try as the other stop actions do. The user stays
 * signed in.
 */
class ParkingPresenter(private val context: Context) : () -> Unit {
    override fun invoke() {
        stop(true)
    }

    private fun stop(firstTry: Boolean) {
        Parking4411Service.getInstance(context).stopCurrentParkingSessionFM(context, firstTry) { state, _ ->
            if (state == ParkingSessionActionResponseState.ACTION_FAILED_FIRST_TRY) stop(false)
        }
    }
}
