/*
 * Builds the stacked area at the top of the main screen, from top to bottom: a signal or rating
 * panel, a notification block, a parking notification, guided navigation instructions, a session
 * block and a road portal info block. AppTopContent receives all state as parameters and reports
 * back only through callbacks. AppTopSignalContent reads the same kinds of state from
 * SignalViewModel and ActivityEvents itself, and adds a status bar spacer whose colour follows the
 * content. Both drive one MutableTransitionState for the notification block from three effects.
 * Once that block has finished hiding and the removal flag is set, both clear the flag and ask for
 * the notification to be removed.
 */
package app.topcontent

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.defaults.StatusBarSpacer
import app.compose.units.pxToDp
import app.insets.WindowInsetsHolder
import app.navigation2.ActivityEvents
import app.navigation2.ActivityEvents.ActivityEvent
import app.navigation2.ActivityEvents.ContentState
import app.navigation2.ActivityEvents.NavigationState
import app.parking.notification.ParkingTopNotification
import app.topnotification.ParkingNotificationController
import app.ui.dimens.LocalDimensions
import app.core.coroutines.dpToPx
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.activities.main.MainViewModel.MainScreenParams
import theme2.LocalFmxColors
import vms.VmsPortalModel

    /**
     * Hoisted variant: it reads no view model, so every value arrives as a parameter and every
     * outward change goes through one of the callbacks. Recomposition happens only when the caller
     * passes new values.
     */
    @Composable
    fun AppTopContent(
        modifier: Modifier,
        onStateChange: (ActivityEvent) -> Unit,
        onLongPress: () -> Unit,
        onSizeChanged: (IntSize) -> Unit,
        onExtraContentPositionChanged: (Int) -> Unit,
        onNavigationInstructionsSizeChanged: (IntSize?) -> Unit,
        onReview: (Int) -> Unit,
        onRate: (rating: Int, currentModel: SignalViewModel.RateModel) -> Unit,
        onRateModelChanged: (SignalViewModel.RateModel?) -> Unit,
        onSignalStateChanged: (SignalViewModel.SignalModel?) -> Unit,
        onHandleLocationPermission: (Context) -> Unit,
        onRemoveTopNotification: () -> Unit,
        onResetPulseIndex: () -> Unit,
        activityState: ActivityEvent,
        currentSignalUiState: SignalViewModel.SignalModel?,
        currentRateModel: SignalViewModel.RateModel?,
        pulseIndex: Int,
        isSessionActive: Boolean,
        showAlternativeRouteInfo: Boolean,
        mainScreenParams: MainScreenParams
    ) {
        // Only the Maximized screen layout counts as an independent tablet. It gets the larger top
        // padding and hides the alternative route info.
        val isIndependentTablet = mainScreenParams is MainScreenParams.Maximized
        // Animates between extraLarge for Maximized and medium otherwise, so switching layouts
        // slides the gap instead of jumping. It is used only as the top padding of the session and
        // portal blocks at the end of the column.
        val secondaryPadding by animateDpAsState(
            targetValue = if (isIndependentTablet) {
                    LocalDimensions.current.spacing.extraLarge
                } else {
                    LocalDimensions.current.spacing.medium
                },
            label = "secondary navigation info top padding"
        )
        // Read here during composition because the SideEffect below has no composition locals of
        // its own.
        val context = LocalContext.current

        // The value read at this composition becomes the key of the content effect below, so that
        // effect restarts only when the content compares unequal.
        val content = activityState.content
        // Keyed on the rate model, so the callback fires on the first composition and again only
        // when a model that compares unequal arrives, not on every recomposition.
        LaunchedEffect(currentRateModel) {
            onRateModelChanged.invoke(currentRateModel)
        }

        // The flag is checked on each composition, so the request follows whatever activityState
        // the caller passes.
        if (activityState.requestLocationPermission) {
            // A SideEffect with no key runs after every committed recomposition. While the flag
            // stays true, the callback can therefore fire more than once, until a new
            // activityState clears it.
            SideEffect {
                onHandleLocationPermission(context)
            }
        }

        // Update signal state
        onSignalStateChanged(currentSignalUiState)

        // Store the previous activity state
        val prevActivityState = remember { mutableStateOf(activityState) }
        // Starts false. This function only reads and clears it; it is handed to AnimatedTopContent
        // as visibleState, and the check further down depends on it being true.
        val removeTopNotification = remember { mutableStateOf(false) }
        // Starts hidden, so the first notification animates in rather than appearing at once. The
        // content effect and the signal/rate effect both write targetState, and the later write
        // wins.
        val topNotificationState = remember { MutableTransitionState(false) }
        // Reading the configuration subscribes this function to it, so a rotation recomposes and
        // recomputes the bottom corner radius.
        val orientation = LocalConfiguration.current.orientation

        // Runs only after a composition is committed, so prevActivityState never holds a state
        // from a composition that was discarded.
        SideEffect {
            prevActivityState.value = activityState
        }

        // Effect for handling content state changes
        LaunchedEffect(content) {
            // Example: TextItem content with no signal gives false || false = false, and the block
            // shrinks away; any other content type gives true. The signal value used is the one
            // captured when this effect was launched.
            topNotificationState.targetState = content !is ContentState.TextItem || currentSignalUiState != null
        }

        // Effect for invoking state change callback
        LaunchedEffect(activityState) {
            // Equality-keyed, so an activityState equal to the previous one does not re-invoke the
            // callback.
            onStateChange.invoke(activityState)
        }

        // Effect for rate state changes
        LaunchedEffect(currentSignalUiState, currentRateModel) {
            // This effect only ever sets the target to true. When both values are null neither
            // branch runs and the target stays as it was, so hiding is left to the content effect.
            when {
                currentSignalUiState != null -> {
                    // Checked first. The rate branch is therefore reached only when there is no
                    // signal, and both branches set the same value.
                    topNotificationState.targetState = true
                }
                currentRateModel != null -> {
                    topNotificationState.targetState = true
                }
            }
        }

        // Remove the top notification once it has been hidden
        if (!topNotificationState.targetState && !topNotificationState.currentState && removeTopNotification.value) {
            // Both states being false means the exit animation has finished, and the flag says
            // removal was requested. Both are observable state, so this check runs again once the
            // animation settles. Clearing the flag before the callback stops the next
            // recomposition from calling it a second time.
            removeTopNotification.value = false
            onRemoveTopNotification.invoke()
        }

        // Children stack in call order, so that order is the on-screen order. onSizeChanged
        // reports the size in pixels of the whole stack after each layout change, and
        // animateContentSize smooths the height while blocks appear and disappear.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .onSizeChanged { onSizeChanged(it) }
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Calculate corners where the primary navigation banner and custom/default notifications are on the same component
            val bottomRadius by animateDpAsState(
                targetValue = if ((isIndependentTablet || orientation == Configuration.ORIENTATION_LANDSCAPE) &&
                    activityState.navigation is NavigationState.Guided &&
                    (activityState.customNotificationState is ParkingNotificationController.NotificationState.NoneState ||
                        activityState.content is ContentState.TextItem)
                ) {
                    // Example: a landscape phone, guided, with NoneState gives small. A portrait
                    // phone, guided, gives medium, because it is neither Maximized nor landscape.
                    LocalDimensions.current.spacing.small
                } else {
                    LocalDimensions.current.spacing.medium
                },
                label = "bottom corners for top content"
            )

            // Animated rounded corners for animating shape of top component
            val topContentShape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = bottomRadius,
                bottomEnd = bottomRadius
            )

            // True when either a signal or a rate model exists. When both become null, the panel
            // slides up by its own height while collapsing towards the top.
            val isSignalAndDefaultNotification = currentSignalUiState != null || currentRateModel != null

            // Animated visibility for signals and rating
            AnimatedVisibility(
                visible = isSignalAndDefaultNotification,
                enter = slideInVertically(
                    initialOffsetY = { -it }
                ) + expandVertically(expandFrom = Alignment.Top),
                exit = slideOutVertically(targetOffsetY = { -it }) + shrinkVertically(shrinkTowards = Alignment.Top),
                modifier = Modifier
                    .background(
                        when (activityState.navigation) {
                            is NavigationState.Guided -> LocalFmxColors.current.surface.container
                            else -> Color.Transparent
                        }
                    )
            ) {
                // The panel sits on surface.container while a route is guided and is transparent
                // otherwise. The review and rate callbacks are passed through unchanged.
                VisibleTopContent(
                    onReview = onReview,
                    onRate = onRate,
                    currentSignal = currentSignalUiState,
                    currentRateModel = currentRateModel
                )
            }

            // Animated visibility for top content in main screen (display user events like notifications and messages)
            AnimatedVisibility(
                visibleState = topNotificationState,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(shrinkTowards = Alignment.Top),
                content = {
                    AnimatedTopContent(
                        content = content,
                        topContentShape = topContentShape,
                        animatedVisibilityState = topNotificationState,
                        onRemoveTopNotification = onRemoveTopNotification,
                        visibleState = removeTopNotification
                    )
                }
            )

            // Custom notification, not shown together with text content
            if (activityState.content is ContentState.HiddenItem || activityState.content !is ContentState.TextItem) {
                // Three parking states draw the same composable with the state itself passed in;
                // NoneState draws nothing.
                when (activityState.customNotificationState) {
                    is ParkingNotificationController.NotificationState.ActiveParking,
                    is ParkingNotificationController.NotificationState.StoppedSessionState,
                    is ParkingNotificationController.NotificationState.StartParkingState -> {
                        // isExpandedScreen is true only when the layout is Maximized and a route
                        // is being guided; in every other case it is false.
                        ParkingTopNotification(
                            modifier = Modifier,
                            customNotification = activityState.customNotificationState,
                            isExpandedScreen = isIndependentTablet && activityState.navigation is NavigationState.Guided
                        )
                    }
                    ParkingNotificationController.NotificationState.NoneState -> {}
                }
            }

            // The navigation instructions here are shown while a route is followed. They slide in and
            // out by their full height.
            AnimatedVisibility(
                visible = activityState.navigation is NavigationState.Guided,
                modifier = Modifier.fillMaxWidth(),
                enter = slideInVertically(initialOffsetY = { -it }),
                exit = slideOutVertically(targetOffsetY = { -it }),
                content = {
                    NavigationInstructionsContent(
                        activityEventState = activityState,
                        onLongPress = onLongPress,
                        onNavigationInstructionsSizeChanged = onNavigationInstructionsSizeChanged,
                        onExtraContentPositionChanged = onExtraContentPositionChanged,
                        mainScreenParams = mainScreenParams,
                        currentSignalUiState = currentSignalUiState,
                        currentRateModel = currentRateModel
                    )
                }
            )

            // Both the caller's flag and a session state other than NoSession are needed. The
            // enter fade lasts 200 ms and starts after 500 ms while the height expands. With no
            // exit given, the ColumnScope default exit of fading out and shrinking vertically
            // applies.
            AnimatedVisibility(
                visible = isSessionActive && (activityState.sessionState !is ActivityEvents.SessionState.NoSession),
                enter = fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = 500)) + expandVertically()
            ) {
                PaddedPositionedContent(
                    onExtraContentPositionChanged = onExtraContentPositionChanged,
                    activityEventState = activityState,
                    secondaryPadding = secondaryPadding
                )
            }

            AnimatedVisibility(
                visible = showAlternativeRouteInfo &&
                        activityState.vmsState.portalId != VmsPortalModel.EMPTY && !isIndependentTablet,
                enter = fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = 500)) + expandVertically()
            ) {
                // Shown only when the caller allows it, the portal id differs from
                // VmsPortalModel.EMPTY, and the layout is not Maximized. The pulse index and its
                // reset callback go straight to the content.
                PaddedActionContent(
                    onExtraContentPositionChanged = onExtraContentPositionChanged,
                    activityEventState = activityState,
                    onResetPulseIndex = onResetPulseIndex,
                    pulseIndex = pulseIndex,
                    secondaryPadding = secondaryPadding
                )
            }
        }
    }

    /**
     * Self-contained variant: it collects state from ActivityEvents and SignalViewModel, writes
     * the signal back into ActivityEvents, and removes notifications through its notification
     * manager instead of a callback.
     */
    @Composable
    fun AppTopSignalContent(
        modifier: Modifier,
        onStateChange: (ActivityEvent) -> Unit,
        onLongPress: () -> Unit,
        onSizeChanged: (IntSize) -> Unit,
        onExtraContentPositionChanged: (Int) -> Unit,
        onNavigationInstructionsSizeChanged: (IntSize?) -> Unit,
        signalViewModel: SignalViewModel,
        activityEventState: ActivityEvents,
        mainScreenParams: MainScreenParams
    ) {
        // Each of these values is a Compose State, so a new emission from the flow or LiveData
        // recomposes this function. observeAsState begins with the LiveData's current value, which
        // may be null.
        val activityStateGlobal = activityEventState.loadingState.collectAsState()
        val currentSignalUiState = signalViewModel.currentSignalView.observeAsState()
        val currentRateModel = signalViewModel.rateModelView.observeAsState()
        val currentLane = signalViewModel.laneIndexView.collectAsState()
        val showOverlayState = activityEventState.isOverlayShown.collectAsState()
        val showStatusBannerState = activityEventState.isStatusShown.collectAsState()

        // Same rule as in AppTopContent: only Maximized gets the larger padding and the expanded
        // parking layout.
        val isIndependentTablet = mainScreenParams is MainScreenParams.Maximized
        val topPadding by animateDpAsState(
            targetValue = if (isIndependentTablet) {
                LocalDimensions.current.spacing.extraLarge
            } else {
                LocalDimensions.current.spacing.medium
            },
            label = "secondary navigation info top padding"
        )
        val context = LocalContext.current

        val content = activityStateGlobal.value.content

        // Passes ActivityEvents along with the model, so the view model can act on it when the
        // rating changes.
        LaunchedEffect(currentRateModel.value) {
            signalViewModel.onRateModelChanged(currentRateModel.value, activityEventState)
        }

        // As in AppTopContent, the SideEffect fires after every committed recomposition while the
        // flag remains true.
        if (activityStateGlobal.value.requestLocationPermission) {
            SideEffect {
                activityEventState.handleLocationPermission(context)
            }
        }

        // Written during composition, so every recomposition pushes the latest observed signal,
        // including null, into ActivityEvents.
        activityEventState.signalState.value = currentSignalUiState.value

        val prevActivityState = remember { mutableStateOf(activityStateGlobal.value) }

        // Only cleared here; it is handed to AnimatedTopContent as visibleState.
        val removeTopNotification = remember { mutableStateOf(false) }

        // Begins hidden and keeps its animation state across recompositions.
        val topNotificationState = remember { MutableTransitionState(false) }

        val orientation = LocalConfiguration.current.orientation

        // Gates the status bar spacer. It starts false and is set false again whenever a signal
        // arrives.
        val hideForLandscape: MutableState<Boolean> = remember { mutableStateOf(false) }

        SideEffect {
            prevActivityState.value = activityStateGlobal.value
        }

        // Example: a NoGpsItem gives true at once; a TextItem gives true only if a signal was
        // present when the effect launched.
        LaunchedEffect(content) {
            topNotificationState.targetState = content !is ContentState.TextItem || currentSignalUiState.value != null
        }

        // Fires once per distinct global state, matched by equality.
        LaunchedEffect(activityStateGlobal.value) {
            onStateChange.invoke(activityStateGlobal.value)
        }

        LaunchedEffect(currentSignalUiState.value, currentRateModel.value) {
            when {
                currentSignalUiState.value != null -> {
                    topNotificationState.targetState = true
                    // A new signal also puts the status bar spacer back, whatever state the flag
                    // had before.
                    hideForLandscape.value = false
                }

                (currentRateModel.value != null) -> {
                    topNotificationState.targetState = true
                }
            }
        }

        // Same finished-exit check as in AppTopContent. The flag is cleared before the
        // notification manager is asked to handle the notification, so the call is not repeated on
        // the next recomposition.
        if (!topNotificationState.targetState && !topNotificationState.currentState && removeTopNotification.value) {
            removeTopNotification.value = false
            activityEventState.notificationManager.value.handleNotification()
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .fillMaxWidth()
                .onSizeChanged { onSizeChanged(it) }
                .animateContentSize()
        ) {
            // Same corner rule as bottomRadius in AppTopContent: small only when Maximized or
            // landscape, guided, and either no parking notification or text content.
            val radius1 by animateDpAsState(
                targetValue = if ((isIndependentTablet || orientation == Configuration.ORIENTATION_LANDSCAPE) &&
                    activityStateGlobal.value.navigation is NavigationState.Guided &&
                    (activityStateGlobal.value.customNotificationState is ParkingNotificationController.NotificationState.NoneState ||
                        activityStateGlobal.value.content is ContentState.TextItem)
                ) {
                    LocalDimensions.current.spacing.small
                } else {
                    LocalDimensions.current.spacing.medium
                },
                label = "bottom corners for top content"
            )

            val shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = radius1,
                bottomEnd = radius1
            )

            // The first matching branch wins. Example: an IconItem with an active parking
            // notification gives surface.secondary, because IconItem is checked first. A NoGpsItem
            // with an active parking notification gives surface.container, because the parking
            // check comes before NoGps.
            val animatedContainerColor by animateColorAsState(
                targetValue = when {
                    content is ContentState.IconItem -> LocalFmxColors.current.surface.secondary
                    content is ContentState.DataWarningItem -> LocalFmxColors.current.brand.secondary
                    activityStateGlobal.value.customNotificationState !is ParkingNotificationController.NotificationState.NoneState -> LocalFmxColors.current.surface.container
                    content is ContentState.NoGpsItem -> LocalFmxColors.current.surface.secondary
                    activityStateGlobal.value.navigation !is NavigationState.Guided -> LocalFmxColors.current.surface.container
                    content !is ContentState.HiddenItem -> LocalFmxColors.current.surface.container
                    else -> Color.Transparent
                },
                label = ""
            )

            // The spacer is drawn in portrait always, and in landscape only while a signal is
            // shown.
            if (!hideForLandscape.value) {
                Box(contentAlignment = Alignment.BottomCenter) {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT ||
                        (orientation == Configuration.ORIENTATION_LANDSCAPE && currentSignalUiState.value != null)
                    ) {
                        // Landscape insets the spacer by extraSmall on each side; portrait uses
                        // 0.dp so it spans the full width.
                        val horizontalPadding: Dp = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            LocalDimensions.current.spacing.extraSmall
                        } else {
                            0.dp
                        }
                        // Falls back to 24 when the status bar height is not known yet
                        val statusBarHeight = WindowInsetsHolder.statusBarHeight
                        // The height is in pixels until pxToDp converts it. Example: a
                        // non-positive height takes dpToPx(24), which converts back to about 24
                        // dp.
                        StatusBarSpacer(
                            Modifier,
                            animatedContainerColor,
                            horizontalPadding,
                            pxToDp(if (statusBarHeight <= 0) dpToPx(24) else statusBarHeight)
                        )
                    }
                }
            }

            AnimatedVisibility(
                visible = currentSignalUiState.value != null || currentRateModel.value != null,
                enter = slideInVertically(
                    initialOffsetY = { -it }
                ) + expandVertically(expandFrom = Alignment.Top),
                exit = slideOutVertically(targetOffsetY = { -it }) + shrinkVertically(shrinkTowards = Alignment.Top),
                modifier = Modifier
                    .background(
                        when (activityStateGlobal.value.navigation) {
                            is NavigationState.Guided -> LocalFmxColors.current.surface.container
                            else -> Color.Transparent
                        }
                    )
            ) {
                // SignalTopContent receives the view model itself rather than review and rate
                // callbacks.
                SignalTopContent(
                    signalViewModel = signalViewModel,
                    currentSignal = currentSignalUiState.value,
                    currentRateModel = currentRateModel.value
                )
            }

            // Removal here goes to the notification manager, matching the check above rather than
            // a caller callback.
            AnimatedVisibility(
                visibleState = topNotificationState,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(shrinkTowards = Alignment.Top),
                content = {
                    AnimatedTopContent(
                        content = content,
                        topContentShape = shape,
                        animatedVisibilityState = topNotificationState,
                        onRemoveTopNotification = { activityEventState.notificationManager.value.handleNotification() },
                        visibleState = removeTopNotification
                    )
                }
            )

            // Re-read from the global state. It is the same value as content, since both come from
            // this composition.
            val currentContent = activityStateGlobal.value.content
            if (currentContent is ContentState.HiddenItem || currentContent !is ContentState.TextItem) {
                when (activityStateGlobal.value.customNotificationState) {
                    is ParkingNotificationController.NotificationState.ActiveParking,
                    is ParkingNotificationController.NotificationState.StoppedSessionState,
                    is ParkingNotificationController.NotificationState.StartParkingState -> {
                        // Unlike in AppTopContent, the parking notification gives way while a
                        // signal or rating is shown, so the two never stack.
                        if (currentSignalUiState.value == null && currentRateModel.value == null) {
                            ParkingTopNotification(
                                modifier = Modifier,
                                customNotification = activityStateGlobal.value.customNotificationState,
                                isExpandedScreen = isIndependentTablet && activityStateGlobal.value.navigation is NavigationState.Guided
                            )
                        }
                    }
                    ParkingNotificationController.NotificationState.NoneState -> {}
                }
            }

            // Slides down by its full height when guidance starts and back up when it ends.
            AnimatedVisibility(
                visible = activityStateGlobal.value.navigation is NavigationState.Guided,
                modifier = Modifier
                    .fillMaxWidth(),
                enter = slideInVertically(
                    initialOffsetY = { -it }
                ),
                exit = slideOutVertically(targetOffsetY = { -it }),
                content = {
                    NavigationInstructionsContent(
                        activityEventState = activityStateGlobal.value,
                        onLongPress = onLongPress,
                        onNavigationInstructionsSizeChanged = onNavigationInstructionsSizeChanged,
                        onExtraContentPositionChanged = onExtraContentPositionChanged,
                        mainScreenParams = mainScreenParams,
                        currentSignalUiState = currentSignalUiState.value,
                        currentRateModel = currentRateModel.value
                    )
                }
            )

            // The caller's flag is replaced here by the isOverlayShown flow; a session state other
            // than NoSession is still needed.
            AnimatedVisibility(
                visible = showOverlayState.value &&
                        activityStateGlobal.value.sessionState !is ActivityEvents.SessionState.NoSession,
                enter = fadeIn(
                    animationSpec = tween(durationMillis = 200, delayMillis = 500)
                ) + expandVertically()
            ) {
                PaddedPositionedContent(
                    onExtraContentPositionChanged = onExtraContentPositionChanged,
                    activityEventState = activityStateGlobal.value,
                    secondaryPadding = topPadding
                )
            }

            AnimatedVisibility(
                visible = showStatusBannerState.value &&
                        activityStateGlobal.value.vmsState.portalId != VmsPortalModel.EMPTY && !isIndependentTablet,
                enter = fadeIn(
                    animationSpec = tween(durationMillis = 200, delayMillis = 500)
                ) + expandVertically()
            ) {
                // Gated by the isStatusShown flow, a non-EMPTY portal id and a non-Maximized
                // layout. It also receives the lane index collected from the view model.
                PaddedSignalsContent(
                    onExtraContentPositionChanged = onExtraContentPositionChanged,
                    signalViewModel = signalViewModel,
                    activityEventState = activityStateGlobal.value,
                    secondaryPadding = topPadding,
                    currentLane = currentLane.value
                )
            }
        }
    }
