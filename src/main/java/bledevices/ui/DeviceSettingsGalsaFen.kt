/*
 * Shows a modal bottom sheet, driven by the uiState of DeviceGalsaFenViewModel, in which the user
 * picks the report type for the blue or the red button. The outer composable turns the view state
 * into sheet moves: Show opens the sheet through showGalsaFen, Hidden closes it through
 * hideGalsaFen, and any other state leaves it as it is. The sheet content collects the same
 * uiState to choose the title and the ticked row, and hands each row tap to ReportTypeSaver. Sheet
 * and view model have to agree, so every route that hides the sheet must also move the view model
 * to Hidden, or the next Show would not restart its effect.
 */
package bledevices.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import rge.tech.usuarios.R
import app.compose.defaults.defaultTopAppBarColors
import app.compose.defaults.DefaultTopAppBar
import app.ui.compose3.ThemeUtils
import content.presentation.readThemeValue
import language.stringResourceLocale
import ui.listitem.CheckableItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme

@Composable
fun DeviceSettingsGalsaFen(
    modifier: Modifier,
    deviceSettingsGalsaFenViewModel: DeviceGalsaFenViewModel,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions and cancelled when this composable leaves the composition;
    // the effects and the close callback launch into it.
    val coroutineScope = rememberCoroutineScope()

    // Each new uiState recomposes this function and re-runs the when below.
    val uiState by deviceSettingsGalsaFenViewModel.uiState.collectAsState()
    // A swipe or scrim tap that hides the sheet hides it in the view model too, so the next Show
    // opens it again. `skipHalfExpanded` limits the sheet to Hidden and Expanded.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { if (it == ModalBottomSheetValue.Hidden) deviceSettingsGalsaFenViewModel.hide(); true },
            skipHalfExpanded = true
        )

    // Each LaunchedEffect is keyed on the constant true, so it starts when its branch enters the
    // composition and does not restart while the state stays in that branch, for example when a
    // second Show arrives straight after a Show.
    when (val viewState = uiState.state) {
        is DeviceGalsaFenViewModel.ViewState.Show -> {
            LaunchedEffect(true) {
                // The work goes to the remembered scope rather than the effect's own, so a show or
                // hide animation keeps running when the branch changes midway and the effect is
                // cancelled.
                coroutineScope.launch {
                    showGalsaFen(context, viewState, bottomSheetState)
                }
            }
        }

        is DeviceGalsaFenViewModel.ViewState.Hidden -> {
            LaunchedEffect(true) {
                coroutineScope.launch {
                    hideGalsaFen(
                        deviceSettingsGalsaFenViewModel,
                        bottomSheetState
                    )
                }
            }
        }

        else -> Unit
    }

    // The sheet's own background and content colours are transparent, so only the rounded Column
    // drawn by the content is seen, above a scrim of fmx_black at 60% opacity.
    ModalBottomSheetLayout(
        sheetContent = {
            DeviceSettingsGalsaFenContent(
                modifier = Modifier,
                onCloseCallback = {
                    ReportSheetHideContinuation(coroutineScope, deviceSettingsGalsaFenViewModel, bottomSheetState)()
                },
                bottomSheetState,
                deviceSettingsGalsaFenViewModel
            )
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = colorResource(R.color.fmx_black).copy(alpha = .6f),
        content = { content() }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeviceSettingsGalsaFenContent(
    modifier: Modifier,
    onCloseCallback: () -> Unit,
    sheetState: ModalBottomSheetState,
    deviceSettingsGalsaFenViewModel: DeviceGalsaFenViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    val uiState by deviceSettingsGalsaFenViewModel.uiState.collectAsState()
    val reportTypes = deviceSettingsGalsaFenViewModel.reportTypes
    val viewState = uiState.state
    // Outside Show, the rows tick SPEED_TRAP and the title reads as the red button, which is what
    // the sheet shows while it animates closed.
    val reportType = when (viewState) {
        is DeviceGalsaFenViewModel.ViewState.Show -> viewState.reportType
        else -> DeviceReportTypes.SPEED_TRAP
    }
    val listState = rememberLazyListState()

    val isBlueButton = when (viewState) {
        is DeviceGalsaFenViewModel.ViewState.Show -> viewState.isBlueButton
        else -> false
    }
    // The key is true while the sheet is heading for Hidden and false otherwise, so each flip, and
    // the first composition, restarts the effect and scrolls the list back to its first row.
    LaunchedEffect(key1 = sheetState.targetValue == ModalBottomSheetValue.Hidden) {
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }

    Column(
        modifier
            .padding(top = FMXTheme.dimensions.spacing.medium)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(color = readThemeValue())
    ) {
        val title = stringResourceLocale(
            id = if (isBlueButton) R.string.blue_button else R.string.red_button
        )
        // Only horizontal window insets are applied, so the bar adds no status-bar space at the
        // top of the sheet.
        DefaultTopAppBar(
            modifier = Modifier.padding(horizontal = ThemeUtils.getSpacing()),
            title = title,
            colors = defaultTopAppBarColors(
                containerColor = FMXTheme.colors.primary.content.container
            ),
            windowInsets = TopAppBarDefaults.windowInsets.only(WindowInsetsSides.Horizontal),
            navigationIcon = {
                Icon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onCloseCallback() },
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null
                )
            }
        )
        // Rows keep the order of reportTypes, and a row is ticked when it equals reportType, so at
        // most one row is ticked unless the list holds the same type twice.
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .background(color = FMXTheme.colors.primary.content.background),
            state = listState,
            content = {
                items(count = reportTypes.size) { index ->
                    val report = reportTypes[index]
                    // A tap stores the row's type for the button the sheet was opened for and hides
                    // the sheet through the view model.
                    GalsaFenItem(
                        deviceReportType = report,
                        checked = reportType == report,
                        onCheckChanged = ReportTypeSaver(viewState, deviceSettingsGalsaFenViewModel, report) {}
                    )
                }
            })
    }
}

@Composable
fun GalsaFenItem(
    modifier: Modifier = Modifier,
    deviceReportType: DeviceReportTypes,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit
) {
    // The icon has no content description, so accessibility services announce only the localized
    // label.
    CheckableItem(
        modifier = modifier,
        text = stringResourceLocale(id = deviceReportType.stringRes),
        leading = {
            Image(painter = painterResource(deviceReportType.bigIconRes), contentDescription = null, modifier = Modifier.size(32.dp))
        },
        checked = checked,
        onCheckedChange = onCheckChanged
    )
}

/**
 * A sheet that is already visible is hidden first, so each Show replays the open animation; the
 * change of button is logged before it opens.
 */
@OptIn(ExperimentalMaterialApi::class)
private suspend fun showGalsaFen(
    context: Context,
    viewState: DeviceGalsaFenViewModel.ViewState.Show,
    bottomSheetState: ModalBottomSheetState
) {
    // hide() suspends until the hide animation ends, so the opening step that follows starts from
    // Hidden.
    if (bottomSheetState.isVisible) bottomSheetState.hide()
    ReportSheetShowContinuation.ShowReportMessage(context, viewState, bottomSheetState)()
}

@OptIn(ExperimentalMaterialApi::class)
private suspend fun hideGalsaFen(
    deviceGalsaFenViewModel: DeviceGalsaFenViewModel,
    bottomSheetState: ModalBottomSheetState
) {
    // The view model is already hidden here; only the sheet follows it.
    if (bottomSheetState.isVisible) bottomSheetState.hide()
}
