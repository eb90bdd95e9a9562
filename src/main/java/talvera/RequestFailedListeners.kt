package talvera

import android.view.View
import app.databinding.ImageButtonsBinding

/**
 * The request-failed dialog's first button: for the failures that can be tried again it runs the
 * caller's retry action; the dialog closes either way.
 */
internal class RequestFailedActionListener(
    private val requestType: RequestFailureType,
    private val binding: ImageButtonsBinding,
    private val onButtonTap: (() -> Unit)?,
    private val dialog: RequestFailedDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (requestType) {
            RequestFailureType.GENERATE_FAILED,
            RequestFailureType.GENERATE_FAILED_NO_INTERNET,
            RequestFailureType.GET_TRIPS_FAILED -> onButtonTap?.invoke()
            else -> {}
        }
        dialog.closeAction()
    }
}

/** The request-failed dialog's second button: closes the dialog. */
internal class RequestFailedDismissListener(private val dialog: RequestFailedDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.closeAction()
    }
}
