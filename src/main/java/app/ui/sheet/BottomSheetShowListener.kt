/*
 * On show, dismisses a sheet whose orientation changed across recreation, using the
 * state-loss-tolerant dismiss; otherwise opens the sheet fully expanded.
 */
package app.ui.sheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(val sheet: BaseBottomSheet) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when {
            sheet.orientationChanged -> return sheet.dismissAllowingStateLoss()
            else -> BottomSheetBehavior.from(sheet.bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
