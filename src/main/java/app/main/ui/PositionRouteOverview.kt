/*
 * After a short delay for layout, posts a pending session height derived from the drawer's
 * on-screen top. It then places the footer just above that top and expands the route overview
 * sheet, but stops early if the activity is finishing.
 */
package app.main.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import extensions.dp
import display.screenHeight
import kotlinx.coroutines.delay
import nl.talririx.fmx.activities.main.MainActivity
import views.screenY

suspend fun positionRouteOverview(activity: MainActivity) {
    // Give the layout a moment before measuring
    delay(100)

    if (activity.isFinishing) return

    // For example, a 2000 px screen, a drawer top at 1400 px and a sessionOffset of 50 post 650; a
    // null offset counts as 0.
    val topContentHeight = activity.screenHeight - screenY(activity.binding.drawerContents.root)
    activity.currentState.pendingSession.postValue(topContentHeight + (activity.currentState.sessionOffset.value ?: 0))

    val footerTop = screenY(activity.binding.drawerContents.root)
    activity.binding.footerView.visibility = View.VISIBLE
    activity.binding.footerView.translationY = (footerTop - 4.dp).toFloat()

    activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
}
