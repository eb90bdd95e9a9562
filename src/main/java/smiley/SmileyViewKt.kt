/*
 * Shows a smiley header that is either a user bitmap clipped to a circle or a Rive animation
 * hosted in an AndroidView, sized by screen orientation. On the Rive path, a queue of OverlayStyle
 * entries and a style state are shared by the view factory and the updater. playAnimation reads
 * the queue head and drives the "smiley" state machine's inputs, while pollFromQueue is the
 * separate step that drops that head. The Rive file is chosen by system dark theme, and the
 * holiday selector comes from the application's Hilt graph.
 */
package smiley

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.log2.AppLog
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.StateMachineInstance
import app.screens.contracts.ScreenModelProvider
import app.ui.dimens.LocalDimensions
import calendar.range.ItemSelector
import rge.tech.usuarios.R
import dagger.hilt.android.EntryPointAccessors
import java.util.LinkedList
import java.util.Queue

@SuppressLint("ClickableViewAccessibility")
@Composable
fun SmileyView(
  modifier: Modifier,
  canGoBack: Boolean,
  onClick: () -> Unit,
  onAnimationDone: (RiveAnimationView) -> Unit,
  smileyState: OverlayStyle,
  smileyPicture: Bitmap?,
) {
  Column(
    modifier = modifier
      .fillMaxSize()
      .padding(horizontal = 28.dp)
      .animateContentSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // A non-null bitmap always takes precedence over the animation, and smileyState and
    // onAnimationDone are then not used.
    if (smileyPicture != null) {
      SmileyPicture(
        modifier = Modifier
          .padding(bottom = LocalDimensions.current.spacing.medium),
        onClick = onClick,
        smileyPicture = smileyPicture,
      )
    } else {
      val configuration = LocalConfiguration.current
      // Portrait gets the larger 320x200 dp frame, and every other orientation value gets 280x175
      // dp, so both keep a 1.6 aspect ratio.
      val size = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        DpSize(width = 320.dp, height = 200.dp)
      } else {
        DpSize(width = 280.dp, height = 175.dp)
      }
      Smiley(
        modifier = Modifier,
        onClick = onClick,
        size = size,
        smileyState = smileyState,
        onAnimationDone = onAnimationDone,
      )
    }
    Box(
      modifier = Modifier
        .animateContentSize(),
      contentAlignment = Alignment.Center,
    ) {
      androidx.compose.animation.AnimatedVisibility(
        visible = !canGoBack,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { -2 }),
      ) {
      }
      androidx.compose.animation.AnimatedVisibility(
        visible = canGoBack,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { 4 }),
      ) {
      }
    }
  }
}

@SuppressLint("ClickableViewAccessibility")
@Composable
fun Smiley(
  modifier: Modifier,
  onClick: () -> Unit,
  onAnimationDone: (RiveAnimationView) -> Unit,
  smileyState: OverlayStyle,
  size: DpSize,
) {
  val holidayProvider = rememberHolidayProvider()
  // Both branches of the holiday check resolve the same way: dark theme gives smiley_night and
  // light theme gives smiley_day.
  val riveResource = if (holidayProvider.getActiveItem() == null) {
    if (isSystemInDarkTheme()) R.raw.smiley_night else R.raw.smiley_day
  } else {
    if (isSystemInDarkTheme()) {
      R.raw.smiley_night
    } else {
      R.raw.smiley_day
    }
  }

  // Keyed on smileyState, so each new style gets a fresh empty queue, and that new instance also
  // changes the factory and updater keys below.
  val previewQueue: Queue<OverlayStyle> =
    remember(smileyState) { LinkedList<OverlayStyle>() }
  // This has no key, so it is not reset when smileyState changes; the same state object is handed
  // to both the factory and the updater.
  val riveState = remember { mutableStateOf(smileyState) }
  // Starts true and is passed only to the updater.
  val isViewCreated = remember { mutableStateOf(true) }

  // requiredSize forces the exact DpSize even when the parent's constraints are smaller.
  AndroidView(
    factory = remember(onClick, riveResource, previewQueue) {
      SmileyViewFactory(riveResource, onClick, previewQueue, riveState)
    },
    modifier = modifier.requiredSize(size),
    update = remember(smileyState, previewQueue) {
      // A new updater is built whenever smileyState or the queue changes, so it carries the
      // current style and queue.
      SmileyStateUpdater(smileyState, riveState, isViewCreated, previewQueue)
    },
  )
}

