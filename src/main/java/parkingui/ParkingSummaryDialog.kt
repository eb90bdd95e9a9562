package parkingui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import nl.talririx.parking.domain.model.Parking4411Session
import rge.tech.usuarios.R

/**
 * The summary MainActivity shows after a parking session was stopped: the session's transaction
 * summary. cancel() only hides it (MainActivity shows it again on resume); closing it by the user
 * runs onClose.
 */
class ParkingSummaryDialog(
    activity: Activity,
    val session: Parking4411Session,
    private val onClose: () -> Unit,
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_parking_transaction_popup_content_full)
        setCanceledOnTouchOutside(false)
    }

    fun close() {
        dismiss()
        onClose()
    }

    @Deprecated("Dialog.onBackPressed")
    override fun onBackPressed() {
        close()
    }
}
