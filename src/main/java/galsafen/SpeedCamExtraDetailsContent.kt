/*
 * Renders a speed-limit sign for the stored limit when invoked within an animated visibility
 * scope.
 */
package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.gauge.speedSign

class SpeedCamExtraDetailsContent(
  val speedLimit: Int,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope,
  ) {
    speedSign(speed = speedLimit)
  }
}
