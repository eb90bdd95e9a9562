package reportsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.talririx.controllers.activities.report.GalsaFenActivity

/** Brings the report sheet back up after the screen resumes, unless it is being closed. */
class ResumeRunnable(private val activity: GalsaFenActivity) : Runnable {
    override fun run() {
        val behavior = activity.bottomSheetBehavior ?: return
        if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
