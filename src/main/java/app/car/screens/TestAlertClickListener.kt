/*
 * A test action builds a sample speed-camera alert with Yes and No buttons and shows it on the car
 * host after five seconds. It logs the host API level and shows a toast when the level is below 5,
 * but still builds and schedules the alert. Button clicks go to TestAlertYesListener and
 * TestAlertNoListener, and alert events go to TestAlertCallback, each bound to the menu screen.
 * The delay gives the user time to open the navigation screen, as the second toast asks.
 */
package app.car.screens

import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.Alert
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarText
import androidx.car.app.model.OnClickListener
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import app.log2.AppLog
import nl.talririx.services.car.util.showAlert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rge.tech.usuarios.R

class TestAlertClickListener(private val screen: CarMenuScreen) : OnClickListener {
    override fun onClick() {
        AppLog.debugTagged("FM CAR", "testAlert: carAppApiLevel: ${screen.carContext.carAppApiLevel}");
        // Alerts need car API level 5. Below that, the toast shows the actual level, and execution
        // continues anyway.
        if(screen.carContext.carAppApiLevel < 5){
            CarToast.makeText(screen.carContext,"Test Alert: car api level < 5; It's: ${screen.carContext.carAppApiLevel}", CarToast.LENGTH_LONG).show()
        }

        // The arguments are alert id 1, the title, and a display duration of 5,000 milliseconds.
        val alert = Alert.Builder(1,
            CarText.create("Test Speed Cam"),
           5_000L
        ).apply {
            setSubtitle(
                CarText.create("Still there?")
            )
            setIcon(
                CarIcon.Builder(IconCompat.createWithResource(screen.carContext, R.drawable.ic_speed_cam))
                .build())
            // Both buttons carry FLAG_PRIMARY. Each custom background passes the same colour for
            // its light and dark variants.
            addAction(
                Action.Builder()
                    .setTitle(CarText.create("Yes"))
                    .setIcon(
                        CarIcon.Builder(IconCompat.createWithResource(screen.carContext, R.drawable.icon_yes))
                        .build())
                    .setBackgroundColor(CarColor.createCustom(
                        ContextCompat.getColor(screen.carContext, R.color.fm_blue),
                        ContextCompat.getColor(screen.carContext, R.color.fm_blue))
                    )
                    .setEnabled(true)
                    .setFlags(Action.FLAG_PRIMARY)
                    .setOnClickListener(TestAlertYesListener(screen))
                    .build()
            )
            addAction(
                Action.Builder()
                    .setTitle(CarText.create("No"))
                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(screen.carContext,  R.drawable.icon_no)).build())
                    .setBackgroundColor(CarColor.createCustom(
                        ContextCompat.getColor(screen.carContext, R.color.fm_red),
                        ContextCompat.getColor(screen.carContext, R.color.fm_red))
                    )
                    .setEnabled(true)
                    .setFlags(Action.FLAG_PRIMARY)
                    .setOnClickListener(TestAlertNoListener(screen))
                    .build(),
            )
            setCallback(TestAlertCallback(screen))
        }.build()

        CarToast.makeText(screen.carContext, "Go to navigation screen ...", CarToast.LENGTH_SHORT).show()
        // The alert is shown on the main dispatcher five seconds after the click, from a scope
        // created here for this one job.
        CoroutineScope(Dispatchers.Main).launch{
            delay(5000)
            AppLog.debugTagged("FM CAR", "testAlert: ${screen::class.java.simpleName}")
            // showAlert uses the screen's car context read when the delay ends.
            showAlert(screen.carContext, alert)
        }
    }
}
