package ui.dialogs2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * The app's simple alert dialog: a title, a message (a string resource or any text) and one
 * button. The button runs [onButtonClick] with the dialog, or cancels it when none is set.
 */
class ActivateAutoStartBottomSheetViewModel @JvmOverloads constructor(
    context: Context,
    @StringRes var titleRes: Int = 0,
    @StringRes var messageRes: Int = 0,
    var onButtonClick: ((Dialog) -> Unit)? = null,
) : Dialog(context) {

    /** Shown instead of [messageRes] when set. */
    var message: CharSequence? = null

    @StringRes
    var buttonTextRes: Int = R.string.ok

    var isCancelable: Boolean = true
        @JvmName("setCancelableFlag") set(value) {
            field = value
            setCancelable(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_information)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val titleView = findViewById<TextView>(R.id.informationDialogTitle)
        if (titleRes != 0) {
            titleView.text = context.getString(titleRes)
        } else {
            titleView.visibility = View.GONE
        }
        val textView = findViewById<TextView>(R.id.informationDialogText)
        textView.text = message ?: if (messageRes != 0) context.getString(messageRes) else ""
        val button = findViewById<TextView>(R.id.informationDialogClose)
        button.text = context.getString(buttonTextRes)
        val onClick = onButtonClick
        button.setOnClickListener(if (onClick != null) InvokeWithClickListener(onClick, this) else DismissClickListener(this))
    }

    override fun show() {
        // A finishing activity can't take a window. Dialog's context is a theme wrapper around the
        // one it was given, so the activity is looked for beneath it.
        var base = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        if (base !is Activity || !base.isFinishing) {
            super.show()
        }
    }
}
