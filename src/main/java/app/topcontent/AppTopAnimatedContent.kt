/*
 * Shows two top bars for a signal model and a rate model, overlaid in a Box aligned top-start,
 * inside an AnimatedVisibilityScope. Each bar is visible while its incoming model is non-null. The
 * bar's content reads a remembered Ref that keeps the last non-null model, so a bar can still draw
 * its old model while it animates out. Layout positions are reported only from the signal bar, and
 * the rate bar gets the rate callback.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

/**
 * A null signal or rate does not skip its bar; it starts that bar's exit animation.
 */
class AppTopAnimatedContent(
    private val signal: SignalViewModel.SignalModel?,
    private val rate: SignalViewModel.RateModel?,
    private val onPositioned: (Any) -> Unit,
    private val rateContent: (Any, Any) -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The offset lambda maps a full height h to -h, so a 120px-tall bar starts exactly
            // 120px above its final place; remember keeps the same lambda instance across
            // recompositions.
            val signalInitialOffset = remember { { fullHeight: Int -> -fullHeight } }
            val signalTargetOffset = remember { { fullHeight: Int -> -fullHeight } }
            // Ref is a plain holder, so writing it does not trigger recomposition, and it lasts as
            // long as this spot in the composition.
            val maybeSignalRef =
                remember { Ref<SignalViewModel.SignalModel?>() }
            // Keeps the last non-null value so the exit animation can still show it.
            maybeSignalRef.value = signal ?: maybeSignalRef.value

            // visible follows the incoming signal while the content reads the Ref, so when signal
            // goes from A to null, A stays in the Ref and is still drawn during the slide-out.
            AnimatedVisibility(
                visible = signal != null,
                modifier = Modifier.animateContentSize(),
                enter = slideInVertically(initialOffsetY = signalInitialOffset) +
                    expandVertically(expandFrom = Alignment.Top),
                exit = slideOutVertically(targetOffsetY = signalTargetOffset) +
                    fadeOut(),
            ) {
                // Only the signal content receives onPositioned.
                NullableSignalContent(
                    maybeSignalRef = maybeSignalRef,
                    onPositioned = onPositioned,
                )
            }

            // These are the same minus-full-height offsets as the signal bar, remembered
            // separately for the rate bar.
            val rateInitialOffset = remember { { fullHeight: Int -> -fullHeight } }
            val rateTargetOffset = remember { { fullHeight: Int -> -fullHeight } }
            val maybeRateRef =
                remember { Ref<SignalViewModel.RateModel?>() }
            // Keeps the last non-null value so the exit animation can still show it.
            maybeRateRef.value = rate ?: maybeRateRef.value

            // Unlike the signal bar, enter has no expand, and exit shrinks toward the top instead
            // of fading, so the bar's space collapses upward as it leaves.
            AnimatedVisibility(
                visible = rate != null,
                modifier = Modifier.animateContentSize(),
                enter = slideInVertically(initialOffsetY = rateInitialOffset),
                exit = slideOutVertically(targetOffsetY = rateTargetOffset) +
                    shrinkVertically(shrinkTowards = Alignment.Top),
            ) {
                NullableRateContent(
                    maybeRateRef = maybeRateRef,
                    rateContent = rateContent,
                )
            }
        }
    }
}
