package alerts

import androidx.car.app.model.AlertCallback

/**
 * Runs [onClosed] when a car alert goes away, whether it timed out, was cancelled or dismissed.
 */
class AlertCallbackAdapter(private val onClosed: () -> Unit) : AlertCallback {
    override fun onCancel(reason: Int) {
        onClosed()
    }

    override fun onDismiss() {
        onClosed()
    }
}
