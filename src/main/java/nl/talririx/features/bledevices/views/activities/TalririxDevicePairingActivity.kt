/*
 * Hosts the BLE device pairing flow as a navigation graph inside a view-binding base activity,
 * with a black status bar and a pairing-specific navigation bar colour. On first creation with a
 * "pair_another" extra it jumps straight to the activate step. Between onStart and onStop it sets
 * a static flag on BleDeviceService that pauses autostart validation. Back presses on the
 * connected, warnings or review destinations close the whole activity instead of popping the
 * navigation stack.
 */
package nl.talririx.features.bledevices.views.activities

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.core.coroutines.navigateSafely
import nl.talririx.services.ble.BleDeviceService
import rge.tech.usuarios.R
import rge.tech.usuarios.databinding.ActivityFlitsmeisterOnePairingBinding

@AndroidEntryPoint
class TalririxDevicePairingActivity :
    Hilt_TalririxDevicePairingActivity<ActivityFlitsmeisterOnePairingBinding>() {

    /**
     * Assigned in onCreate. onBackPressed relies on it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Supplies the binding type that the generic base activity is parameterised with.
     */
    override fun inflateBinding(): ActivityFlitsmeisterOnePairingBinding {
        return ActivityFlitsmeisterOnePairingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        setLightStatusBars(false)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.nav_bar_ble_pairing)
        navController = findNavController(R.id.nav_host_fragment)

        // Only the extra's presence matters, not its value. The null check skips this after
        // recreation, when the navigation controller restores its own back stack, so the activate
        // step is not pushed a second time.
        if (savedInstanceState == null && intent.hasExtra("pair_another")){
            navController.navigateSafely(ActionOnlyNavDirections(R.id.action_global_talririxDevicePairingActivateFragment))
        }

        setupEdgeToEdge(this)
    }

    override fun onStart() {
        super.onStart()
        // Autostart validation is paused while this activity is visible
        BleDeviceService.pauseAutostartValidation = true
    }

    override fun onStop() {
        super.onStop()
        // Cleared on every stop so validation resumes whenever the pairing screen is no longer
        // visible.
        BleDeviceService.pauseAutostartValidation = false
    }

    override fun onBackPressed() {
        // When there is no current destination, the activity itself becomes the subject, so no id
        // branch can match and default back handling runs.
        when (navController.currentDestination?.id ?: this) {
            R.id.talririxDevicePairingConnectedFragment
                -> {
                finish()
            }

            R.id.talririxDevicePairingWarningsFragment,
            R.id.talririxDevicePairingReviewFragment
                -> {
                finish()
            }

            else -> super.onBackPressed()
        }
    }
}
