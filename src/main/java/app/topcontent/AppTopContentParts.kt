package app.topcontent

import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LiveData
import app.navigation2.ActivityEvents
import app.navigation2.ActivityEvents.ActivityEvent
import app.navigation2.ActivityEvents.ContentState
import app.navigation2.NavigationView
import app.rating.Rating
import app.ui.components.VriView
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.flow.StateFlow
import nl.talririx.content.presentation.top_content.signal.Signal
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.activities.main.MainViewModel.MainScreenParams
import rge.tech.usuarios.R
import vms.VmsPortal

// The pieces AppTopContent and AppTopSignalContent draw: the signal and its rating, the
// notification of the moment (ContentState), the route's navigation instruction, the traffic-light
// lanes and the VMS portal ahead.

/** The signal view model's streams under the names the top content reads them. */
val SignalViewModel.currentSignalView: LiveData<SignalViewModel.SignalModel?> get() = currentSignal
val SignalViewModel.rateModelView: LiveData<SignalViewModel.RateModel?> get() = rateModel
val SignalViewModel.laneIndexView: StateFlow<Int?> get() = laneIndex

/** The rating shown in the top content, handed on to the top content's state. */
fun SignalViewModel.onRateModelChanged(rateModel: SignalViewModel.RateModel?, activityEvents: ActivityEvents) {
    activityEvents.rateState.value = rateModel
}

/** The bottom edge of a placed piece, in pixels from the top of the window. */
private fun LayoutCoordinates.bottomInRoot(): Int = (positionInRoot().y + size.height).toInt()

/**
 * The current signal and the rating prompt, each sliding in from the top. The last non-null model
 * is kept, so a piece still shows while it slides out.
 */
@Composable
private fun SignalAndRating(
    currentSignal: SignalViewModel.SignalModel?,
    currentRateModel: SignalViewModel.RateModel?,
    onReview: (SignalViewModel.SignalModel) -> Unit,
    onRate: (SignalViewModel.RateModel, Boolean) -> Unit,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        val signalRef = remember { Ref<SignalViewModel.SignalModel?>() }
        signalRef.value = currentSignal ?: signalRef.value
        AnimatedVisibility(
            visible = currentSignal != null,
            modifier = Modifier.animateContentSize(),
            enter = slideInVertically(initialOffsetY = { -it }) + expandVertically(expandFrom = Alignment.Top),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
        ) {
            signalRef.value?.let { signal -> Signal(Modifier.fillMaxWidth(), signal) { onReview(signal) } }
        }

        val rateRef = remember { Ref<SignalViewModel.RateModel?>() }
        rateRef.value = currentRateModel ?: rateRef.value
        AnimatedVisibility(
            visible = currentRateModel != null,
            modifier = Modifier.animateContentSize(),
            enter = slideInVertically(initialOffsetY = { -it }),
            exit = slideOutVertically(targetOffsetY = { -it }) + shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            rateRef.value?.let { model -> Rating(Modifier, onRate, model) }
        }
    }
}

/** The signal and rating of AppTopSignalContent: verifying a signal and rating go to the view model. */
@Composable
fun SignalTopContent(
    signalViewModel: SignalViewModel,
    currentSignal: SignalViewModel.SignalModel?,
    currentRateModel: SignalViewModel.RateModel?,
) {
    SignalAndRating(
        currentSignal = currentSignal,
        currentRateModel = currentRateModel,
        onReview = { signalViewModel.rateReport(it.originalReport, true) },
        onRate = { model, rating -> signalViewModel.rateReport(model.reportToRate, rating) },
    )
}

/**
 * The signal and rating of AppTopContent, whose callbacks take the report id: onReview the
 * verified signal's, onRate the rating (1 yes, 0 no) with the prompt.
 */
@Composable
fun VisibleTopContent(
    onReview: (Int) -> Unit,
    onRate: (rating: Int, currentModel: SignalViewModel.RateModel) -> Unit,
    currentSignal: SignalViewModel.SignalModel?,
    currentRateModel: SignalViewModel.RateModel?,
) {
    SignalAndRating(
        currentSignal = currentSignal,
        currentRateModel = currentRateModel,
        onReview = { onReview(it.originalReport.id?.toIntOrNull() ?: 0) },
        onRate = { model, rating -> onRate(if (rating) 1 else 0, model) },
    )
}

/**
 * The notification of the moment in its rounded box. A timed one hides itself when its time is
 * up: it marks [visibleState] and lets [animatedVisibilityState] slide it out; the caller then
 * takes it down ([onRemoveTopNotification]) once it is gone.
 */
