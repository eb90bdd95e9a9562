package dialogs

/** Where an [ActionDialog] sits on the screen. */
enum class DialogPosition(val gravity: Int) {
    CENTER(android.view.Gravity.CENTER),
}
