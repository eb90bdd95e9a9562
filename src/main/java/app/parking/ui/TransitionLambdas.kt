/*
 * Groups several lambdas under one class, selected by kind: a right-slide enter transition for
 * navigation, and a formatter for metric options.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import nl.talririx.metrics.model.MetricOption

class TransitionLambdas(val kind: Int) : (Any?) -> Any? {
  override operator fun invoke(it: Any?): Any? =
    when (kind) {
      0 -> {
        // An argument of the wrong type throws ClassCastException. The generic argument of the
        // cast is not checked at runtime.
        val scope = it as AnimatedContentTransitionScope<NavBackStackEntry>
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
      }
      1 -> {
        // Formats the metric as its name and value in brackets: a metric named speed with value 5
        // gives "[speed -> 5]".
        val metric = it as MetricOption<*>
        "[${metric.name} -> ${metric.value}]"
      }
      else -> {
        val scope = it as AnimatedContentTransitionScope<NavBackStackEntry>
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
      }
    }
}
