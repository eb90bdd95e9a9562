/*
 * Callback that ignores its Boolean, hides its warning type on the host and clears the warning
 * view's animation.
 */
package app.ble.viewmodels

class WarningDismissListener(val host: FirstViewModel, val warningType: FirstViewModel.WarningType) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        host.setWarningVisible(this.warningType, false)
        host.warningView.clearAnimation()
    }
}
