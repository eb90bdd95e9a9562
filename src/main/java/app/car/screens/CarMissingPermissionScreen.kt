/*
 * Shows an Android Auto message screen while fine location permission is missing, and watches for
 * the permission to be granted. onGetTemplate builds the message with two actions, one to open the
 * app on the phone and one to close the app. onStart starts a background poll and onStop cancels
 * it, both through pollingJob. When the poll sees the permission, onPermissionGranted runs on the
 * main thread, shows a toast, returns to the root screen and starts the background service if it
 * is not running.
 */
package app.car.screens

import android.Manifest
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.strings.StringResolver
import app.config2.ReportCache
import app.core.coroutines.launchOn
import app.permissions.PermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nl.talririx.services.base.TalririxBaseService
import rge.tech.usuarios.R

class CarMissingPermissionScreen(carContext: CarContext) : Screen(carContext), DefaultLifecycleObserver {

    /**
     * Holds the current polling coroutine. onStart cancels any earlier job before replacing it,
     * and onStop cancels it, so only one poll loop runs for this screen.
     */
    private var pollingJob: Job? = null

    override fun onGetTemplate(): Template {
        val messageTemplateBuilder = MessageTemplate.Builder(
            StringResolver.resolve(carContext, R.string.aa_no_location_permission_desc)
        ).apply {
            setIcon(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_location_permission_missing_aa
                    )
                ).build()
            )

            addAction(
                Action.Builder()
                    .setBackgroundColor(CarColor.BLUE)
                    .setTitle(StringResolver.resolve(carContext, R.string.aa_open_on_phone))
                    .setOnClickListener(
                        ParkedOnlyOnClickListener.create(OpenOnPhoneClickListener(this@CarMissingPermissionScreen))
                    )
                    .build()
            )

            addAction(
                Action.Builder()
                    .setBackgroundColor(CarColor.DEFAULT)
                    .setTitle(StringResolver.resolve(carContext, R.string.aa_close_app))
                    .setOnClickListener(FinishAppListener(this@CarMissingPermissionScreen))
                    .build()
            )
        }


        return messageTemplateBuilder.build()
    }

    override fun onStart(owner: LifecycleOwner) {
        pollingJob?.cancel()
        // Check every second until the location permission has been granted
        pollingJob = launchOn(Dispatchers.Default) {
            // The first check comes one second after start. A permission granted at 2.5 s is seen
            // at the 3 s check.
            delay(1000)
            while (true) {
                if (PermissionChecker.isGranted(carContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // The toast and the screen-stack change run on the main thread, so the
                    // callback switches from Default to Main.
                    withContext(Dispatchers.Main) {
                        onPermissionGranted()
                    }
                    // Cancelling the scope makes the next delay throw CancellationException, which
                    // ends the loop after a single onPermissionGranted call.
                    cancel()
                }
                delay(1000)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        pollingJob?.cancel()
    }

    fun onPermissionGranted() {
        CarToast.makeText(
            carContext,
            StringResolver.resolve(carContext, R.string.aa_permission_granted),
            CarToast.LENGTH_LONG
        ).show()

        // Pop back to the root screen
        val screenManager = carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
        screenManager.popTo("ROOT")

        // Start the background service
        if (!ReportCache.isRunning) {
            TalririxBaseService.start(carContext)
        }
    }
}
