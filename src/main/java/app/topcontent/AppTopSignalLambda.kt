/*
 * Shows the current event's portal through VmsPortalContent, using the same state-driven top
 * padding and position reporting as the other top blocks. The portal's dismiss action clears the
 * speed camera in the signal view model.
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
import app.ui.dimens.LocalDimensions
import vms.VmsPortal
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

/**
 * colorState holds a Number, and toInt truncates any fraction, so 3.7 becomes 3.
 */
private fun AppTopSignalLambda(
  t: State<ActivityEvents.ActivityEvent>,
  padding: State<Dp>,
  onGloballyPositioned: (LayoutCoordinates) -> Unit,
  signalViewModel: SignalViewModel,
  colorState: State<Number>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  val portal = t.value.portal
  val constantAction = Modifier
    .padding(top = padding.value, bottom = LocalDimensions.current.spacing.contentBottomPadding)
    .onGloballyPositioned { onGloballyPositioned(it) }
  val color = colorState.value
  VmsPortal.VmsPortalContent(
    constantAction,
    portal,
    { signalViewModel.clearSpeedCam() },
    color.toInt(),
  )
}
