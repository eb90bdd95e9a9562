package nl.talririx.features.talvera.activation

import android.view.View
import android.widget.CompoundButton
import app.databinding.TalveRaAcceptPrivacyPolicyBinding
import rge.tech.usuarios.R

/**
 * Changes the accept button's look to match the checkbox state.
 */
class ActivationCheckedChangeListener(
    private val binding: TalveRaAcceptPrivacyPolicyBinding) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            binding.checkboxHint.visibility = View.GONE
            binding.acceptButton.setTextAppearance(R.style.MultiButtonBlue)
        } else {
            binding.acceptButton.setTextAppearance(R.style.MultiButtonDisabledBlue)
        }
    }
}
