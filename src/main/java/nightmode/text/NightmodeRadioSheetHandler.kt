/*
 * A three-way callback chosen by mode. Mode 0 paints a radio group with its night or day
 * background. Mode 1 wraps the login view model in DisposeFlagEffectTwo and returns that wrapper.
 * Any other mode reacts to bottom-sheet values for the app-icon view model.
 */
package nightmode.text

import androidx.compose.material.ModalBottomSheetValue
import app.bottomsheet.AppIconViewModel
import onboarding.login.OnboardingLoginRegisterViewModel
import nl.talririx.views.nightmode.NightmodeRadioGroup
import onboarding.DisposeFlagEffectTwo

class NightmodeRadioSheetHandler(
    val target: Any?,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val group = target as NightmodeRadioGroup
            val booleanValue = value as Boolean
            val defaultValue = NightmodeRadioGroup.defaultValue
            group.setBackgroundColor(
                if (booleanValue) group.nightBackgroundColor else group.dayBackgroundColor
            )
            // postInvalidate asks for a redraw and may be called from a thread other than the UI
            // thread.
            group.postInvalidate()
            Unit
        }
        1 -> {
            val viewModel = target as OnboardingLoginRegisterViewModel
            DisposeFlagEffectTwo(viewModel)
        }
        else -> {
            val viewModel = target as AppIconViewModel
            val sheetValue = value as ModalBottomSheetValue
            if (sheetValue == ModalBottomSheetValue.Hidden) {
                viewModel.dismissBottomSheet()
            }
            // Returns true for every sheet value, although only Hidden dismisses the sheet.
            true
        }
    }
}
