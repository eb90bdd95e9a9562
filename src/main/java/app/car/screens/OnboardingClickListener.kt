/*
 * Opens the onboarding activity on the phone from an Android Auto click, then shows a toast saying
 * either that it opened or that the user must open it by hand.
 */
package app.car.screens

import android.content.Intent
import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import app.strings.StringResolver
import nl.talririx.features.onboarding.composables.OnboardingActivity
import rge.tech.usuarios.R

class OnboardingClickListener(@JvmField val screen: CarNoProScreen) : OnClickListener {

    override fun onClick() {
        val intent = Intent(screen.carContext, OnboardingActivity::class.java).apply {
            // Needed because the activity is started from the application context, not from an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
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
        // Set after either outcome. invalidate makes the host ask the screen for a new template.
        screen.phoneLoginPending = true
        screen.invalidate()
    }
}
