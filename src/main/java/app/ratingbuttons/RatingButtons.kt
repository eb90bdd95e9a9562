/*
 * Lays out the two rating buttons and picks, from the current RatingState, which of them appear.
 * Each visible button sits in a shared-element Box keyed by CheckState, so it can animate across
 * the enclosing AnimatedContent when the state changes. Clicks go to handlers built from the
 * current state, the coroutine scope, the rate model and both callbacks, and these handlers are
 * remembered so that recompositions with the same inputs reuse them.
 */
package app.ratingbuttons

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.rating.CheckState
import app.rating.RatingState
import app.ui.composables.FilledButton
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

/**
 * The button is at least 151 dp wide, grows with its content, uses negative role styling and draws
 * NegativeIconContent at its end; the caller's modifier is applied before the width and semantics.
 */
@Composable
private fun NegativeRatingButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    FilledButton(
        modifier = modifier
            .defaultMinSize(minWidth = 151.dp)
            .semantics {
                this.role = Role.Button
            },
        roleStyle = ButtonRole.Negative,
        colorStyle = ButtonColors2.Default,
        onClick = onClick,
        endIconContent = NegativeIconContent
    )
}

/**
 * Mirrors NegativeRatingButton, but with positive role styling and PositiveIconContent as the end
 * icon.
 */
@Composable
private fun PositiveRatingButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    FilledButton(
        modifier = modifier
            .defaultMinSize(minWidth = 151.dp)
            .semantics {
                this.role = Role.Button
            },
        roleStyle = ButtonRole.Positive,
        colorStyle = ButtonColors2.Default,
        onClick = onClick,
        endIconContent = PositiveIconContent
    )
}

/**
 * Must run inside a SharedTransitionScope; animatedContentScope is the visibility scope that both
 * shared elements follow while the rating state changes.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.RatingButtons(
    modifier: Modifier = Modifier,
    onRate: (SignalViewModel.RateModel?, Boolean) -> Unit,
    onRatingStateChanged: (RatingState) -> Unit,
    ratingState: RatingState,
    rateModel: SignalViewModel.RateModel?,
    scope: CoroutineScope,
    animatedContentScope: AnimatedContentScope
) {
    val helper = LocalDimensions.current
    // Gap between the buttons; spacedBy with CenterHorizontally also keeps a lone button centered
    // in the row.
    val oldContentSpacing = helper.sizes.spacing

    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = helper.paddings.horizontal),
        horizontalArrangement = Arrangement.spacedBy(
            oldContentSpacing,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The positive button is composed first, so it sits at the start of the row when both
        // buttons appear.
        when (ratingState) {
            // Shown beside the negative button in None and alone in PositiveStart; content using
            // the CheckState.Positive key in another state animates as the same element.
            RatingState.None, RatingState.PositiveStart ->
                Box(
                    modifier = Modifier.sharedElement(
                        sharedContentState = rememberSharedContentState(key = CheckState.Positive),
                        animatedVisibilityScope = animatedContentScope
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    PositiveRatingButton(
                        onClick = remember(ratingState, scope, onRatingStateChanged, onRate, rateModel) {
                            RatingRequestAction(
                                ratingState,
                                scope,
                                onRate,
                                rateModel,
                                onRatingStateChanged
                            )
                        }
                    )
                }
            // In these states no positive button is composed.
            RatingState.NegativeStart, RatingState.NegativeEnd, RatingState.PositiveEnd -> {}
        }
        when (ratingState) {
            // Shown in None and alone in NegativeStart under the shared key CheckState.Negative;
            // in both End states neither button is shown.
            RatingState.None, RatingState.NegativeStart ->
                Box(
                    modifier = Modifier.sharedElement(
                        sharedContentState = rememberSharedContentState(CheckState.Negative),
                        animatedVisibilityScope = animatedContentScope
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    NegativeRatingButton(
                        onClick = remember(ratingState, scope, onRatingStateChanged, onRate, rateModel) {
                            RatingDismissAction(
                                ratingState,
                                scope,
                                onRate,
                                rateModel,
                                onRatingStateChanged
                            )
                        }
                    )
                }
            RatingState.PositiveStart, RatingState.NegativeEnd, RatingState.PositiveEnd -> {}
        }
    }
}
