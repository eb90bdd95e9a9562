/*
 * Handles clicks for two kinds of target, chosen by kind. With 0, the target is a
 * DismissDialogAction that is closed before its callback runs; any other value dismisses the
 * snackbar of a TripOverviewFragment.
 */
package confirmation.sheet

import android.view.View
import app.drararex.ui.TripOverviewFragment

class ButtonClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target of any other type throws ClassCastException here.
                val dialog = target as DismissDialogAction
                dialog.dismiss()
                dialog.callback()
            }
            else -> {
                // dismiss() reports DISMISS_EVENT_MANUAL (3) to the snackbar's callbacks.
                (target as TripOverviewFragment).snackbar.dismiss()
            }
        }
    }
}
