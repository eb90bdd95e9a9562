package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import app.ui3.ViewBindingLayout

/**
 * Shows a [ViewBindingLayout] as a dialog at [position]. Every way of closing it (the layout's own
 * close action, back, a tap outside) cancels it and runs [dismissListener].
 */
open class ActionDialog(
    activity: Activity,
    private val content: ViewBindingLayout<*>,
    private val position: DialogPosition,
) : Dialog(activity) {

    var dismissListener: (() -> Unit)? = null

    init {
        // A layout that inflated its content without attaching it shows that content here.
        if (content.binding.root !== content && content.binding.root.parent == null) {
            content.addView(content.binding.root)
        }
        content.closeAction = { cancel() }
        setOnCancelListener { dismissListener?.invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(content)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(position.gravity)
        }
    }
}
