/*
 * Shows the picked hours, minutes and seconds as colon-joined text in the parking settings layout.
 */
package app.views.parking

import nl.talririx.views.parking.ParkingSettingsNormalLayout

class ParkingTimeListener(private val layout: ParkingSettingsNormalLayout) : (String, String, String) -> Unit {
    override fun invoke(hours: String, minutes: String, seconds: String) {
        // Parts are inserted as given, so "1", "5", "0" shows as 1:5:0.
        layout.binding.parkingTimeText.text = "$hours:$minutes:$seconds"
    }
}
