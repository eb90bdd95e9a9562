/*
 * On click, collapses the favorite-destination bottom sheet and then sends SheetCollapsed to the
 * view model, so the sheet state changes before the event is handled.
 */
package app.main.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

class FavoriteSheetCollapseClickListener(
    val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.favoriteDestinationBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        activity.mainViewModel.handleEvent(MainViewModel.Event.SheetCollapsed)
    }
}
