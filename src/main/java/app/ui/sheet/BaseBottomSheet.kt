/*
 * Shows a bottom sheet fragment at most once at a time and ties its height and lifetime to the
 * device type. Subclasses supply layoutId and initViews; setupDialog inflates that layout, adds a
 * callback that dismisses on collapse or hide, and sets showListener, which either expands the
 * sheet or dismisses it. The orientation value survives recreation through the saved state Bundle,
 * so a sheet rebuilt with a different derived orientation is dismissed as soon as it is shown.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.log2.AppLog
import app.progress.ContextUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rge.tech.usuarios.R

/**
 * A customizable bottom sheet dialog.
 */
public abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays DEFAULT_VALUE (0) until setupDialog or a restored Bundle stores a Configuration
     * orientation constant, and neither portrait nor landscape is 0.
     */
    var orientation = DEFAULT_VALUE
    var orientationChanged = false
    /**
     * Guards showSafely against a second show; reset by onDismiss or by a show call that throws.
     */
    var isShowing = false
    lateinit var bottomSheet: FrameLayout
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState?.containsKey("orientation") == true) {
            orientation = savedInstanceState.getInt("orientation")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("orientation", orientation)
    }

    /**
     * Initialize the view of this dialog.
     */
    abstract fun initViews(view: View)

    /**
     * Show this bottom sheet dialog to the user.
     */
    public fun showSafely(context: Context) {
        // A Hilt fragment context wraps the activity, so it is unwrapped before the
        // FragmentActivity check.
        val activity = (context as? FragmentContextWrapper)?.baseContext ?: context
        when (activity) {
            is FragmentActivity -> try {
                when (isShowing) {
                    false -> {
                        isShowing = true
                        show(activity.supportFragmentManager, "c")
                    }
                    else -> Unit
                }
            } catch (e: Exception) {
                AppLog.logError("Error while showing bottom sheet")
                isShowing = false
            }
            else -> return AppLog.logError("[BaseBottomSheet] Can't show bottom sheet because the given context isn't a FragmentActivity.")
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        dialog.setContentView(view)
        // initViews runs before bottomSheet is assigned, so it must not read that lateinit field.
        initViews(view)
        bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.transparent)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            override fun onStateChanged(bottomSheet: View, newState: Int) = when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                else -> Unit
            }
        })
        // Derived from device type, not the current configuration: tablets count as portrait,
        // everything else as landscape.
        val newOrientation = when (ContextUtils.isTablet(requireContext())) {
            true -> Configuration.ORIENTATION_PORTRAIT
            else -> Configuration.ORIENTATION_LANDSCAPE
        }

        // A sheet restored with a different orientation is dismissed once shown
        when {
            orientation != DEFAULT_VALUE -> when (newOrientation != orientation) {
                true -> orientationChanged = true
                else -> Unit
            }
            // Only a fresh sheet, with nothing restored, on a non-tablet gets the full-height
            // layout listener.
            newOrientation == Configuration.ORIENTATION_LANDSCAPE -> view.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(behavior, view, this, dialog))
            else -> Unit
        }

        orientation = newOrientation
        dialog.setOnShowListener(showListener)
    }

    /**
     * Built with the fragment, so setupDialog can attach it; it reads orientationChanged and
     * bottomSheet only when the dialog shows.
     */
    val showListener = BottomSheetShowListener(this)

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
