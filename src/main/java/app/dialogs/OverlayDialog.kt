/*
 * Full-screen overlay menu dialog drawn above other apps. show() sets the overlay window type,
 * onCreate inflates the layout and fills the binding, and onAttachedToWindow uses that binding to
 * give each image and button its click listener. Attaching also starts a job that dismisses the
 * dialog after eight seconds, and onStop cancels that job, so the timer only runs while the dialog
 * is visible.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.core.coroutines.launchInScope
import app.databinding.ImageButtonPairBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import nl.talririx.fmcore.views.button.MultiButton
import rge.tech.usuarios.R

class OverlayDialog(context: Context, themeId: Int): Dialog(context, themeId) {

    /**
     * Stays null until onCreate has found every required view; while it is null,
     * onAttachedToWindow sets no listeners.
     */
    private var binding: ImageButtonPairBinding? = null

    /**
     * Auto-dismiss timer, kept so onStop can cancel it and a late dismiss does not reach a dialog
     * that has already stopped.
     */
    private var dismissJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.let {
            it.root.setOnClickListener(DialogDismissClickListener(this))
            it.firstImage.setOnClickListener(DialogCloseClickListener(this))
            it.secondImage.setOnClickListener(ExitClickListener(this))
            it.thirdImage.setOnClickListener(SettingsOverlayClickListener(this))
            it.secondButton.setOnClickListener(GalsaFenClickListener(this))
            it.firstButton.setOnClickListener(MainActivityClickListener(this))
        }
        // Each attach starts a fresh eight-second timer on the main thread, where dismiss has to
        // run.
        dismissJob = launchInScope(Dispatchers.Main) {
            delay(8000)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_fm_overlay, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.openFMButton
            val openFMButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.openFMButton)
            if (openFMButton != null) {
                missingId = R.id.quit
                val quit = ViewBindings.findChildViewById<ImageView>(view, R.id.quit)
                if (quit != null) {
                    missingId = R.id.reportButton
                    val reportButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.reportButton)
                    if (reportButton != null) {
                        missingId = R.id.settings
                        val settings = ViewBindings.findChildViewById<ImageView>(view, R.id.settings)
                        if (settings != null) {
                            // The layout's root is cast directly, so a root of any other view type
                            // fails here with a ClassCastException.
                            val root = view as ConstraintLayout
                            val newBinding = ImageButtonPairBinding(
                                root,
                                close,
                                openFMButton,
                                quit,
                                reportButton,
                                settings
                            )
                            // The binding is stored only after the content view is set, so it is
                            // non-null only once its views are actually in the dialog.
                            setContentView(root)
                            binding = newBinding
                            // The window fills the screen, is anchored at the top, leaves the
                            // content behind it undimmed and fades in and out.
                            window?.apply {
                                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.overlay_menu_background)))
                                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                setGravity(Gravity.TOP)
                                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                                setWindowAnimations(R.style.DialogFadeAnim)
                            }
                            // Only the path where every view was found returns; any missing view
                            // falls through to the exception below.
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStop() {
        super.onStop()
        dismissJob?.cancel()
        dismissJob = null
    }

    override fun show() {
        window?.apply {
            // The type has to be set before super.show() adds the window, and an application
            // overlay window also needs the draw-over-other-apps permission.
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.show()
    }
}
