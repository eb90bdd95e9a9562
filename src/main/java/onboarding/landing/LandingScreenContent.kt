/*
 * Composable body that receives the scaffold's inner padding and wraps the landing content in a
 * bottom sheet whose sheet holds the email flow. Every state object and callback is handed in
 * through the constructor and only read or forwarded here, never created.
 */
package onboarding.landing

import bottomsheet.DefaultBottomSheet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import content.presentation.readThemeValue
import sheetstate.SheetStateHolder
import theme3.FMXTheme

/**
 * emailVisible reaches the sheet content as progressWizardVisible, and contentVisible reaches the
 * landing content as visibleState.
 */
internal class LandingScreenContent(
  val sheetState: SheetStateHolder,
  val backgroundColor: State<Color>,
  val onEmailClick: () -> Unit,
  val emailVisible: MutableState<Boolean>,
  val modifier: Modifier,
  val onGoogleClick: () -> Unit,
  val isLoading: Boolean,
  val onSkip: () -> Unit,
  val onRetry: () -> Unit,
  val alphaAnimation: Animatable<Float, AnimationVector1D>,
  val contentVisible: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {

  @Composable
  override fun invoke(innerPadding: PaddingValues) {
    // A peek height of 0 dp leaves no strip of the sheet showing while it is collapsed. Reading
    // backgroundColor.value inside composition makes this recompose whenever that state changes.
    DefaultBottomSheet(
      modifier = Modifier.padding(innerPadding),
      sheetContent = {
        BottomSheetContent(onAccept = onEmailClick, progressWizardVisible = emailVisible)
      },
      sheetState = sheetState,
      sheetPeekHeight = 0.dp,
      paddingValues = readThemeValue(),
      containerColor = androidx.compose.ui.graphics.colorspace.a(),
      contentColor = FMXTheme.colors.content().primary().main(),
      containerAlpha = backgroundColor.value,
    ) {
      // Parameters are renamed on the way in: the Google click becomes onStart, isLoading becomes
      // expanded, skip and retry become onDismiss and onDone, and the alpha animation is passed as
      // offset.
      LandingContent(
        modifier = modifier,
        onStart = onGoogleClick,
        expanded = isLoading,
        onDismiss = onSkip,
        onDone = onRetry,
        offset = alphaAnimation,
        visibleState = contentVisible,
      )
    }
  }
}
