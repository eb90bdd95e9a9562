/*
 * Holds static helpers: two unwrap a nullable Int while ignoring their navigation and animation
 * arguments, and drawPathSegments appends three relative segments to a vector PathBuilder.
 */
package iconpaths

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.navigation.NavBackStackEntry

object IconHelper {
    @JvmStatic
    fun unboxInt(
        integer: Int?,
        animatedContentScope: AnimatedContentScope,
        scope: String,
        backStackEntry: NavBackStackEntry,
        route: String,
    ): Int {
        // A null integer throws NullPointerException here.
        return integer!!
    }

    /** The same unboxing under the name other destinations call it by. */
    @JvmStatic
    fun checkedIntValue(
        integer: Int?,
        animatedContentScope: AnimatedContentScope,
        scope: String,
        backStackEntry: NavBackStackEntry,
        route: String,
    ): Int = unboxInt(integer, animatedContentScope, scope, backStackEntry, route)

    @JvmStatic
    fun drawPathSegments(
        builder: PathBuilder,
        dx1: Float,
        dx2: Float,
        dy1: Float,
        dx3: Float,
    ) {
        // Moves dx1 vertically, then by dx2 and dy1, then dx3 horizontally, each step relative to
        // the previous end point.
        builder.verticalLineToRelative(dx1)
        builder.lineToRelative(dx2, dy1)
        builder.horizontalLineToRelative(dx3)
    }
}
