/*
 * Wraps an icon view model, a fixed icon and a confirmation dialog model as a function; each call
 * asks the view model to select the fixed icon.
 */
package app.bottomsheet

import app.ui.dialogs.ConfirmationDialogViewModel
import nl.talririx.models.enums.AppIcon

class AppIconPickAction(
    private val viewModel: AppIconViewModel,
    private val appIcon: AppIcon,
    private val confirmationDialogViewModel: ConfirmationDialogViewModel
) : (AppIcon) -> Unit{
    override fun invoke(icon: AppIcon) {
        viewModel.selectIcon(
            appIcon = appIcon,
            confirmationDialogViewModel = confirmationDialogViewModel
        )
    }
}
