/*
 * Packs several unrelated actions into one no-argument function, choosing by the variant number
 * and casting receiver to the type that variant needs. Variant 0 navigates to payment method
 * management. Variant 1 passes a RegistrationEvent labelled onboarding_app_loginmail to
 * marketingPlatform.addItem. Variant 2 returns the result of accessFmDeviceManager. Any other
 * value posts a sample speed trap notification when a car app service instance exists. A receiver
 * of the wrong type throws ClassCastException.
 */
package app.parking.ui

import analytics.events.RegistrationEvent
import android.content.Context
import androidx.navigation.NavHostController
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.services.autostart.AutoStartDetectionService
import nl.talririx.services.car.BaseCarAppService
import app.notification4.AppNotificationService
import onboarding.OnboardingViewModel
import app.settings5.createSpeedTrapBuilder
import java.util.LinkedHashMap

/** Wraps side effect action behavior. */
class SideEffectAction(
    private val receiver: Any,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                (receiver as NavHostController).navigate(ParkingDestinations.PaymentMethodManagement)
            }
            1 -> {
                with(receiver as OnboardingViewModel) {
                    val marketingPlatform = marketingPlatform

                    LinkedHashMap<String, Any>().toMap()
                    val event = RegistrationEvent("onboarding_app_loginmail")
                    event.label = "onboarding_app_loginmail"

                    marketingPlatform.addItem(event)
                }
            }
            2 -> {
                // Only this branch returns a value; every other branch falls through to return
                // Unit.
                return (receiver as AutoStartDetectionService).accessFmDeviceManager()
            }
            else -> {
                val context = receiver as Context
                // Without a car app service instance nothing is built or sent.
                if (BaseCarAppService.instance != null) {
                    val speedTrap =
                        SpeedTrap().apply {
                            road = "A12"
                            city = "Veenendaal"
                            hectometer = 420.0f
                        }

                    val speedTrapNotification =
                        createSpeedTrapBuilder(
                            context = context,
                            speedTrap = speedTrap,
                            id = 42069,
                            carNotification = true,
                        )

                    AppNotificationService.getInstance(context)
                        .notifyWithNextRequestCode(speedTrapNotification)
                }
            }
        }
        return Unit
    }
}
