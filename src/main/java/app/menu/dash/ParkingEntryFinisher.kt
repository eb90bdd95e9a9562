package app.menu.dash

import android.app.Activity
import android.content.Context
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ResettableStateValue
import nl.talririx.parking.domain.navigation.ParkingEntrySource

class ParkingEntryFinisher(private val context: Context) {
    // Hands the parking request to the main screen, then closes this screen.
    suspend fun finish() {
        // finish() runs only after send returns, so the event is handed off before this screen
        // closes. The context must be an Activity, or the cast throws.
        ResettableStateValue.INSTANCE.send(
            MainViewModel.Event.OpenParking(
                ParkingEntrySource.Default,
                null
            )
        )
        (context as Activity).finish()
    }
}
