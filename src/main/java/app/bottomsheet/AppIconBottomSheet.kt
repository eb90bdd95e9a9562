package app.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import nl.talririx.models.enums.AppIcon
import theme2.LocalThemeColors

/**
 * The app-icon sheet over [content] (the settings screen), driven by the view model's state:
 * Confirming (set when the settings row opens it) shows the sheet, Closed hides it; the starting
 * Open state leaves it hidden. Moving to Hidden by swipe or scrim tap closes it in the view model.
 * [onDorneDorClicked] is the Pro banner's click; [onDismiss] runs after the close button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppIconBottomSheet(
    modifier: Modifier?,
    viewModel: AppIconViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onDorneDorClicked: () -> Unit,
    onDismiss: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val uiState = viewModel.uiStateFlow.collectAsState()
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { value ->
            if (value == ModalBottomSheetValue.Hidden) viewModel.dismissBottomSheet()
            true
        },
        skipHalfExpanded = true,
    )

    when (uiState.value.state) {
        is AppIconViewModel.AppIconState.Confirming -> LaunchedEffect(true) { AppIconShowEffect(scope, sheetState) }
        is AppIconViewModel.AppIconState.Closed -> LaunchedEffect(true) { AppIconHideEffect(scope, sheetState) }
        else -> {}
    }

    ModalBottomSheetLayout(
        modifier = modifier ?: Modifier,
        sheetContent = {
            AppIconSheetContent(Modifier, sheetState, viewModel, confirmationDialogViewModel, onDorneDorClicked, onDismiss)
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = LocalThemeColors.current.scrim().color().copy(alpha = 0.6f),
        content = content,
    )
}

/**
 * The sheet's body: the Pro banner (hidden for Pro users) over the icon grid of [AppIconSheetContent].
 * The grid scrolls back to the top each time the sheet starts to hide or show.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppIconSheetContent(
    modifier: Modifier?,
    sheetState: ModalBottomSheetState,
    viewModel: AppIconViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onDorneDorClicked: () -> Unit,
    onDismiss: (() -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val isPro = rememberIsPro()
    val selectedIcon = viewModel.selectedIconFlow.collectAsState()
    val bannerState = rememberSettingsDorneDorState()
    val scrollState = rememberScrollState()

    LaunchedEffect(sheetState.targetValue == ModalBottomSheetValue.Hidden) {
        AppIconSheetScrollEffect(scope, gridState).scroll()
    }

    SettingsDorneDor(
        config = bannerState.value,
        onDorneDorClicked = onDorneDorClicked,
        hidden = isPro.value,
        scrollState = scrollState,
    ) {
        with(
            AppIconSheetContent(
                modifier ?: Modifier,
                gridState,
                selectedIcon,
                viewModel.appIcons,
                isPro,
                viewModel,
                confirmationDialogViewModel,
                onDismiss ?: {},
            )
        ) { invoke() }
    }
}

/**
 * One icon tile of the grid: the icon (grey when [isLoading] is false, i.e. a Pro icon without
 * Pro) with the check badge when [applyIcon] (it is the current icon). A click hands the icon to
 * [onClick].
 */
@Composable
fun BottomSheetAppIconItem(
    modifier: Modifier = Modifier,
    selectedIcon: AppIcon,
    applyIcon: Boolean,
    isLoading: Boolean,
    onClick: (AppIcon) -> Any?,
) {
    Box(modifier = modifier.size(96.dp)) {
        Card(
            onClick = { onClick(selectedIcon) },
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.Center),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        ) {
            AppIconItemImage(selectedIcon, isLoading)
        }
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            AnimatedVisibility(
                visible = applyIcon,
                enter = fadeIn(),
                exit = fadeOut(),
                content = AppIconSheetVisibilityContent,
            )
        }
    }
}

/** The grid cell of every icon (Pro users), [AppIconGridItem] run for [index]. */
@Composable
internal fun LazyGridItemScope.AppIconGridItem(
    icons: Array<AppIcon>,
    viewModel: AppIconViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    selectedIcon: State<AppIcon?>,
    index: Int,
) = (AppIconGridItem(icons, viewModel, confirmationDialogViewModel, selectedIcon) as @Composable LazyGridItemScope.(Int) -> Unit)(this, index)

/** The grid cell of a free icon (users without Pro), [AppIconGridItem2] run for [index]. */
@Composable
internal fun LazyGridItemScope.AppIconGridItem2(
    icons: ArrayList<AppIcon>,
    viewModel: AppIconViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    selectedIcon: State<AppIcon?>,
    index: Int,
) = (AppIconGridItem2(icons, viewModel, confirmationDialogViewModel, selectedIcon) as @Composable LazyGridItemScope.(Int) -> Unit)(this, index)

/** The grid cell of a Pro icon shown greyed to users without Pro, [AppIconGridItem3] run for [index]. */
@Composable
internal fun LazyGridItemScope.AppIconGridItem3(
    icons: ArrayList<AppIcon>,
    viewModel: AppIconViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    selectedIcon: State<AppIcon?>,
    index: Int,
) = (AppIconGridItem3(icons, viewModel, confirmationDialogViewModel, selectedIcon) as @Composable LazyGridItemScope.(Int) -> Unit)(this, index)
