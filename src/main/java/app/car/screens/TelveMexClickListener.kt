/*
 * Handles an Android Auto click on a CarNoProScreen. When accountChecker allows the car context,
 * it shows a toast and returns to the root screen. Otherwise it opens MainActivity on the phone
 * with the pro pricing extra set.
 */
package app.car.screens

import android.content.Intent
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener
import app.strings.StringResolver
import nl.talririx.fmx.activities.main.MainActivity
import rge.tech.usuarios.R

class TelveMexClickListener(
    @JvmField val screen: CarNoProScreen,
) : OnClickListener {

    override fun onClick() {
        if (screen.accountChecker.allows(screen.carContext)) {
            CarToast.makeText(
                screen.carContext,
                StringResolver.resolve(screen.carContext, R.string.hoppa),
                CarToast.LENGTH_LONG
            ).show()
            val sm = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
            sm.popTo("ROOT")
        } else {
            // Open on phone
            val intent = Intent(screen.carContext, MainActivity::class.java).apply{
                // A new task is required because the activity is started through the application
                // context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("extra_show_pro_pricing", true)
            }
            try {
                // If the start throws, the stack trace is printed and the toast asks the user to
                // open the app manually instead.
                screen.carContext.applicationContext.startActivity(intent)
                CarToast.makeText(
                    screen.carContext,
                    StringResolver.resolve(screen.carContext, R.string.aa_opened_on_phone),
                    CarToast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
                CarToast.makeText(
                    screen.carContext,
                    StringResolver.resolve(screen.carContext, R.string.aa_open_on_phone_manual),
                    CarToast.LENGTH_LONG
                ).show()
            }

            // Only the phone path marks a login as pending and rebuilds the template. The allowed
            // path leaves the screen state unchanged.
            screen.phoneLoginPending = true
            screen.invalidate()
        }
    }
}
