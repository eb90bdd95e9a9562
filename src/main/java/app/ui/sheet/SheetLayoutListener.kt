/*
 * Sizes the sheet on every global layout of the inflated view: peek height goes to zero, and the
 * child with android.R.id.content is set to the screen height, or to wrap content on tablets.
 */
package app.ui.sheet

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.progress.ContextUtils
import app.progress.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetLayoutListener(
    val behavior: BottomSheetBehavior<FrameLayout>,
    val contentView: View,
    val sheet: BaseBottomSheet,
    val dialog: Dialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        behavior.setPeekHeight(0, false)
        contentView.findViewById<View>(android.R.id.content)?.let {
            it.layoutParams.height = when (ContextUtils.isTablet(sheet.requireContext())) {
                true -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> ScreenUtils.getScreenHeight(dialog.context)
            }
        }
    }
}
