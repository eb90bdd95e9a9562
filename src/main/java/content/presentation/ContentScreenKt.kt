/*
 * Two composables build a main content screen. ContentScreen wraps everything in a Material 3
 * Scaffold. The top bar is AppTopContent, fed with the signal, rate and lane state and its
 * callbacks. The bottom bar is ContentBottomBar, which gets a screen state derived from mainTab.
 * The body is ContentScreenBody, which gets the Scaffold padding, the sheet flags and the search
 * callbacks. MainBottomSheet stacks three layers in a Box: the caller's content, a backdrop strip
 * pinned to the bottom, and a draggable bottom sheet holding DestinationSearchSheetContent. The
 * sheet content reports a bottom space in pixels, and that number sizes the backdrop strip. The
 * callbacks in both composables are passed through unchanged.
 */
package content.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentManager
import com.composables.core.BottomSheet
import com.composables.core.SheetDetent
import com.composables.core.rememberBottomSheetState
import sheetcolors.sheetContainerColor
import gps.GpsConnection
import app.ui.compose3.ContentState
import app.ui.compose3.ScreenState
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import theme3.FMXTheme
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainViewModel
import state.ListState
import topcontent.AppTopContentViewModel
import app.compose.units.pxToDp

/**
 * Mostly routing of parameters. The only value worked out here is the screen state handed to the
 * bottom bar. Every flag, list and callback for the search body is forwarded as given, with
 * mainTab also passed on as topTab.
 */
