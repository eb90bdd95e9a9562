/*
 * Shows one row of rating controls whose content switches with a remembered RatingState.
 * RatingButtons shows the idle and other non-listed states, and reports state changes back through
 * onRatingStateChanged. Either Start state plays LikeButtonAnimation, then returns to None after
 * three seconds. Either End state shows a check circle that fades out. SharedTransitionLayout and
 * AnimatedContent let elements that share a key move between these states.
 */
package app.ratingbuttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.rating.RatingState
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.delay
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import theme3.FMXTheme
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The caller's onRate only runs when RatingButtons hands back a non-null model. The Boolean flag
 * is passed through unchanged.
 */
@Composable
fun RatingButtonContainer(
    modifier: Modifier = Modifier,
    onRate: (SignalViewModel.RateModel, Boolean) -> Unit,
    model: SignalViewModel.RateModel,
) {
    // This state is local to this composable and is the only input that picks the content below.
    // It starts at None, so the first frame shows RatingButtons.
    val ratingState = remember { mutableStateOf(RatingState.None) }
    val scope = rememberCoroutineScope()

    // The shared-transition scope is needed for the sharedElement and rememberSharedContentState
    // calls inside AnimatedContent.
    SharedTransitionLayout(modifier = modifier.fillMaxWidth()) {
        val dimensions = LocalDimensions.dimensions.current

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                dimensions.spacing().small(),
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.Top
        ) {

            // Each new ratingState value starts a transition to the content for that state. The
            // content for the old state is disposed afterwards, which also cancels its
            // LaunchedEffect.
            AnimatedContent(
                targetState = ratingState.value,
                contentAlignment = Alignment.CenterStart
            ) { state ->
                when (state) {
                    // The reset lives in a LaunchedEffect keyed on Unit, so it starts once each
                    // time this state's content enters. If the state changes before the delay
                    // ends, the coroutine is cancelled and does not write None.
                    RatingState.PositiveStart -> {
                        LikeButtonAnimation()

                        // Return to the idle buttons after a short while
                        LaunchedEffect(Unit) {
                            delay(3.toDuration(DurationUnit.SECONDS))
                            ratingState.value = RatingState.None
                        }
                    }

                    // This branch behaves the same way as PositiveStart: it plays the same
                    // animation and resets to None after three seconds.
                    RatingState.NegativeStart -> {
                        LikeButtonAnimation()

                        LaunchedEffect(Unit) {
                            delay(3.toDuration(DurationUnit.SECONDS))
                            ratingState.value = RatingState.None
                        }
                    }

                    RatingState.PositiveEnd, RatingState.NegativeEnd -> {
                        // The float starts at 0 on each fresh entry into an End state. That gives
                        // the animation below a value to move away from.
                        val toggler = remember {
                            mutableFloatStateOf(0f)
                        }

                        // The value animates toward toggler over 500 ms with the default tween
                        // easing. For example, when it reaches 0.5, the circle's alpha is 1 − 0.5
                        // = 0.5.
                        val animatedToggler by animateFloatAsState(
                            targetValue = toggler.floatValue,
                            animationSpec = tween(durationMillis = 500)
                        )

                        // Setting the target to 1 after the first composition is what starts the
                        // fade. The alpha moves from 1 at the start to 0 at the end.
                        LaunchedEffect(Unit) {
                            toggler.floatValue = 1f
                        }

                        Box(
                            modifier = Modifier.size(80.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The key from state.sharedKey() links this circle to any element with
                            // the same key in another AnimatedContent state, so bounds can animate
                            // between them.
                            Box(
                                modifier = Modifier
                                    .sharedElement(
                                        rememberSharedContentState(key = state.sharedKey()),
                                        this@AnimatedContent
                                    )
                                    .alpha(1 - (animatedToggler))
                                    .size(FMXTheme.dimensions.button().size())
                                    .clip(CircleShape)
                                    .background(FMXTheme.colors.buttons().primary().background()),
                                contentAlignment = Alignment.Center
                            ) {
                                // Both End branches below draw the same check icon with the same
                                // tint and size, so the two states look alike here.
                                val resource = FMXTheme.iconography.check.value.strong
                                when (state) {
                                    RatingState.PositiveEnd -> {
                                        Icon(
                                            painterResource(resource.intValue),
                                            contentDescription = "check",
                                            modifier = Modifier.size(FMXTheme.dimensions.button().iconSize()),
                                            tint = FMXTheme.colors.textSecondary
                                        )
                                    }

                                    // The else branch below draws nothing. It is only there
                                    // because the when must cover every RatingState, and the outer
                                    // when already limits this block to the End states.
                                    RatingState.NegativeEnd -> {
                                        Icon(
                                            painterResource(resource.intValue),
                                            contentDescription = "check",
                                            modifier = Modifier.size(FMXTheme.dimensions.button().iconSize()),
                                            tint = FMXTheme.colors.textSecondary
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }

                    else -> RatingButtons(
                        animatedContentScope = this@AnimatedContent,
                        onRate = { rated, positive -> rated?.let { onRate(it, positive) } },
                        onRatingStateChanged = { ratingState.value = it },
                        ratingState = state,
                        rateModel = model,
                        scope = scope,
                    )
                }
            }
        }
    }
}
