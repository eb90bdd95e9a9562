/*
 * Shows the pairing step where the user can play each warning sound before going on. setBinding
 * inflates the layout and checks that every required child view is present, then builds the
 * warnings binding from the root and the seven clickable views. onViewCreated wires those views to
 * listener objects that each receive this fragment, and the play listeners also receive their own
 * button. playTestSound marks a button active, asks the BLE device manager to play a sound with a
 * PlayIconUpdater for that button, and logs an analytics event.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import app.analytics2.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import ble.screens.TwoScreenViewModel
import databinding.FlitsmeisterDevicePairingWarningsBinding
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.managers.ble.BleDeviceManager
import pairing.PairingStartCloseClickListener
import pairing.PlayIconUpdater
import pairing.ShowDeviceTypeDialogClickListener
import pairing.WarningAlertClickListener
import pairing.WarningAmbulanceClickListener
import pairing.WarningSpeedTrapClickListener
import pairing.WarningTrafficClickListener
import pairing.WarningsFragmentArgs
import rge.tech.usuarios.R

class TalririxDevicePairingWarningsFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Read lazily from the fragment's arguments on first access, so it is only valid once
     * arguments are set.
     */
    val navArgs: WarningsFragmentArgs by navArgs()
    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance.
     */
    val viewModel: TwoScreenViewModel by activityViewModels()

    override fun setBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // The container argument is ignored: inflating with a null parent and attachToRoot false
        // means no parent layout params are applied to the root.
        val view = layoutInflater.inflate(R.layout.fragment_talririx_device_pairing_warnings, null, false)
        // Id of the required child view checked last; reported when that view is missing.
        var missingId = R.id.SpeedTrapText
        // Before each lookup missingId is set to that view's id, so a return@run leaves it naming
        // the first absent view; for example, if backButton is missing, the block exits with
        // missingId equal to R.id.backButton and the code after the block throws for it.
        run {
            // Text and container views are only checked for presence here and are not passed to
            // the binding.
            if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.SpeedTrapText) == null) return@run
            missingId = R.id.SpeedTrapView
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.SpeedTrapView) == null) return@run
            missingId = R.id.backButton
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) == null) return@run
            missingId = R.id.closeClickArea
            val closeClickArea = ViewBindings.findChildViewById<View>(view, R.id.closeClickArea) ?: return@run
            missingId = R.id.emergencyVehiclesText
            if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.emergencyVehiclesText) == null) return@run
            missingId = R.id.incidentText
            if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.incidentText) == null) return@run
            missingId = R.id.incidentView
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.incidentView) == null) return@run
            missingId = R.id.pairingWarningTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.pairingWarningTitle) == null) return@run
            missingId = R.id.pairingWarningsNextButton
            val pairingWarningsNextButton =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.pairingWarningsNextButton) ?: return@run
            missingId = R.id.playEmergencyVehiclesButton
            val playEmergencyVehiclesButton =
                ViewBindings.findChildViewById<ImageView>(view, R.id.playEmergencyVehiclesButton) ?: return@run
            missingId = R.id.playIncidentButton
            val playIncidentButton =
                ViewBindings.findChildViewById<ImageView>(view, R.id.playIncidentButton) ?: return@run
            missingId = R.id.playSpeedTrapButton
            val playSpeedTrapButton =
                ViewBindings.findChildViewById<ImageView>(view, R.id.playSpeedTrapButton) ?: return@run
            missingId = R.id.playTrafficJamButton
            val playTrafficJamButton =
                ViewBindings.findChildViewById<ImageView>(view, R.id.playTrafficJamButton) ?: return@run
            missingId = R.id.trafficJamText
            if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.trafficJamText) == null) return@run
            missingId = R.id.trafficJamView
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.trafficJamView) == null) return@run
            // This return leaves setBinding itself, because run is inline, so the throw below is
            // reached only when a check fails. The cast fails with a ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return FlitsmeisterDevicePairingWarningsBinding(
                view as ConstraintLayout,
                closeClickArea,
                pairingWarningsNextButton,
                playEmergencyVehiclesButton,
                playIncidentButton,
                playSpeedTrapButton,
                playTrafficJamButton,
            )
        }
        // getResourceName gives the full "package:type/entry" name, so the message names the exact
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast means a null binding skips all wiring, while a non-null binding of
        // another type throws a ClassCastException.
        val warningsBinding = binding as FlitsmeisterDevicePairingWarningsBinding?
        if (warningsBinding != null) {
            (binding as FlitsmeisterDevicePairingWarningsBinding?)?.let {
                val nextButton = it.pairingWarningsNextButton
                nextButton.setOnClickListener(ShowDeviceTypeDialogClickListener(this))
                // The next button is styled and made clickable at once, so the user can go on
                // without playing any sound.
                nextButton.background = ContextCompat.getDrawable(nextButton.context, R.drawable.button_default)
                nextButton.setTextColor(ContextCompat.getColor(nextButton.context, R.color.nightmodeWhite))
                nextButton.isClickable = true
            }
            warningsBinding.closeClickArea.setOnClickListener(
                PairingStartCloseClickListener(
                    this,
                ),
            )
            // Each play button gets its own listener type with the button passed in: speed trap,
            // incident with the alert listener, traffic jam, and emergency vehicles with the
            // ambulance listener.
            warningsBinding.playSpeedTrapButton.setOnClickListener(
                WarningSpeedTrapClickListener(
                    this,
                    warningsBinding.playSpeedTrapButton,
                ),
            )
            warningsBinding.playIncidentButton.setOnClickListener(
                WarningAlertClickListener(
                    this,
                    warningsBinding.playIncidentButton,
                ),
            )
            warningsBinding.playTrafficJamButton.setOnClickListener(
                WarningTrafficClickListener(
                    this,
                    warningsBinding.playTrafficJamButton,
                ),
            )
            warningsBinding.playEmergencyVehiclesButton.setOnClickListener(
                WarningAmbulanceClickListener(
                    this,
                    warningsBinding.playEmergencyVehiclesButton,
                ),
            )
        }
    }

    /**
     * The view must not be null: the safe call skips the icon change, but the !! on the next step
     * throws.
     */
    fun playTestSound(
        view: ImageView?,
        sound: AlarmSounds,
    ) {
        view?.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_play_active))

        // The same manager instance also decides the device type used in the analytics event name
        // below.
        val bleDeviceManager: BleDeviceManager = BleDeviceManager.getInstance(view!!.context)
        bleDeviceManager.playSound(
            sound,
            PlayIconUpdater(
                this,
                view,
            ),
        )

        // The parameters are built before the context check, but they are only sent when the
        // context is present.
        val params =
            hashMapOf(
                "sound" to sound.name,
                "fromScreen" to "pairing",
            )
        // The event is logged only while the fragment has a context. For example, with
        // isFmTwoConnected true the event name is "Talririx_two_test_sound", otherwise
        // "Talririx_one_test_sound".
        context?.let { ctx ->
            val deviceType = if (bleDeviceManager.isFmTwoConnected()) "two" else "one"
            AnalyticsLogger.logEvent(
                ctx,
                String.format("Talririx_%s_test_sound", deviceType),
                params,
            )
        }
    }
}
