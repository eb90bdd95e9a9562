/*
 * Implements a one-argument lambda chosen only by caseId and has no captured target, so every case
 * acts solely on its argument. The placement and semantics cases delegate to library helpers.
 * Other cases set a fixed content description, slide navigation content in towards the left, do
 * nothing, or pop the back stack to the profile route.
 */
package androidx.compose.foundation.lazy

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import profile.ProfilePopUpToOptions

// Runs the lambda body selected by caseId.
public class SemanticsLambdaRouter(val caseId: Int) : Function1<Any?, Any?> {
	public override operator fun invoke(p1: Any?):Any? {
		when(this.caseId) {
			0 -> {
		val placementScope = (p1 as Placeable.PlacementScope)
		return LazyListMeasureKt.a(placementScope)
			}
			1 -> {
		val receiver = (p1 as SemanticsPropertyReceiver)
		return OutlinedTextFieldKt.e(receiver)
			}
			2 -> {
		val receiver = (p1 as SemanticsPropertyReceiver)
        receiver.contentDescription = "demo_route_speed_slider"
        return Unit
			}
			3 -> {
		val animatedContentScope = (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
		// SlideDirection.Left moves the entering content leftwards, so it comes in from the right
		// edge.
		return animatedContentScope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left)
			}
			4 -> {
		// Case 4 ignores its argument entirely.
		return Unit
			}
			else -> {
		val builder = (p1 as NavOptionsBuilder)
		// Any id other than 0 to 4 lands here, popping back to the "profile" route with the
		// options ProfilePopUpToOptions supplies.
		builder.popUpTo("profile", ProfilePopUpToOptions())
		return Unit
			}
		}
	}
}
