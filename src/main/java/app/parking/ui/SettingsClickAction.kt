/*
 * Wraps a settings action as a no-argument function chosen by an integer code. For GO_BACK, the
 * held object is cast to NavHostController and the app navigates to the main parking destination.
 * For any other code it is cast to Context, opens an external view intent and logs an analytics
 * event. The caller must pass the type that matches the code, or the cast throws
 * ClassCastException.
 */
package app.parking.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.about.openUrl
import app.analytics2.AnalyticsLogger
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import rge.tech.usuarios.R

class SettingsClickAction(
        val mNavController: Any,
        val code: Int
) : () -> Unit {

        companion object {
                const val GO_BACK = 0
        }

        override fun invoke() {
                when (code) {
                        GO_BACK ->
                                (mNavController as NavHostController).let {
                                        // The options builder reads the current entry's route
                                        // before navigating and pops up to it inclusively. This
                                        // removes the current screen, so back from Main does not
                                        // return to it. With no current route, nothing is popped.
                                        it.navigate(
                                                ParkingDestinations.Main(ParkingEntrySource.Default),
                                                { it.currentBackStackEntry?.destination?.route?.let { route -> popUpTo(route) { inclusive = true } } }
                                        )
                                }

                        // Any other code opens the Facebook page, falling back to the website
                        else ->
                                (mNavController as Context).let {
                                        try {
                                                ContextCompat.startActivity(
                                                        it,
                                                        Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(it.getString(R.string.url_facebook_app))
                                                        ),
                                                        null
                                                )
                                        } catch (ex: Throwable) {
                                                // Throwable is caught, so any failure to start the
                                                // intent, such as no installed handler, falls back
                                                // to opening the website.
                                                openUrl(it, it.getString(R.string.url_facebook_website))
                                        }
                                        // Logged after either branch, so the event is recorded
                                        // whether the intent or the fallback ran.
                                        AnalyticsLogger.logEventSimple(
                                                it,
                                                "settings_facebook_screen"
                                        )
                                }

                }
        }
}
