package ui.dialogs2

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import nl.talririx.parking.domain.model.Parking4411Session
import rge.tech.usuarios.R

/**
 * The parking session's result (its transaction summary) in a full-screen dialog. Closing it, by
 * its button or Back, runs [onCancel] with the dialog, or cancels it when none is set.
 */
open class SessionResponse(
    activity: Activity,
    val session: Parking4411Session?,
    @JvmField val onCancel: ((SessionResponse) -> Unit)? = null,
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = View.inflate(context, R.layout.view_parking_transaction_popup_content_full, null)
        setContentView(content)
        setCanceledOnTouchOutside(false)
        content.setOnClickListener(CallbackOrCancelClickListener(this))
    }

    @Deprecated("Dialog.onBackPressed")
    override fun onBackPressed() {
        CallbackOrCancelClickListener(this).onClick(null)
    }
}
