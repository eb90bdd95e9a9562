/*
 * Animates the trip-detail layout into its bottom-sheet arrangement, as a suspend function value
 * that can be launched from a coroutine scope. After a 200 ms pause it asks the map fragment to
 * fit the route, then starts a delayed ChangeBounds transition on the content container and
 * applies new constraints, so the bounds change is animated. When the transition ends, a
 * LayoutActionDispatcher built with the fragment and 0 is notified.
 */
package tripdetail

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.core.coroutines.dpToPixels
import app.databinding.ToolbarFragmentBinding
import app.ui.transition.TransitionEndListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment

internal class BottomSheetAnimation(
        private val fragment: TalveRaTripDetailFragment,
        private val binding: ToolbarFragmentBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animate()

    suspend fun animate() {
        val coordinatorLayout = binding.contentContainer
        delay(200)
        fragment.mapFragment.fitRouteToMap(0, true)
        val transitionSet = ChangeBounds().apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            addListener(TransitionEndListener(LayoutActionDispatcher(fragment, 0)))
        }
        // beginDelayedTransition has to run before applyTo, so that the constraint change below is
        // captured and animated over 300 ms instead of being applied at once.
        TransitionManager.beginDelayedTransition(coordinatorLayout, transitionSet)
        val set = ConstraintSet()
        val bottomSheetLayout: View = binding.secondaryCoordinator
        set.clone(coordinatorLayout)
        // Removing the main coordinator's top constraint stops it from pinning the layout from
        // above while the sheet is repositioned.
        set.clear(binding.mainCoordinator.id, ConstraintSet.TOP)
        // The sheet is pinned 48 dp below the parent's top and sits flush with the parent's
        // bottom.
        set.connect(bottomSheetLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 48.dpToPixels())
        set.connect(bottomSheetLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0.dpToPixels())
        set.applyTo(coordinatorLayout)
    }
}
