/*
 * Assembles the main bottom sheet around the screen body. It keeps the screen on, holds a sheet
 * state that starts expanded, and passes everything to MainBottomSheet along with the tab body
 * built by content. The sheet reports heights back through onHeightChange, which writes
 * heightState. Each new value restarts the LaunchedEffect keyed on that height, and the effect
 * calls expand again.
 */
package content.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import app.compose.KeepScreenOn
import app.compose.config.BottomSheetState
import bledevices.ui.SemanticsDescriptionLambda
import app.compose.sheet.rememberSheetState
import app.ui.compose3.ContentState
import app.compose.units.pxToDp
import language.stringResourceLocale
import nl.talririx.fmx.activities.main.MainViewModel.MainTab
import rge.tech.usuarios.R

/**
 * Returns a composable that takes the inner padding. heightState starts at 0, so expand runs once
 * on first composition and again whenever a different height is reported. Reporting the same
 * height twice does not restart the effect.
 */
@Suppress("LongParameterList", "LongMethod")
fun contentScreenContent(
    isExpandable: Boolean,
    isDraggable: Boolean,
    isVisible: Boolean,
    isDismissible: Boolean,
    isFullScreen: Boolean,
    layoutConfig: BottomSheetState,
    items: List<SheetItem.Section<*>>,
    onDismissRequest: (Int) -> Unit,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onStateChange: (SheetYState) -> Unit,
    onSelect: (Int) -> Unit,
    onRefresh: () -> Unit,
    onSettings: () -> Unit,
    screenType: MainTab?,
    fragmentManager: FragmentManager,
    onAction: () -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    KeepScreenOn()
    val heightState = remember { mutableIntStateOf(0) }
    heightState.intValue.pxToDp()
    val state = rememberSheetState(ContentState.Expanded, remember { SemanticsDescriptionLambda(4) })

    LaunchedEffect(heightState.intValue) { state.expand() }

    val sheetTitle = stringResourceLocale(R.string.where_do_you_want_to_go)
    val onHeightChange = remember { { x: Int -> heightState.intValue = x } }

    MainBottomSheet(
        innerPadding,
        state,
        isExpandable,
        isDraggable,
        sheetTitle,
        isVisible,
        isDismissible,
        isFullScreen,
        layoutConfig,
        items,
        onDismissRequest,
        onOpen,
        onClose,
        onBack,
        onStateChange,
        onSelect,
        onRefresh,
        onSettings,
        onHeightChange,
        content(screenType, fragmentManager, onAction)
    )
}