@Composable
fun ContentScreen(
    modifier: Modifier = Modifier,
    onMenuClicked: () -> Unit = {},
    onDashboardClicked: () -> Unit = {},
    onMapClicked: () -> Unit = {},
    onSettingsClicked: () -> Unit = {},
    onAppTopContentStateChanged: (SignalViewModel.SignalState) -> Unit = {},
    onAppTopContentLongPress: () -> Unit = {},
    onAppTopContentSizeChanged: (IntSize) -> Unit = {},
    onAppTopContentExtraContentPositionChanged: (Offset) -> Unit = {},
    onAppTopContentNavigationInstructionsSizeChanged: (IntSize) -> Unit = {},
    onAppTopContentRemoveTopNotification: () -> Unit = {},
    onAppTopContentReview: (SignalViewModel.RateModel) -> Unit = {},
    onAppTopContentRate: (SignalViewModel.RateModel, Int) -> Unit = { _, _ -> },
    onAppTopContentSignalStateChanged: (SignalViewModel.SignalModel?) -> Unit = { },
    onAppTopContentRateModelChanged: (SignalViewModel.RateModel?) -> Unit = { },
    onAppTopContentHandleLocationPermission: (SignalViewModel.LocationPermissionModel?) -> Unit = { },
    onAppTopContentResetPulseIndex: () -> Unit = {},
    mainTab: MainViewModel.MainTab? = null,
    mainActivityUiState: MainViewModel.MainScreenParams,
    appTopContentUiState: AppTopContentViewModel.UiState,
    signalState: SignalViewModel.SignalModel?,
    rateModel: SignalViewModel.RateModel?,
    laneIndex: Int,
    showRate: Boolean,
    showMenu: Boolean,
    fragmentManager: FragmentManager?,
    isExpanded: Boolean,
    isVisible: Boolean,
    isDismissible: Boolean,
    isFullScreen: Boolean,
    isCompact: Boolean,
    gpsConnection: GpsConnection,
    destinationSearchList: List<Destination>,
    onSearchValueChanged: (String) -> Unit = {},
    onCancelClicked: () -> Unit = {},
    onMicClicked: () -> Unit = {},
    onDeleteAllRecentsClicked: () -> Unit = {},
    onHomeWorkFavoritesItemClicked: (item: DestinationGroup) -> Unit = {},
    onDestinationSearchItemClicked: (item: Destination) -> Unit = {},
    onLinkContactsItemClicked: () -> Unit = {},
    onCopyRightCLicked: () -> Unit = {},
    onMapBackPressed: () -> Unit,
) {
    // Keyed on mainTab, so the state is rebuilt whenever the tab changes. DASHBOARD maps to
    // Dashboard and MAP to Map. A null tab or any other tab falls back to Dashboard. The variable
    // is only read in this function, so in practice it follows mainTab.
    var screenState by remember(mainTab) {
        mutableStateOf(
            when (mainTab) {
                MainViewModel.MainTab.DASHBOARD -> ScreenState.Dashboard
                MainViewModel.MainTab.MAP -> ScreenState.Map
                else -> ScreenState.Dashboard
            })
    }

    val contentModifier = Modifier.fillMaxSize()
    val background = FMXTheme.colors.surface.base.primary
    // Default content colour for children of the Scaffold, taken from the theme colours. The
    // container colour above is the theme's primary base surface.
    val middleContentColor = scaffoldContentColor(FMXTheme.colors)

    // The Scaffold measures the top and bottom bars first. It then hands the body padding values
    // that cover those bars plus the navigation bar insets, because contentWindowInsets is set to
    // navigationBars. The body must apply that padding to stay clear of both bars.
    Scaffold(
        modifier = contentModifier,
        topBar = {
            AppTopContent(
                onAppTopContentStateChanged = onAppTopContentStateChanged,
                onAppTopContentLongPress = onAppTopContentLongPress,
                onAppTopContentSizeChanged = onAppTopContentSizeChanged,
                onAppTopContentExtraContentPositionChanged = onAppTopContentExtraContentPositionChanged,
                onAppTopContentNavigationInstructionsSizeChanged = onAppTopContentNavigationInstructionsSizeChanged,
                onAppTopContentRemoveTopNotification = onAppTopContentRemoveTopNotification,
                onAppTopContentReview = onAppTopContentReview,
                onAppTopContentRate = onAppTopContentRate,
                onAppTopContentRateModelChanged = onAppTopContentRateModelChanged,
                onAppTopContentSignalStateChanged = onAppTopContentSignalStateChanged,
                onAppTopContentHandleLocationPermission = onAppTopContentHandleLocationPermission,
                onAppTopContentResetPulseIndex = onAppTopContentResetPulseIndex,
                appTopContentUiState = appTopContentUiState,
                signalState = signalState,
                rateModel = rateModel,
                laneIndex = laneIndex,
                showSignalRateDialog = showRate,
                showAppTopMenu = showMenu,
                mainActivityUiState = mainActivityUiState
            )
        },
        bottomBar = {
            ContentBottomBar(
                onMenuClicked = onMenuClicked,
                onDashboardClicked = onDashboardClicked,
                onMapClicked = onMapClicked,
                onSettingsClicked = onSettingsClicked,
                screenState = screenState
            )
        },
        containerColor = background,
        contentColor = middleContentColor,
        contentWindowInsets = WindowInsets.navigationBars
    ) { paddingValues ->
        ContentScreenBody(
            paddingValues = paddingValues,
            isExpanded = isExpanded,
            isDismissible = isDismissible,
            isVisible = isVisible,
            isFullScreen = isFullScreen,
            isCompact = isCompact,
            connectionState = gpsConnection,
            destinationList = destinationSearchList,
            onSearch = onSearchValueChanged,
            onCancel = onCancelClicked,
            onMic = onMicClicked,
            clearRecents = onDeleteAllRecentsClicked,
            groupItemClicked = onHomeWorkFavoritesItemClicked,
            destinationItemClicked = onDestinationSearchItemClicked,
            linkContacts = onLinkContactsItemClicked,
            copyRight = onCopyRightCLicked,
            topTab = mainTab,
            fragmentManager = fragmentManager,
            onMapBackPressed = onMapBackPressed
        )
    }
}

/**
 * The caller's padding is applied once, on the outer Box. Children are then placed in this order:
 * content, backdrop, sheet. The explicit zIndex values 1 and 2 keep the backdrop and the sheet
 * above the content, which has the default zIndex 0.
 */
