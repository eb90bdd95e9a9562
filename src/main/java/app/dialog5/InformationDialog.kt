/*
 * A dialog that shows a title, a body text and a close label, taken either from string resource
 * IDs or from plain strings. Each constructor fills only its own pair of fields, so onCreate
 * applies whichever pair is non-null. onCreate inflates the layout, looks up the three text views,
 * wraps them in a binding, fills them, and gives the close view and the dismiss event cancel
 * listeners built on this dialog. show() follows the context's wrapper chain to an Activity and
 * skips showing while that Activity is finishing.
 */
package app.dialog5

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
import androidx.viewbinding.ViewBindings
import app.databinding.TextColumnBinding
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class InformationDialog : Dialog {

    private lateinit var binding: TextColumnBinding

    private var title: String? = null
    private var text: String? = null
    private var titleResId: Int? = null
    private var textResId: Int? = null
    /**
     * When null, the close view keeps whatever text the layout gives it.
     */
    private val closeResId: Int?

    constructor(context: Context, @StringRes titleResId: Int, @StringRes textResId: Int, @StringRes closeResId: Int? = null) : super(context) {
        this.titleResId = titleResId
        this.textResId = textResId
        this.closeResId = closeResId
    }

    constructor(context: Context, title: String?, contextString: String, @StringRes closeResId: Int? = null) : super(context) {
        this.title = title
        this.text = contextString
        this.closeResId = closeResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_information, null, false)
        // Each required view is looked up by ID, and a missing one fails at once with its resource
        // name rather than later with a bare null.
        val closeView = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.informationDialogClose)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.informationDialogClose))
        val textView = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.informationDialogText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.informationDialogText))
        val titleView = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.informationDialogTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.informationDialogTitle))
        // The inflated root must be a NightmodeLinearLayout, or this cast throws
        // ClassCastException.
        binding = TextColumnBinding(view as NightmodeLinearLayout, closeView, textView, titleView)

        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // In this binding, firstText is used as the close view, secondText as the body and
        // thirdText as the title.
        val closeTv: TextView = binding.firstText
        val textTv: TextView = binding.secondText
        val titleTv: TextView = binding.thirdText
        titleResId?.let { tRes ->
            context.getString(tRes).let { title ->
                titleTv.text = title
                // An empty title hides the view with GONE, so it takes no space instead of leaving
                // a blank row.
                titleTv.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        // A null title from the string constructor leaves the title view as the layout defines it.
        title?.let { text ->
            titleTv.text = text
            titleTv.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Only one of these two sources is ever set, so the body is never written twice.
        textResId?.let { tRes -> textTv.text = context.getString(tRes) }
        text?.let { text -> textTv.text = text }
        closeResId?.let { tRes -> closeTv.text = context.getString(tRes) }

        closeTv.setOnClickListener(CancelOnClickListener(this))
        setOnDismissListener(CancelOnDismissListener(this))
    }

    override fun show() {
        // Showing on a finishing Activity can throw WindowManager.BadTokenException. Contexts that
        // do not wrap an Activity are always shown.
        val activity = findActivity()
        if (activity == null || !activity.isFinishing()) {
            super.show()
        }
    }

    /**
     * The wrapper chain is walked through baseContext. For example, a ContextThemeWrapper around
     * an Activity is not itself an Activity, so its base is checked next and that Activity is
     * returned. A chain ending at a non-wrapper context returns null.
     */
    private fun findActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

}
