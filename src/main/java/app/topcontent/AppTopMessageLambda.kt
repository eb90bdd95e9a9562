/*
 * Builds animated top content that stacks a signal detail panel and a rate panel in one top-start
 * Box. Each panel is tied to its own State, and its visibility follows whether that value is
 * non-null. Both panels slide in from above and slide back up on exit.
 */
package app.topcontent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

/**
 * Reading t.value and target.value inside the lambda makes it recompose when either state changes.
 */
private fun AppTopMessageLambda(
  signalViewModel: SignalViewModel,
  t: State<SignalViewModel.SignalModel?>,
  target: State<SignalViewModel.RateModel?>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // Each Ref keeps the last non-null model so the exit animation still has content to show.
    val nonNull = t.value
    val signalModel: Ref<SignalViewModel.SignalModel?> = remember { Ref() }
    signalModel.value = nonNull ?: signalModel.value
    // Visibility follows the live value rather than the Ref, so the exit starts as soon as the
    // state turns null.
    AnimatedVisibility(
      visible = nonNull != null,
      modifier = Modifier.animateContentSize(),
      enter = slideInVertically(initialOffsetY = { -it }) +
        expandVertically(expandFrom = Alignment.Top),
      exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
    ) {
      // The Ref itself is passed, so the content reads the retained model during the exit.
      NullableSignalDetailContent(signalModel, signalViewModel)
    }

    val nonNullRate = target.value
    val rateModel: Ref<SignalViewModel.RateModel?> = remember { Ref() }
    // The rate panel uses the same retain-last pattern as the signal panel.
    rateModel.value = nonNullRate ?: rateModel.value
    // Unlike the signal panel, which fades out, the rate panel shrinks toward the top as it
    // leaves.
    AnimatedVisibility(
      visible = nonNullRate != null,
      modifier = Modifier.animateContentSize(),
      enter = slideInVertically(initialOffsetY = { -it }),
      exit = slideOutVertically(targetOffsetY = { -it }) + shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
      SignalRateContent(rateModel, signalViewModel)
    }
  }
}