@Composable
fun MainBottomSheet(
    values: PaddingValues,
    listState: ListState<ContentState>,
    isExpanded: Boolean,
    isDraggable: Boolean,
    title: String,
    isVisible: Boolean,
    isSticky: Boolean,
    isCompact: Boolean,
    gpsConnection: GpsConnection,
    destinationList: List<Destination>,
    onSearchValueChanged: (String) -> Unit = {},
    onCancel: () -> Unit = {},
    onMic: () -> Unit = {},
    onDeleteAllRecents: () -> Unit = {},
    onGroupClicked: (item: DestinationGroup) -> Unit = {},
    onDestinationClicked: (item: Destination) -> Unit = {},
    onLinkContacts: () -> Unit = {},
    onCopyRight: () -> Unit = {},
    onLayoutChanged: (result: LayoutCoordinates?) -> Unit = {},
    content: @Composable (values: PaddingValues) -> Unit
) {
    // Padding comes before fillMaxHeight, so the height that is filled is the space left inside
    // the given padding. The backdrop strip and the sheet are both measured inside this area.
    val contentModifier = Modifier
        .padding(values)
        .fillMaxHeight()

    Box(modifier = contentModifier) {
        // Converted to pixels because the draw lambda works in pixels. For example, a large radius
        // of 16 dp at density 2.0 gives 32f.
        val cornerRadiusPx = with(LocalDensity.current) { FMXTheme.dimensions.radius.large.toPx() }
        // Height in pixels of the area below the sheet, reported by the sheet content
        val bottomSpace = remember { mutableIntStateOf(0) }
        val backdropColor = FMXTheme.colors.surface.base.secondary

        // Zero padding is passed because the outer Box has already applied the values. Passing
        // them again would inset the content twice.
        content(PaddingValues(0.dp))

        // Fills the area below the sheet and reaches up behind its rounded top corners
        val drawBackdrop: ContentDrawScope.() -> Unit = remember(backdropColor, cornerRadiusPx) {
            {
                // The rectangle starts cornerRadiusPx above the box and is taller by the same
                // amount, so its bottom edge still meets the box bottom. For example, with a 200
                // px box and a 32 px radius it covers y = -32 to y = 200. The part above the box
                // fills the transparent corners of the sheet's rounded top.
                drawRect(
                    color = backdropColor,
                    topLeft = Offset(0f, -cornerRadiusPx),
                    size = Size(size.width, size.height + cornerRadiusPx)
                )
            }
        }
        // This box sits below the sheet (zIndex 1 against 2) and is pinned to the bottom. Its
        // height starts at 0, so nothing shows until the sheet content reports a bottom space.
        Box(
            Modifier
                .fillMaxWidth()
                .height(pxToDp(bottomSpace.intValue))
                .then(Modifier.drawWithContent {
                    // The backdrop is drawn before the box's own content, so anything the box
                    // draws stays on top of the colour.
                    drawBackdrop()
                    drawContent()
                })
                .align(Alignment.BottomCenter)
                .zIndex(1f)
        )

        // Detent heights are computed from the container and sheet heights. For example, with an
        // 800 dp container, peek sits at 400 dp, collapsed at 0 dp and expanded at the sheet's
        // full height.
        val peek = SheetDetent("peek") { containerHeight, _ -> containerHeight / 2 }
        val collapsed = SheetDetent("collapsed") { _, _ -> 0.dp }
        val expanded = SheetDetent("expanded") { _, sheetHeight -> sheetHeight }
        // The state is remembered across recompositions. The sheet starts at peek and can move
        // between the three listed detents, ordered from lowest to highest.
        val sheetState = rememberBottomSheetState(
            initialDetent = peek,
            detents = listOf(collapsed, peek, expanded)
        )

        // zIndex 2 keeps the sheet above the backdrop box, whose colour fills the gap under it.
        BottomSheet(
            state = sheetState,
            modifier = Modifier.zIndex(2f),
            shape = RoundedCornerShape(
                topStart = FMXTheme.dimensions.radius.large,
                topEnd = FMXTheme.dimensions.radius.large
            ),
            backgroundColor = sheetContainerColor()
        ) {
            // Each bottom space reported by the content is written into bottomSpace. This
            // recomposes the backdrop box, whose height is that pixel value converted to dp. Until
            // the first report the height stays 0, so no backdrop is drawn.
            DestinationSearchSheetContent(
                isVisible = isVisible,
                isSticky = isSticky,
                isCompact = isCompact,
                connectionState = gpsConnection,
                isExpanded = isExpanded,
                isDraggable = isDraggable,
                title = title,
                onSearch = onSearchValueChanged,
                onCancel = onCancel,
                onMic = onMic,
                clearRecents = onDeleteAllRecents,
                groupItemClicked = onGroupClicked,
                destinationItemClicked = onDestinationClicked,
                linkContacts = onLinkContacts,
                copyRight = onCopyRight,
                destinationList = destinationList,
                onBottomSpaceChanged = { bottomSpace.intValue = it }
            )
        }
    }
}
