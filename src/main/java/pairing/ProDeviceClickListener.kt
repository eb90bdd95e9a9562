/*
 * Handles the connect button on the Pro-device pairing screen by checking, in order, the FM TWO
 * connection and the signed-in account. A lost connection navigates to the failed screen. A
 * signed-in user gets the button's loading animation and a registration coroutine launched on the
 * main dispatcher. A missing user gets a dialog offering sign-in.
 */
package pairing

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragmentDirections
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import app.core.coroutines.dpToPixels
import app.core.coroutines.launchInScope
import app.core.coroutines.navigateSafelyWithAnimation
import app.dialog7.DialogBuilder
import app.account2.AccountManager
import app.databinding.FragmentBinding
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragment
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.managers.ble.BleDeviceManager
import rge.tech.usuarios.R

/**
 * Continues pairing a Pro device: fails when the FM TWO is no longer connected,
 * proceeds when a user is signed in and otherwise asks the user to sign in.
 */
class ProDeviceClickListener(fragment: TalririxDevicePairingProDeviceFragment, binding: FragmentBinding) : View.OnClickListener {
    val fragment = fragment
    val binding = binding

    override fun onClick(it: View) {
        // The connection check comes first, so a disconnected device leads to the failed screen
        // even when no user is signed in.
        val isFmTwoConnected = BleDeviceManager.getInstance(this.fragment.deviceViewModel.application).isFmTwoConnected()
        if (!isFmTwoConnected) {
            val navController = this.fragment.findNavController()
            // The literal "DISCONNECTED" goes into the same argument that other paths fill with a
            // BleDeviceEvent name.
            navController.navigateSafelyWithAnimation(TalririxDevicePairingProDeviceFragmentDirections.actionTalririxDevicePairingProDeviceFragmentToTalririxDevicePairingFailedFragment("DISCONNECTED"))
        } else if (AccountManager.getInstance(this.fragment.deviceViewModel.application).user != null) {
            // The animation starts before the launch; ProcessSerialNumberCoroutine stops it by
            // posting stopLoadingAnimation on the same button.
            this.binding.connectButton.startLoadingAnimation()
            val context = it.context
            launchInScope(
                Dispatchers.Main,
                ProDeviceClickCoroutine(
                    this.fragment,
                    context
                )
            )
        } else {
            val context2 = it.context
            val imageView = NightmodeImageView(context2)
            imageView.setDayDrawable(R.drawable.ic_profile_portrait_black)
            imageView.setNightDrawable(R.drawable.ic_profile_portrait_white)
            // The portrait icon is 80 dp square, converted to pixels for the layout params.
            imageView.setLayoutParams(
                LinearLayout.LayoutParams(
                    dpToPixels(80),
                    dpToPixels(80)
                )
            )
            val builder = DialogBuilder.Builder(context2)
            builder.setCustomView(imageView, 32)
            builder.setTitle(R.string.profile_needed)
            builder.setMessage(R.string.profile_needed_to_use_fm_two)
            // ReportHandler with kind 0 and the dialog's context opens onboarding on the register
            // screen when the sign-in button is tapped.
            builder.addPositiveButton(
                R.string.sign_in,
                onClick = ReportHandler(
                    context2,
                    0
                )
            )
            // The close button has no handler of its own.
            builder.addNegativeButton(R.string.action_close)
            builder.show()
        }
    }
}
