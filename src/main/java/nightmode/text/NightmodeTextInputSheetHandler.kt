/*
 * A two-argument callback switched by mode. Mode 0 builds and shows a country-picker bottom sheet
 * for a night-mode text input, where p1 is the host Activity and p2 the list of country Ints. The
 * chosen value flows back through ElbeNiaSelectHandler mode 0, which sets the input's country and
 * cancels the dialog. Any other mode acts as a lifecycle observer that refreshes the sound-packs
 * view model on resume.
 */
package nightmode.text

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui3.SelectCountryLayout
import nl.talririx.views.nightmode.NightmodeFMTextInput
import rge.tech.usuarios.R
import composables.settings.sound.SpeechAndSoundPacksViewModel

class NightmodeTextInputSheetHandler(
    val input: Any?,
    val mode: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val input = this.input as NightmodeFMTextInput
            val activity = p1 as Activity
            val list = p2 as List<Int>
            val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            val context = dialog.context
            // The dialog is handed to the selection handler so it can cancel the sheet once a
            // country is picked. That cancel fires the cancel listener set below.
            val selectHandler = ElbeNiaSelectHandler(0, input, dialog)
            val countryCode = input.countryCode
            dialog.setContentView(SelectCountryLayout(context, { selectHandler(it) }, list, countryCode))
            val window1 = dialog.window
            if (window1 != null) {
                window1.setBackgroundDrawable(ColorDrawable(0))
            }
            // Clearing showOptional on any cancel is what lets TextInputClickListener open the
            // sheet again on the next click.
            dialog.setOnCancelListener { input.showOptional = false }
            val behavior = dialog.behavior
            // The sheet opens fully expanded, and with skipCollapsed set, hiding goes straight to
            // hidden rather than stopping at a collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.skipCollapsed = true
            behavior.isHideable = true
            dialog.show()
            Unit
        }
        else -> {
            val viewModel = this.input as SpeechAndSoundPacksViewModel
            val owner = p1 as LifecycleOwner
            val event = p2 as Lifecycle.Event
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Only ON_RESUME triggers a refresh; every other lifecycle event is ignored.
                    viewModel.refreshState()
                }
                else -> {}
            }
            Unit
        }
    }
}
