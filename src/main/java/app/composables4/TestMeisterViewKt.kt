/*
 * Shows a modal bottom sheet where a tester picks a demo route speed and whether the test location
 * is external, and hosts NorsavexSheetContent inside it. The speed index comes in as routeSpeed
 * and goes back out as a Float through handleDemoRouteSpeed. Dismissing the sheet and the
 * content's close action both call onDismiss.
 */
@file:JvmName("TestMeisterViewKt")

package app.composables4

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.core.coroutines.dpToPixels
import app.valsaza.ColorValsaZa
import app.reports.actions.TestItem
import app.insets.WindowInsetsHolder
import theme3.FMXTheme

@Composable
fun TestMeisterView(
    testMeisterItems: List<TestItem>,
    isExternal: Boolean,
    setTestLocationIsExternal: (Boolean) -> Unit,
    routeSpeed: Int,
    handleDemoRouteSpeed: (Float) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // Falls back to 24 when no top inset is known
    val topInset = WindowInsetsHolder.statusBarHeight
    val topPadding = if (topInset <= 0) 24 else topInset

    // With an empty drag handle and zero content insets, the top padding is all that keeps the
    // sheet off the status bar. The inset number is used directly as dp, so a statusBarHeight of
    // 30 gives 30.dp.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier =
            Modifier
                .padding(top = topPadding.dp)
                .semantics { testTagsAsResourceId = false },
        sheetState = sheetState,
        shape =
            RoundedCornerShape(
                topStart = FMXTheme.dimensions.cornerRadius.bottomSheet,
                topEnd = FMXTheme.dimensions.cornerRadius.bottomSheet,
            ),
        containerColor = FMXTheme.colors.background.sheet.primary,
        contentColor = ColorValsaZa.getThemeColorValue(),
        tonalElevation = 0.dp,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // NorsavexSheetContent returns a lambda, which is called here with the sheet's content
        // scope as its receiver.
        NorsavexSheetContent(
            selectedIndex = routeSpeed,
            onIndexSelected = { handleDemoRouteSpeed(it.toFloat()) },
            onClose = onDismiss,
            items = testMeisterItems,
            isForeign = isExternal,
            onRegionSelected = setTestLocationIsExternal,
        )(this)
    }
}
