/*
 * Shows a pricing screen as a full-size Scaffold whose rounded-top background is a linear gradient
 * that animates toward the plan's colours, and connects the system back button to navigation. Each
 * target colour drives one Animatable, a LaunchedEffect animates them, and the brush is rebuilt
 * from their current values and the size measured at first layout. A BackPressCallback is
 * remembered for the current navController, plan, flag and context, added to the activity's
 * dispatcher whenever the current back stack entry changes, and removed on dispose.
 */
package app.pricing

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ui.compose3.ThemeUtils
import app.ui.compose3.currentTextColor
import app.util3.findActivity
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.launch
import pro.ProType
import theme3.AppTheme
import theme3.FMXTheme

/**
 * With subscription null and selectedSubscription omitted, the plan is ProType.Pro and the
 * gradient is its backgroundGradient. Without safeArea, insets use theme spacing at the sides,
 * medium spacing on top and the theme's bottom inset.
 */
@Composable
fun TelveMexContainer(
	modifier: Modifier,
	navController: NavController,
	subscription: ProType? = null,
	selectedSubscription: ProType = subscription ?: ProType.Pro,
	default: Boolean = true,
	showBack: Boolean = default,
	backgroundGradient: List<Color> = selectedSubscription.backgroundGradient,
	pagerOffsets: List<Float>? = null,
	gradientStops: List<Float>? = pagerOffsets,
	safeArea: WindowInsets? = null,
	insets: WindowInsets = safeArea ?:
		WindowInsets(
			left = ThemeUtils.getSpacing(),
			top = FMXTheme.dimensions.spacing.medium,
			right = ThemeUtils.getSpacing(),
			bottom = AppTheme.dimensions.insets.bottom,
		),
	sellingPoints: Any? = null,
	proTypes: Any? = null,
	onContentUpdated: ((Any?) -> Unit)? = null,
	content: @Composable (PaddingValues) -> Unit = {},
) {
	// The callers name the plan, the back flag, the gradient stops and the insets in several ways;
	// the background follows the plan unless a gradient is given. The plan's selling points
	// (sellingPoints, proTypes) are the content's to show, and the container has no content
	// updates to report (onContentUpdated).
	val androidContext = LocalContext.current
	// Stays Size.Zero until the first layout and is written only once, so later size changes leave
	// the gradient fitted to the first size.
	val innerScrollableState = remember { mutableStateOf(Size.Zero) }
	val animatables =
		remember(backgroundGradient.size) {
			// Rebuilt only when the number of colours changes; each Animatable starts at its
			// target, so the first frame shows the colours without animating.
			backgroundGradient.map { Animatable(it) }.toMutableList()
		}

	// Runs again when the colour list changes, which cancels the previous animations; each colour
	// animates in its own child coroutine, so all of them move together.
	LaunchedEffect(backgroundGradient) {
		animatables.forEachIndexed { index, animatable ->
			if (index > backgroundGradient.lastIndex) {
				animatables.removeAt(index)
			} else {
				launch {
					animatable.animateTo(backgroundGradient[index])
				}
			}
		}
	}

	// Start and end points of a gradient at a fixed angle, fitted to the measured size.
	val backgroundBrush = remember(animatables.map { it.value }, innerScrollableState.value) {
		// Stops are used only when there is one per colour; otherwise the colours are spread
		// evenly between linearGradient's default start and end. The keys include every animated
		// colour, so the brush is rebuilt on each animation frame.
		if (gradientStops != null && gradientStops.size == animatables.size) {
			Brush.linearGradient(
				colorStops =
					*gradientStops.mapIndexed { index, gradientStop ->
						gradientStop to animatables[index].value
					}.toTypedArray(),
				start =
					with(innerScrollableState.value) {
						// Kotlin's % keeps the sign, so -277 % 360 is -277 and realAngle is 83.
						// sinPart is also 83, and angPart is 7 degrees in radians: cos ≈ 0.9925
						// and sin ≈ 0.1219. Because 83 lies in (0, 90), only the first branch
						// runs. For a 1000 × 2000 size, start is about (-241.9, 29.7).
						val angle = -277.0f
						val modAngle = angle % 360
						val realAngle = if (modAngle < 0) modAngle + 360 else modAngle
						val sinPart =
							realAngle % 90f

						val angPart = Math.toRadians(90f - sinPart.toDouble())
						val shortOverflow =
							(abs(height.toDouble() * cos(angPart) * sin(angPart))).toFloat()
						val longOverflow =
							(abs(height.toDouble() * cos(angPart) * cos(angPart))).toFloat()
						val shortOverflowWidth =
							(abs(width.toDouble() * cos(angPart) * cos(angPart))).toFloat()
						val longOverflowWidth =
							(abs(width.toDouble() * cos(angPart) * sin(angPart))).toFloat()
						return@with if (realAngle > 0 && realAngle < 90) {
							Offset(
								0f - shortOverflow,
								height - longOverflow,
							)
						} else if (realAngle == 90f) {
							Offset(0f, 0f)
						} else if (realAngle > 90 && realAngle < 180) {
							Offset(
								0f + shortOverflowWidth,
								0f - longOverflowWidth,
							)
						} else if (realAngle == 180f) {
							Offset(width, 0f)
						} else if (realAngle > 180 && realAngle < 270) {
							Offset(
								width + shortOverflow,
								0f + longOverflow,
							)
						} else if (realAngle == 270f) {
							Offset(width, height)
						} else if (realAngle > 270 && realAngle < 360) {
							Offset(
								width - shortOverflowWidth,
								height + longOverflowWidth,
							)
						} else {
							// Reached only for realAngle 0, since realAngle always lies in [0,
							// 360).
							Offset(0f, height)
						}
					},
				end =
					with(innerScrollableState.value) {
						// This repeats the start arithmetic. For the 1000 × 2000 example, end is
						// about (14.9, 2121). With Size.Zero, both ends sit at the origin until
						// the size is measured.
						val angle = -277.0f
						val modAngle = angle % 360
						val realAngle = if (modAngle < 0) modAngle + 360 else modAngle
						val sinPart = realAngle % 90f
						val angPart = Math.toRadians(90f - sinPart.toDouble())
						val shortOverflow =
							(abs(height.toDouble() * cos(angPart) * sin(angPart))).toFloat()
						val longOverflow =
							(abs(height.toDouble() * cos(angPart) * cos(angPart))).toFloat()
						val shortOverflowWidth =
							(abs(width.toDouble() * cos(angPart) * cos(angPart))).toFloat()
						val longOverflowWidth =
							(abs(width.toDouble() * cos(angPart) * sin(angPart))).toFloat()
						return@with if (realAngle > 0 && realAngle < 90) {
							Offset(width - shortOverflowWidth, height + longOverflowWidth)
						} else if (realAngle == 90f) {
							Offset(0f, height)
						} else if (realAngle > 90 && realAngle < 180) {
							Offset(0f - shortOverflow, height - longOverflow)
						} else if (realAngle == 180f) {
							Offset(0f, 0f)
						} else if (realAngle > 180 && realAngle < 270) {
							Offset(0f + shortOverflowWidth, 0f - longOverflowWidth)
						} else if (realAngle == 270f) {
							Offset(width, 0f)
						} else if (realAngle > 270 && realAngle < 360) {
							Offset(width + shortOverflow, 0f + longOverflow)
						} else {
							Offset(width, height)
						}
					},
			)
		} else {
			Brush.linearGradient(
				colors = animatables.map { it.value },
			)
		}
	}



	// Looked up once, with no keys. ComponentActivity is itself a ContextWrapper, so it must be
	// matched first. Other wrappers are unwrapped through baseContext, and that path needs the
	// found activity to be a ComponentActivity. Any other context leaves the dispatcher null.
	val backPressDispatcher: OnBackPressedDispatcher? = remember {
		when (androidContext) {
			is ComponentActivity -> {
				androidContext
			}

			is ContextWrapper -> {
				androidContext.baseContext.findActivity() as ComponentActivity
			}

			else -> {
				null
			}
		}?.onBackPressedDispatcher
	}

	// This is rebuilt when showBack, selectedSubscription or navController change, so the callback
	// sees their current values.
	val callback = remember(navController, selectedSubscription, showBack, androidContext) {
		BackPressCallback(navController, selectedSubscription, showBack, androidContext)
	}

	val currentScreen = navController.currentBackStackEntryAsState()
	// Keyed on the current back stack entry: each navigation disposes the old registration and
	// adds the callback again. This keeps it the most recently added, so it is the first to
	// receive back presses.
	DisposableEffect(currentScreen.value, callback) {
		backPressDispatcher?.addCallback(callback)

		// Removing on dispose pairs with each add, so a re-run does not leave a second
		// registration.
		RemoveCallbackHandle(callback)
	}

	// The black background is painted before the clip, so it fills the corners behind the rounded
	// top. The gradient comes after the clip and takes the rounded shape, and the transparent
	// container colour lets it show through.
	Scaffold(
		modifier =
			modifier
				.fillMaxSize()
				.background(Color.Black)
				.clip(
					RoundedCornerShape(
						topEnd = AppTheme.dimensions.corners.container,
						topStart = AppTheme.dimensions.corners.container,
					),
				)
				.background(
					brush = backgroundBrush,
				)
				.onGloballyPositioned { coordinates ->
					if (innerScrollableState.value == Size.Zero) {
						// Writing this state triggers recomposition, and the brush's size key then
						// fits start and end to the measured box.
						innerScrollableState.value = coordinates.size.toSize()
					}
				},
		contentColor = currentTextColor(),
		containerColor = Color.Transparent,
		topBar = {
			TelveMexTopBarLambda(
				navController,
				selectedSubscription,
				showBack,
				androidContext,
			).invoke(currentComposer, 0)
		},
		contentWindowInsets = insets,
		content = { content(it) },
	)
}
