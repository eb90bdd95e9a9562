/*
 * Shows a supplied ViewBinding's root as a dialog with a transparent, centred window that uses
 * full width on tablets and wraps its content on phones. A dialog without a binding root dismisses
 * itself in onCreate, and the binding is dropped when the window detaches.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.progress.ContextUtils

open class BindingDialog<VB : ViewBinding> : Dialog {
    @JvmField
    var binding: VB? = null

    /** The binding for Java callers that read it through a getter; others read the field. */
    fun getBinding(): VB? = binding

    constructor(context: Context, binding: VB?): super(context) {
        this.binding = binding
    }

    /**
     * This constructor leaves binding null, so a subclass must assign it before onCreate, or the
     * dialog dismisses itself.
     */
    constructor(context: Context?, themeResId: Int): super(context, themeResId)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val root = binding?.root


        // With no binding, or after a detach cleared it, there is no view to show, so the dialog
        // closes instead of showing an empty window.
        if (null == root) {
            dismiss()
            return
        }

        setContentView(root)
        window?.let {
            // A transparent window lets the binding root's own background and shape show without
            // the default dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            if(ContextUtils.isTablet(it.context)) {
                it.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else{
                it.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the binding releases its views, so getBinding returns null from here on.
        binding = null
        super.onDetachedFromWindow()
    }
}
