/*
 * Enter transition for navigation destinations that slides the new content in from the start edge.
 */
package norsavex.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

class NavHostSlideInTransition : (Any) -> EnterTransition {
 override fun invoke(scope: Any): EnterTransition {
  // Any argument that is not an AnimatedContentTransitionScope causes a ClassCastException.
  return (scope as AnimatedContentTransitionScope<*>).slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
 }
}
