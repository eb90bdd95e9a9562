/*
 * Renders the current event's view data in a VriView, padded by a state-driven top inset and a
 * fixed bottom spacing, and reports its layout position.
 */
package app.topcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import app.navigation2.ActivityEvents
import app.ui.components.VriView
import app.ui.dimens.LocalDimensions

/**
 * Reading padding.value and t.value inside the lambda means a new padding or event recomposes the
 * view.
 */
private fun AppTopPaddedLambda(
  t: State<ActivityEvents.ActivityEvent>,
  onGloballyPositioned: (LayoutCoordinates) -> Unit,
  padding: State<Dp>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  VriView(
    modifier = Modifier
      .padding(top = padding.value, bottom = LocalDimensions.current.spacing.contentBottomPadding)
      .onGloballyPositioned { onGloballyPositioned(it) },
    vriState = t.value.viewData,
  )
}
