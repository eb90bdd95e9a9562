package dialogs

/** The simple alert dialog under the name the parking service imports it by. */
typealias ActivateAutoStartBottomSheetViewModel = ui.dialogs2.ActivateAutoStartBottomSheetViewModel
