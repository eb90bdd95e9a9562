/*
 * A text-change callback for a night-mode text input. It shrinks the label layout once text
 * appears and, while the edit field has focus, colors the label and frame blue and chooses the
 * trailing icon from the text and the input mode. It returns Unit.
 */
package nightmode.text

import androidx.core.content.ContextCompat
import android.view.View
import app.flow.DpConverter as DimensUtils
import nl.talririx.views.nightmode.NightmodeFMTextInput
import nl.talririx.views.nightmode.TextInputMode
import rge.tech.usuarios.R

class TextChangedHandler(val input: NightmodeFMTextInput) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val input = this.input
        val binding = input.binding
        val text = value as String
        val defaultFlags = NightmodeFMTextInput.DEFAULT_FLAGS
        // The label size is truncated to whole pixels before comparing it with 20dp. For example,
        // if dpToPixels(20f) gives 60, a 60.4px label counts as still large, and non-empty text
        // calls updateLayout(false).
        if (text.length > 0 && binding.label.getTextSize().toInt() == DimensUtils.dpToPixels(20.0f)) {
            input.updateLayout(false)
        }
        if (input.editText.hasFocus()) {
            val label = binding.label
            val icon = binding.icon
            label.setTextColor(input.getContext().getColor(R.color.fm_blue))
            binding.nightmodeView.setColorResources(R.color.fm_blue, R.color.fm_blue)
            // With empty text, only NORMAL_WITH_INFO shows the info icon. Other modes hide the
            // icon and swap in an AbstractStringBase listener so the info click no longer applies.
            // Non-empty text shows the password toggle in PASSWORD mode and the clear icon in any
            // other mode.
            if (text.length == 0) {
                if (input.inputMode == TextInputMode.NORMAL_WITH_INFO) {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.ic_outline_info))
                    icon.setOnClickListener(TalneLioService(input))
                    icon.setVisibility(View.VISIBLE)
                } else {
                    icon.setVisibility(View.INVISIBLE)
                    icon.setOnClickListener(AbstractStringBase())
                }
            } else if (input.inputMode == TextInputMode.PASSWORD) {
                input.showPasswordToggle()
            } else {
                input.showClearIcon()
            }
        }
        return Unit
    }
}