@Composable
fun AnimatedTopContent(
    content: ContentState,
    topContentShape: RoundedCornerShape,
    animatedVisibilityState: MutableTransitionState<Boolean>,
    onRemoveTopNotification: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    val hide = {
        visibleState.value = true
        animatedVisibilityState.targetState = false
    }
    val fontSizes = LocalDimensions.current.fontSizes
    when (content) {
        is ContentState.HiddenItem -> Unit
        is ContentState.IconItem -> AppTopMessage(shape = topContentShape) {
            AppTopTextWithDismissMessage(
                text = content.text,
                textSize = if (content.showLargeText) fontSizes.large else fontSizes.message(),
                totalDuration = content.duration,
                onDismiss = hide,
                maxLines = 2,
            )
        }
        is ContentState.TextItem -> AppTopMessage(shape = topContentShape) {
            AppTopTextWithDismissMessage(
                text = content.text,
                textSize = fontSizes.message(),
                totalDuration = content.duration,
                onDismiss = hide,
                maxLines = 2,
            )
        }
        is ContentState.DividerItem -> AppTopMessage(shape = topContentShape) {
            DeviceNotificationMessage(text = content.message)
        }
        is ContentState.NoGpsItem -> AppTopMessage(shape = topContentShape) {
            AppTopTextMessage(text = content.text, textSize = fontSizes.large)
        }
        is ContentState.SpeedItem -> AppTopMessage(shape = topContentShape) {
            AppTopHopHopGasEropMessage(
                speed = content.maxSpeed,
                totalDuration = content.flashFrequency,
                switchToMaxSpeedDuration = content.flashDuration,
                onDismiss = hide,
            )
        }
        is ContentState.NorsavexItem -> AppTopMessage(shape = topContentShape) {
            AppTopTextAndButtonMessage(
                text = stringResource(R.string.common_toll_gate),
                subtext = content.location.name,
            )
        }
        is ContentState.DataWarningItem -> AppTopMessage(shape = topContentShape) {
            AppTopDataWarningMessage(
                text = content.title,
                subtext = DateUtils.getRelativeTimeSpanString(content.timestamp).toString(),
            )
        }
        is ContentState.LocationPermissionItem -> AppTopMessage(shape = topContentShape) {
            AppTopTextAndButtonMessage(
                text = content.text,
                buttonText = content.buttonText,
                onButtonClick = content.onClick,
                maxLines = 2,
            )
        }
        is ContentState.ActionItem -> AppTopMessage(shape = topContentShape) {
            AppTopTextAndButtonMessage(
                text = content.text,
                buttonText = content.buttonText,
                onButtonClick = content.onClick,
                maxLines = 3,
            )
        }
    }
}

/** The followed route's navigation instruction, with its lane guidance or next direction. */
@Composable
fun NavigationInstructionsContent(
    activityEventState: ActivityEvent,
    onLongPress: () -> Unit,
    onNavigationInstructionsSizeChanged: (IntSize?) -> Unit,
    onExtraContentPositionChanged: (Int) -> Unit,
    mainScreenParams: MainScreenParams,
    currentSignalUiState: SignalViewModel.SignalModel?,
    currentRateModel: SignalViewModel.RateModel?,
) {
    NavigationView(
        modifier = Modifier.fillMaxWidth(),
        onLongPress = onLongPress,
        onNavigationInstructionsSizeChanged = { onNavigationInstructionsSizeChanged(it) },
        onExtraNavigationContentPositionChanged = { onExtraContentPositionChanged(it.y.toInt()) },
        navigationState = activityEventState.navigation,
        mainActivityUiState = mainScreenParams,
        signalState = currentSignalUiState,
        rateModel = currentRateModel,
    )
}

/** The traffic-light lanes ahead, below the other pieces; reports where its bottom edge lies. */
@Composable
fun PaddedPositionedContent(
    onExtraContentPositionChanged: (Int) -> Unit,
    activityEventState: ActivityEvent,
    secondaryPadding: Dp,
) {
    VriView(
        modifier = Modifier
            .padding(top = secondaryPadding, bottom = LocalDimensions.current.spacing.contentBottomPadding)
            .onGloballyPositioned { onExtraContentPositionChanged(it.bottomInRoot()) },
        vriState = activityEventState.viewData,
    )
}

/** The VMS portal ahead, its sign at [pulseIndex] pulsing; reports where its bottom edge lies. */
@Composable
fun PaddedActionContent(
    onExtraContentPositionChanged: (Int) -> Unit,
    activityEventState: ActivityEvent,
    onResetPulseIndex: () -> Unit,
    pulseIndex: Int,
    secondaryPadding: Dp,
) {
    VmsPortal.VmsPortalContent(
        Modifier
            .padding(top = secondaryPadding, bottom = LocalDimensions.current.spacing.contentBottomPadding)
            .onGloballyPositioned { onExtraContentPositionChanged(it.bottomInRoot()) },
        activityEventState.portal,
        onResetPulseIndex,
        pulseIndex,
    )
}

/**
 * The VMS portal ahead with the signal's lane ([currentLane]) highlighted; closing it clears the
 * speed camera signal.
 */
@Composable
fun PaddedSignalsContent(
    onExtraContentPositionChanged: (Int) -> Unit,
    signalViewModel: SignalViewModel,
    activityEventState: ActivityEvent,
    secondaryPadding: Dp,
    currentLane: Int?,
) {
    VmsPortal.VmsPortalContent(
        Modifier
            .padding(top = secondaryPadding, bottom = LocalDimensions.current.spacing.contentBottomPadding)
            .onGloballyPositioned { onExtraContentPositionChanged(it.bottomInRoot()) },
        activityEventState.portal,
        { signalViewModel.clearSpeedCam() },
        currentLane ?: -1,
    )
}
