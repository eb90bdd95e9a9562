package reportsheet

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.talririx.controllers.activities.report.GalsaFenActivity

/** Dims the report screen with the sheet's position and closes the screen once the sheet is hidden. */
class SheetStateCallback(
    private val activity: GalsaFenActivity,
    private val behavior: BottomSheetBehavior<LinearLayout>,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // From hidden (-1) to collapsed (0) and beyond, the background goes from clear to alpha 180.
        val fraction = (1f + slideOffset).coerceIn(0f, 1f)
        (activity.binding as app.databinding.GalsaFenBinding).background
            .setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (180 * fraction).toInt()))
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.superFinish()
        }
    }
}
