/*
 * Builds a modal bottom sheet in which the user picks a pin from a grid of cards.
 * UserPinBottomSheet collects the view model's uiStateFlow to show or hide the sheet. Any move to
 * Hidden, whether a swipe or a call to hide, is reported back through onSheetHidden and then
 * onDismiss. The sheet body, UserPinBottomSheetContent, refreshes the view model on resume and
 * scrolls the grid to the top when the sheet's hidden target changes. It passes the pins and the
 * selected-pin state to UserPinBottomSheetContentLambda inside a SettingsDorneDor banner, which is
 * hidden in pro mode. Each cell is drawn by BottomSheetUserPinItem, a card with a fading tick
 * badge.
 */
@file:JvmName("UserPinBottomSheetKt")

package app.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import theme2.LocalThemeColors
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.stringResourceLocale
import app.compose.defaults.OnLifecycleEvent
import nl.talririx.fmcore.models.enums.UserPin
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import rge.tech.usuarios.R

/**
 * Draws one pin as a tappable card whose click hands back its own userPin. While visible is true,
 * a small tick badge fades in at the cell's top-end corner.
 */
@Composable
fun BottomSheetUserPinItem(
    modifier: Modifier = Modifier,
    userPin: UserPin,
    visible: Boolean,
    enabled: Boolean,
    onClick: (up: UserPin) -> Unit
) {
    Box(modifier = modifier) {
        // The cell takes its size from the theme dimensions, while the card inside stays a fixed
        // 80dp and centred. The badge is aligned to this cell's corner, not the card's.
        Box(
            modifier = Modifier
                .size(LocalDimensions.dimensions.current.sizes().userPinItem.value)
                .align(Alignment.Center)
        ) {
            Card(
                onClick = { onClick(userPin) },
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center),
                colors = CardDefaults.cardColors(containerColor = LocalThemeColors.current.surfaces().primary().color()),
                shape = RoundedCornerShape(20.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // Only the icon receives enabled, and the card's click handler does not read it.
                UserPinCardIcon(userPin, enabled)
            }
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Modifier order matters here. The 20dp bounds are set first, and the content
                    // is then wrapped to the bottom-end. The circular selection colour and its 3dp
                    // inner padding are applied to that wrapped content.
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .width(20.dp)
                            .wrapContentSize(Alignment.BottomEnd)
                            .background(
                                color = LocalThemeColors.current.selection().primary().color(),
                                shape = CircleShape
                            )
                            .padding(3.dp)
                    ) {
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(3.dp),
                            imageVector = Icons.Filled.Done,
                            contentDescription = "",
                            tint = LocalThemeColors.current.content().onSelection().color()
                        )
                    }
                }
            }
        }
    }
}

/**
 * The pin card under the name the grid cells call it by: [selected] shows the tick badge.
 */
@Composable
fun UserPinItem(
    modifier: Modifier = Modifier,
    userPin: UserPin,
    selected: Boolean,
    enabled: Boolean,
    onSelected: (UserPin) -> Unit,
) {
    // Passes selected on as the badge's visible flag and onSelected as the click callback, so the
    // grid's selection state alone decides the tick.
    BottomSheetUserPinItem(modifier, userPin, visible = selected, enabled = enabled, onClick = onSelected)
}

/**
 * Hosts the pin sheet over content and drives its visibility from the view model's UI state.
 */
