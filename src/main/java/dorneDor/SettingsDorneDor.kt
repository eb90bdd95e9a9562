/*
 * Shows caller content in a Box and overlays a banner at its bottom edge that slides in and out
 * with `hidden`. The banner's horizontal padding and elevation animate between two values
 * depending on whether `scrollState` is at the top. Its scale follows `config.progress` through a
 * repeated, reversing animation, and when that run finishes `DorneDorAction` kind 0 writes 1f back
 * into the same progress. `rememberSettingsDorneDorState` keeps one `SheetAnimationConfig` per
 * composition for callers to pass in as `config`.
 */
package dorneDor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import composables.texts.DorneDor
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
fun SettingsDorneDor(
	modifier: Modifier = Modifier,
	config: SheetAnimationConfig,
	onDorneDorClicked: () -> Unit,
	onPositioned: ((IntSize) -> Unit)? = null,
	bounce: Boolean = false,
	hidden: Boolean,
	scrollState: ScrollState,
	bodyText: String = stringResourceLocale(R.string.settings_warnings_pro_banner_body_text),
	content: @Composable BoxScope.() -> Unit,
) {
	rememberCoroutineScope()
	Box {
		val dimens = LocalDimensions.current
		// derivedStateOf makes readers recompose only when the at-top answer flips, not on every
		// scrolled pixel.
		val isAtTop by remember { derivedStateOf { scrollState.value == 0 } }

		// At the top the banner sits closer to the edges (small spacing) and widens its inset to
		// large spacing once scrolled; with `bounce` the spring overshoots at stiffness 200.
		val horizontalPadding by animateDpAsState(
			targetValue = if (isAtTop) dimens.spacing.small else dimens.spacing.large,
			animationSpec = if (!bounce) spring(visibilityThreshold = Dp.VisibilityThreshold) else spring(stiffness = 200f, dampingRatio = Spring.DampingRatioMediumBouncy),
			label = "Pro banner horizontal padding",
		)
		// Elevation is 0dp while at the top and 20dp once scrolled, so the banner only looks
		// raised above scrolled content.
		val elevation by animateDpAsState(
			targetValue = if (isAtTop) 0.dp else 20.dp,
			animationSpec = if (!bounce) spring(visibilityThreshold = Dp.VisibilityThreshold) else spring(stiffness = 400f, dampingRatio = Spring.DampingRatioMediumBouncy),
			label = "Pro banner elevation",
		)
		val animationProgress by config.progress.collectAsStateWithLifecycle()
		// Plays `config.maxLines` iterations, and Reverse mode makes every second iteration run
		// backwards.
		val dorneDorAnimationSpec = repeatable<Float>(
			iterations = config.maxLines,
			animation = keyframes {
				animationProgress at 0
			},
			repeatMode = RepeatMode.Reverse,
		)
		// When the run ends, DorneDorAction kind 0 sets progress back to 1f, returning the banner
		// to full size.
		val scale by animateFloatAsState(
			targetValue = animationProgress,
			animationSpec = dorneDorAnimationSpec,
			label = "Banner bounce",
			finishedListener = DorneDorAction(config, 0) // Reset banner scale when the bounce is done
		)

		// Content is placed first so that the banner, added later in the same Box, draws on top of
		// it.
		content()

		// `slideInVertically { it }` starts the banner one full height below its spot, so it
		// enters from the bottom edge and leaves the same way.
		AnimatedVisibility(
			visible = !hidden,
			modifier = Modifier.align(Alignment.BottomCenter),
			enter = slideInVertically { it },
			exit = slideOutVertically { it },
		) {
			// The 72dp top padding is applied before `onGloballyPositioned`, so the size passed to
			// `onPositioned` excludes that padding and the horizontal padding.
			DorneDor(
				modifier = modifier
					.padding(horizontal = horizontalPadding)
					.padding(top = 72.dp, bottom = dimens.spacing.small)
					.scale(scale)
					.onGloballyPositioned { onPositioned?.invoke(it.size) }
					.semantics(properties = { contentDescription = "pro banner" }),
				elevation = elevation,
				onClick = onDorneDorClicked,
				bodyText = bodyText
			)
		}
	}
}

@Composable fun rememberSettingsDorneDorState() = remember { mutableStateOf(SheetAnimationConfig()) }
