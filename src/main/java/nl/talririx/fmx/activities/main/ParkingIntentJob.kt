/*
 * Builds a parking navigation request from a deep link and sends it as a MapStateUpdate event. The
 * parking service's zone status is refreshed from the last cached location, if one exists, before
 * it is read. linkMode picks the Link flow or payment-method management, and useTwikey picks
 * Twikey or a credit card as the preferred method.
 */
package nl.talririx.fmx.activities.main

import app.config2.LocationCache
import app.log2.AppLog
import nl.talririx.parking.domain.model.PaymentMethod
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations
import nl.talririx.services.parking.Parking4411Service

internal class ParkingIntentJob(private val activity: MainActivity,
    private val linkMode: Boolean, private val useTwikey: Boolean) {

    /** Execute the Job */
    suspend fun run() {
        val parkingService = Parking4411Service.getInstance(activity.application).apply {
            LocationCache.lastLocation?.let { this.updateIsUserInParkingZone(it) }
        }

        // With no cached location, this is whatever zone status the service already held.
        val isUserInParkingZone = parkingService.isUserInParkingZone()

        // create state based on whether this is link or management mode
        val state: ParkingDestinations
        if (linkMode) {
            state = ParkingDestinations.Link
            val startDestination = ParkingSubDestinations.ActivateSelectedPaymentMethod.apply {
                preferredPaymentMethod = (
                    if(useTwikey) PaymentMethod.Twikey
                    else PaymentMethod.CreditCard("", "", "", ""))
            }
            // The start destination is stored on ParkingDestinations.Link itself, and that same
            // Link is what the event below carries.
            ParkingDestinations.Link.startDestination = startDestination
        } else {
            state = ParkingDestinations.PaymentMethodManagement
            val startDestination = PaymentMethodManagementDestinations.SelectedPaymentMethod.apply {
                preferredPaymentMethod = (
                    if(useTwikey) PaymentMethod.Twikey
                    else PaymentMethod.CreditCard("", "", "", ""))
            }
            ParkingDestinations.PaymentMethodManagement.startDestination = startDestination
        }
        AppLog.debugTagged("deeplink", "sending map state update with $state")
        // Zone status picks the entry source: inside the zone gives InsideZone, otherwise
        // OutsideZone.
        ResettableStateValue.INSTANCE.send(MainViewModel.Event.MapStateUpdate(
            if(isUserInParkingZone) ParkingEntrySource.InsideZone else ParkingEntrySource.OutsideZone,
            state
        ))
    }
}