@ExperimentalMaterialApi
@Composable
fun UserPinBottomSheet(
    modifier: Modifier = Modifier,
    userPinViewModel: UserPinViewModel,
    userPinConfirmSelectionDialogViewModel: UserPinConfirmSelectionDialogViewModel,
    onDorneDorClicked: () -> Unit,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val uiState = userPinViewModel.uiStateFlow.collectAsState()
    // The sheet starts hidden and never stops half-open. confirmValueChange runs whenever the
    // sheet is about to change state and always returns true, so no change is refused. On a move
    // to Hidden it first tells the view model and then calls onDismiss.
    val sheetState = rememberModalBottomSheetState(
        initialValue = Hidden,
        confirmValueChange = { value ->
            if (value == Hidden) {
                userPinViewModel.onSheetHidden()
                onDismiss()
            }
            true
        },
        skipHalfExpanded = true
    )

    // The effects have the constant key true, so each one runs once every time its branch enters
    // composition. For example, Show, then Dismissed, then Show calls show twice. Any other state
    // leaves the sheet where it is.
    when (uiState.value.state) {
        is UserPinViewModel.UiState.Show -> {
            LaunchedEffect(true) {
                // The animation runs in the remembered scope rather than the effect's own scope.
                // If the state flips and this branch leaves composition, the running show or hide
                // is not cancelled with it.
                coroutineScope.launch { sheetState.show() }
            }
        }

        is UserPinViewModel.UiState.Dismissed -> {
            LaunchedEffect(true) {
                coroutineScope.launch { sheetState.hide() }
            }
        }

        else -> {}
    }

    // The sheet's background and content colours are transparent, so the sheet content draws its
    // own surface. The scrim behind the sheet is the theme scrim colour at 60% opacity.
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetContent = {
            UserPinBottomSheetContent(
                modifier = Modifier,
                sheetState = sheetState,
                userPinViewModel = userPinViewModel,
                onDorneDorClicked = onDorneDorClicked,
                onDismiss = onDismiss,
                userPinConfirmSelectionDialogViewModel = userPinConfirmSelectionDialogViewModel
            )
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = LocalThemeColors.current.scrim().color().copy(alpha = 0.6f),
        content = content
    )
}

/**
 * Lays out the sheet body and wires the view model's pins and selected-pin flow into the grid
 * content.
 */
@Composable
@ExperimentalMaterialApi
fun UserPinBottomSheetContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    sheetState: ModalBottomSheetState,
    userPinViewModel: UserPinViewModel,
    onDorneDorClicked: () -> Unit,
    userPinConfirmSelectionDialogViewModel: UserPinConfirmSelectionDialogViewModel
) {
    val isProMode = rememberIsPro()
    val stateOfUserPin = userPinViewModel.selectedPinFlow.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val userPins = userPinViewModel.userPins
    // Holds the IntSize that the banner reports through onPositioned. It is 0 by 0 until the
    // banner has been placed.
    val userPinSelectedChip = remember { mutableStateOf(IntSize(0, 0)) }
    val bannerState = rememberSettingsDorneDorState()
    val scrollState = rememberScrollState()

    // Each time the lifecycle reaches ON_RESUME, the view model is asked to refresh.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) userPinViewModel.onResume()
    }

    // Scroll the pin grid back to the top whenever the sheet's hidden target changes
    LaunchedEffect(sheetState.targetValue == Hidden) {
        // The effect also runs on first composition. The scroll is launched in the remembered
        // scope, so a key flip partway through does not cancel a scroll that has already started.
        coroutineScope.launch { gridState.animateScrollToItem(0) }
    }

    // The banner is hidden whenever pro mode is on, and its body scrolls with scrollState.
    SettingsDorneDor(
        modifier = Modifier
            .padding(horizontal = LocalDimensions.dimensions.current.spacing().screenHorizontal())
            .padding(bottom = LocalDimensions.dimensions.current.spacing().sheetBottom()),
        config = bannerState.value,
        bodyText = stringResourceLocale(R.string.vehicle_pin_bottomsheet_banner_text),
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { userPinSelectedChip.value = it },
        hidden = isProMode.value,
        scrollState = scrollState
    ) {
        UserPinBottomSheetContentLambda(
            modifier,
            gridState,
            isProMode,
            userPins,
            stateOfUserPin,
            userPinViewModel,
            userPinConfirmSelectionDialogViewModel,
            context,
            onDismiss
        )
    }
}
