/*
 * Handles the system back press for the settings flow. It checks open sheets and dialogs in a
 * fixed priority order and closes only the first one found showing, so each press removes one
 * layer. Only when none are open does it fall back to navigation: on the home screen the caller's
 * fallback runs, and on any other screen both the view model and the navigation controller step
 * back. The callback is created enabled, so it takes every back press while registered.
 */
package settings

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavHostController
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.UnlockExtraDialogViewModel
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.settings.navigation.NavItem
import app.bottomsheet.AppIconViewModel
import app.bottomsheet.CustomRouteBottomSheetViewModel
import app.bottomsheet.SpeedPickerBottomSheetViewModel
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.UserPinViewModel

// Closes the topmost open sheet or dialog first; otherwise navigates back or falls back.
class BackPressHandler(
    val mainFlow: MapStyleViewModel,
    val dialogState: UserPinViewModel,
    val sheetState: UserPinConfirmSelectionDialogViewModel,
    val pickerState: UnlockExtraDialogViewModel,
    val banner: ConfirmationDialogViewModel,
    val optionsState: CustomRouteBottomSheetViewModel,
    val confirmState: SpeedPickerBottomSheetViewModel,
    val filterState: AppIconViewModel,
    val viewModel: SettingsViewModel,
    val navController: NavHostController,
    val onBackFallback: () -> Unit
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Order matters here. If several overlays report visible at once, the earlier branch wins
        // and the later ones stay open until the next press.
        if (this.mainFlow.state.value.state == MapStyleViewModel.SheetState.Loading) {
            this.mainFlow.hideSheet()
        } else if (this.dialogState.uiState.value.state is UserPinViewModel.UiState.Show) {
            this.dialogState.dismiss()
        } else if (this.sheetState.uiState.value.state is UserPinConfirmSelectionDialogViewModel.DialogVisibility.Show) {
            this.sheetState.hide()
        } else if (this.pickerState.uiState.value.state is UnlockExtraDialogViewModel.UnlockExtraDialogContentState.ShownContent) {
            this.pickerState.hideDialog()
        } else if (this.banner.mutableState.value.state is ConfirmationDialogViewModel.DialogState.ShowDialog) {
            this.banner.hideDialog()
        } else if (this.optionsState.mutableState.value.state is CustomRouteBottomSheetViewModel.RouteState.Ready) {
            // Loading, which hides the sheet, is written directly and selectedOption is kept, so the
            // selection survives closing the sheet.
            val stateFlow = this.optionsState.mutableState
            val value = stateFlow.value
            val hidden = CustomRouteBottomSheetViewModel.RouteState.Loading
            val selectedOption = value.selectedOption
            stateFlow.value = CustomRouteBottomSheetViewModel.CustomRouteBottomSheetStatus(hidden, selectedOption)
        } else if (this.confirmState.uiState.value.state is SpeedPickerBottomSheetViewModel.CustomRouteBottomSheetState.CustomRouteSheetStateThree) {
            this.confirmState.dismissCustomRouteSheet()
        } else if (this.filterState.uiStateFlow.value.state is AppIconViewModel.AppIconState.Confirming) {
            this.filterState.dismissBottomSheet()
        } else {
            // This branch is reached only when every overlay check above failed.
            val currentRoot = this.viewModel.currentScreen.value
            if (currentRoot is NavItem.Home) {
                this.onBackFallback.invoke()
            } else {
                // Both calls are needed so the view model's current screen and the navigation back
                // stack move back together. Calling only one would leave them pointing at
                // different screens.
                this.viewModel.navigateBack()
                this.navController.popBackStack()
            }
        }
    }
}