@Composable
fun SmileyPicture(
  modifier: Modifier,
  onClick: () -> Unit,
  smileyPicture: Bitmap,
) {
  // The size and circle clip come before clickable, so the click ripple is drawn inside the
  // circle.
  val smileyModifier = modifier
    .size(180.dp, 180.dp)
    .clip(CircleShape)

  Image(
    modifier = smileyModifier
      .clickable { onClick() },
    bitmap = smileyPicture.asImageBitmap(),
    contentDescription = "smiley picture",
    filterQuality = FilterQuality.High,
  )
}

/**
 * Sends overlayStyle to the view's "smiley" state machine only when the queue has a head, and it
 * reads the queue without removing anything. Empty input names and the literal "null" are ignored.
 */
fun playAnimation(
  previewQueue: Queue<OverlayStyle>,
  overlayStyle: OverlayStyle,
  view: RiveAnimationView,
) {
  if (previewQueue.peek() == null) return
  AppLog.debugTagged("Smiley", "Playing animation: $overlayStyle")
  if (TextUtils.isEmpty(overlayStyle.inputName) || overlayStyle.inputName == "null") {
    return
  }
  // If no machine named "smiley" exists, or its inputNames is null, the name check is skipped and
  // the input is still sent.
  val machine: StateMachineInstance? = view.stateMachines.find { it.name == "smiley" }
  machine?.let {
    val inputs = machine.inputNames
    if (inputs?.contains(overlayStyle.inputName) == false) return
  }
  // A non-null value sets a boolean input, so value=true sets inputName to true; a null value
  // fires the input as a trigger instead.
  val state: Boolean? = overlayStyle.value
  state?.let { view.setBooleanState("smiley", overlayStyle.inputName, it) }
  if (state == null) view.fireState("smiley", overlayStyle.inputName)
}

/**
 * On an empty queue, peek and poll both return null, so the logs show "null" and size 0 and
 * nothing throws.
 */
fun pollFromQueue(
  queue: Queue<OverlayStyle>
) {
  val head = queue.peek()
  AppLog.debugTagged("Smiley", "Removing ${head?.inputName} from queue...")
  queue.poll()
  AppLog.debugTagged("Smiley", "Removed ${head?.inputName} from queue, size: ${queue.size}")
}

/**
 * remember has no key, so the selector is resolved once per call site using the context from the
 * first composition.
 */
@Composable
internal fun rememberHolidayProvider(): ItemSelector {
  val context = LocalContext.current
  return remember {
    EntryPointAccessors.fromApplication<ScreenModelProvider>(context, ScreenModelProvider::class.java).getScreenModel()
  }
}

/**
 * The smiley under the names the smiley picker's card gives it: [onSmileyClick] is the click,
 * [onOffsetAnimationFinished] runs when the animation is done, [style] is the state it shows.
 */
@Composable
@JvmName("SmileyWithStyle")
fun Smiley(
  modifier: Modifier,
  onSmileyClick: () -> Unit,
  onOffsetAnimationFinished: (Any?) -> Unit,
  style: OverlayStyle,
  size: DpSize,
) {
  // The RiveAnimationView is forwarded as Any?. The JVM name keeps this overload from clashing
  // with the other Smiley, whose parameters erase to the same JVM types.
  Smiley(modifier, onClick = onSmileyClick, onAnimationDone = { onOffsetAnimationFinished(it) }, smileyState = style, size = size)
}
