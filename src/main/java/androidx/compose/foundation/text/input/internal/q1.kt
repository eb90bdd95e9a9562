package androidx.compose.foundation.text.input.internal

import app.launcher.factory.ToastManager
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import app.databinding.PagerScreenBinding
import nl.talririx.fmx.activities.main.MainActivity
import rge.tech.usuarios.R
import kotlin.Unit

/**
 * A two-argument callback. Kind 0 forwards a clip entry and its metadata to
 * TextFieldDecoratorModifierNode.b. Any other kind takes a success flag and optional text for
 * MainActivity.
 */
class q1(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val self = target as TextFieldDecoratorModifierNode
                val clipEntry = p1 as ClipEntry
                val metadata = p2 as ClipMetadata
                TextFieldDecoratorModifierNode.b(self, clipEntry, metadata)
            }
            else -> {
                val self = target as MainActivity
                val success = p1 as Boolean
                val value = p2 as String?
                if (success) {
                    val headerBinding = (self.getBinding() as PagerScreenBinding).headerBinding
                    val editText = headerBinding.composeB.editText
                    // On success, the text goes into the header's edit text. The cursor is then
                    // moved to the end of that text.
                    editText.setText(value)
                    editText.setSelection(editText.length())
                    return Unit
                }
                // On failure, an alert with the no_speech_recognized string and LONG duration is
                // sent through the view model's alert channel. The text value is ignored.
                val viewModel = self.mainViewModel()
                val text = self.getString(R.string.no_speech_recognized)
                val duration = ToastManager.ToastDuration.LONG
                viewModel.alertChannel.send(ToastManager.AlertState(text, duration))
                Unit
            }
        }
    }
}
