/*
 * Shows a battery dialog whose layout depends on whether BleDeviceManager reports a connected
 * FmTwo device. When the device is connected, the included row and a status text that links to
 * support replace the icon and the subtitle.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.databinding.ProgressItemBinding
import app.talvera.onboarding.OnboardingClickHandler
import nl.talririx.managers.ble.BleDeviceManager
import rge.tech.usuarios.R
import ui.dialog.BindingDialog

class FmTwoBatteryDialog(context: Context, binding: ProgressItemBinding) :
    BindingDialog<ProgressItemBinding>(context, binding) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.let { binding ->
            val statusText = binding.statusText
            val isFmTwoConnected = BleDeviceManager.getInstance(context).isFmTwoConnected()
            // The progress button's listener receives this dialog whatever the connection state.
            binding.progressButton.setOnClickListener(CancelDialogClickListener(this))

            if (isFmTwoConnected) {
                binding.includedRow.root.visibility = View.VISIBLE
                binding.iconImage.visibility = View.GONE
                statusText.text = context.getString(R.string.fm_two_battery_text)
                // Tapping the status text opens the support URL through SupportLinkListener.
                statusText.setOnClickListener(SupportLinkListener(this))
            }

            val subtitle = binding.subtitleText
            if (isFmTwoConnected) {
                subtitle.visibility = View.GONE
            }

            // The subtitle always gets its underlined link text and OnboardingClickHandler, even
            // when it has just been hidden. The underline spans the whole string.
            val text = subtitle.context.getString(R.string.fm_one_dialog_battery_low_link)
            val spanString = SpannableString(text)
            spanString.setSpan(UnderlineSpan(), 0, text.length, 0)
            subtitle.text = spanString
            subtitle.setOnClickListener(OnboardingClickHandler(subtitle, 1))
        }
    }
}
