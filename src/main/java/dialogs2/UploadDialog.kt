/*
 * Builds its content in onCreate from R.layout.bottomsheet_upload_dialog, choosing the title, text
 * and button label from state in one pass. Because that choice happens only in onCreate, state (or
 * config) must be set before the sheet is first shown; a later change does not alter the texts
 * already set.
 */
package dialogs2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.solvotix.ui2.PictureSourceAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import rge.tech.usuarios.R

/**
 * The sheet the ticket upload shows when it can't go on: an invalid ticket (its button takes a new
 * picture through [pictureSource]) or a failed upload (its button only closes). [onClose] runs
 * whenever the sheet closes.
 */
class UploadDialog(context: Context) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {

    enum class SheetConfig { INVALID_TICKET, UPLOAD_FAILED }

    @JvmField
    var state: SheetConfig = SheetConfig.UPLOAD_FAILED

    @JvmField
    var pictureAction: PictureSourceAction? = null

    @JvmField
    var onConfirm: Function0<Unit>? = null

    var config: SheetConfig
        get() = state
        set(value) {
            state = value
        }

    var pictureSource: PictureSourceAction?
        get() = pictureAction
        set(value) {
            pictureAction = value
        }

    var onClose: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = LayoutInflater.from(context).inflate(R.layout.bottomsheet_upload_dialog, null, false)
        setContentView(view)
        // Any state other than INVALID_TICKET, including the default UPLOAD_FAILED, takes the
        // failed-upload texts and the ok label.
        val invalidTicket = state == SheetConfig.INVALID_TICKET
        view.findViewById<TextView>(R.id.uploadDialogTitle).setText(
            if (invalidTicket) R.string.upload_dialog_invalid_ticket_title else R.string.upload_dialog_upload_failed_title
        )
        view.findViewById<TextView>(R.id.uploadDialogText).setText(
            if (invalidTicket) R.string.upload_dialog_invalid_ticket_text else R.string.upload_dialog_upload_failed_text
        )
        view.findViewById<Button>(R.id.uploadDialogButton).apply {
            setText(if (invalidTicket) R.string.ticket_recreate_photo else R.string.ok)
            setOnClickListener(DialogClickListener(this@UploadDialog, 0))
        }
        view.findViewById<Button>(R.id.uploadDialogClose).setOnClickListener(DismissClickListener(this))
        // onClose is read at dismiss time, so it may be set or replaced after the sheet is
        // created.
        setOnDismissListener { onClose?.invoke() }
    }
}
