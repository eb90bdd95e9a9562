/*
 * Adapts the view model's openCallToAction to a plain () -> Unit callback.
 */
package autostart

class ViewModelRefreshFunction(private val receiver: AutoStartViewModel) : () -> Unit {
    override fun invoke() {
        receiver.openCallToAction()
    }
}
