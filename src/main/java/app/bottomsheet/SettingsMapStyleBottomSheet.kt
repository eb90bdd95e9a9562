/*
 * Shows a modal bottom sheet over the caller's screen content where the user picks a map style and
 * toggles five map switches. ModalSheet turns MapStyleViewModel's sheet state into open and close
 * actions: Loading opens the sheet, and Dismissed hides it, clears the local flag and notifies
 * SettingsViewModel. SettingsAlertContent reads the current style and switch flows and writes each
 * change back through the view model's suspend setters. The close button and swiping the sheet to
 * Hidden both call viewModel.hideSheet().
 */
@file:JvmName("SettingsMapStyleBottomSheet")

package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import theme3.FMXTheme
import nl.talririx.fmcore.data.enums.MapLibreStyle
import rge.tech.usuarios.R
import ui.listitem.HeaderItem
import ui.listitem.SwitchItem
import app.settings.extra.SettingsViewModel
import app.ui2.FMXMultiToggleIndexColumn
import app.bottomsheet.MapStyleViewModel.SheetState

/**
 * Wraps content in the sheet layout and drives the sheet from viewModel.stateFlow.
 * SettingsViewModel is only told when the Dismissed branch runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheet(
    modifier: Modifier?,
    viewModel: MapStyleViewModel,
    extraSettingsViewModel: SettingsViewModel,
    content: @Composable (() -> Unit),
) {
    // Effects below launch through this scope, so their work is not cancelled when the when branch
    // that started them leaves composition.
    val scope = rememberCoroutineScope()
    val state by viewModel.stateFlow.collectAsState()
    // Set to true after any user change in the sheet, and reset to false once the sheet has been
    // dismissed.
    val showSheet = remember { mutableStateOf(false) }

    // confirmValueChange returns true for every target, so no transition is blocked. Moving to
    // Hidden, for example by a swipe, also reports the hide to the view model. skipHalfExpanded
    // makes show() go straight to fully expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange = { newValue ->
                if (newValue == ModalBottomSheetValue.Hidden) viewModel.hideSheet()
                true
            },
            skipHalfExpanded = true,
        )

    // LaunchedEffect(true) has a constant key, so each effect runs once each time its branch
    // enters composition. Staying in the same state does not run it again.
    when (state.state) {
        is SheetState.Loading -> LaunchedEffect(true) {
            scope.launch { modalBottomSheetState.show() }
        }

        is SheetState.Dismissed -> LaunchedEffect(true) {
            // Hiding is awaited first, so the flag is cleared and SettingsViewModel is notified
            // only after the sheet has animated out.
            scope.launch {
                modalBottomSheetState.hide()
                showSheet.value = false
                extraSettingsViewModel.onMapStyleSheetDismissed()
            }
        }

        else -> {}
    }

    // The layout always uses the plain Modifier, not the one passed in
    ModalBottomSheetLayout(
        sheetContent = {
            SettingsAlertContent(
                modifier = Modifier,
                viewModel = viewModel,
                invokeChange = { showSheet.value = true },
            )
        },
        modifier = Modifier,
        sheetState = modalBottomSheetState,
        sheetElevation = ModalBottomSheetDefaults.Elevation,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = FMXTheme.colors.neutral.gray100.copy(alpha = 0.6f),

        content = { content() },
    )
}

/**
 * Body of the sheet: a close button, a centered title, a style toggle column and five switches.
 * Every edit is applied asynchronously and then reported through invokeChange.
 */
@Composable
fun SettingsAlertContent(
    modifier: Modifier,
    viewModel: MapStyleViewModel,
    invokeChange: () -> Unit
) {
    val scope = rememberCoroutineScope()

    // The initial values are shown until each flow emits. Only the scale bar starts checked.
    val mapStyle by viewModel.selectedMapStyleFlow.collectAsState(initial = MapLibreStyle.DEFAULT)
    val buildingsVisible by viewModel.isBuildingsVisible.collectAsState(false)
    val terrainVisible by viewModel.isTerrainVisible.collectAsState(false)
    val compassVisible by viewModel.isCompassVisible.collectAsState(false)
    val scaleBarVisible by viewModel.isScaleBarVisible.collectAsState(true)
    val zoomControlsVisible by viewModel.isZoomControlsVisible.collectAsState(false)

    // The toggle labels and the index mapping both use this enum order, so position i always means
    // entries[i].
    val styles = MapLibreStyle.entries

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(FMXTheme.colors.background.sheet.primary)
            .padding(
                horizontal = FMXTheme.dimensions.padding.large,
                vertical = FMXTheme.dimensions.padding.medium,
            ),
    ) {
        Box {
            IconButton(
                onClick = {
                    viewModel.hideSheet()
                },
                modifier = Modifier
                    .size(FMXTheme.dimensions.sizes.large),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.fm_common_close),
                )
            }
            Text(
                text = stringResource(R.string.setting_map_style),
                modifier = Modifier.fillMaxWidth(),
                color = FMXTheme.colors.black,
                textAlign = TextAlign.Center,
                style = FMXTheme.typography.labelLarge
            )
        }

        HeaderItem(
            modifier = Modifier,
            text = stringResource(R.string.header_theme),
        )

        // selectedIndex is the position of the current style in entries. The callback index maps
        // back the same way: tapping the third label selects MapLibreStyle.entries[2].
        FMXMultiToggleIndexColumn(
            null,
            values = styles.map { it.prefName },
            selectedIndex = styles.indexOf(mapStyle),
            isJustifyContentCenter = true
        ) { index, _ ->
            scope.launch {
                viewModel.setSelectedMapStyle(
                    MapLibreStyle.entries[index]
                )
            }
            // Runs right away, without waiting for the launched setter to finish.
            invokeChange()
        }

        HeaderItem(
            modifier = Modifier,
            text = stringResource(R.string.header_meta),
        )

        // Only the first switch has its top corners rounded and only the last has its bottom
        // corners rounded. Together with the 10dp top rounding on the column, the switches read as
        // one grouped block.
        SwitchItem(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
            onCheckedChange = { value ->
                scope.launch { viewModel.setBuildingsVisible(value) }
                invokeChange()
            },
            title = stringResource(R.string.setting_show_zoom_level),
            checked = buildingsVisible,
            showDivider = false,
        )

        // A 1dp gap that shows as a thin separator between these first rows, because showDivider
        // is false.
        Spacer(modifier = Modifier.height(1.dp))

        SwitchItem(
            modifier = Modifier,
            onCheckedChange = { value ->
                scope.launch { viewModel.setTerrainVisible(value) }
                invokeChange()
            },
            title = stringResource(R.string.show_trace_lines),
            checked = terrainVisible,
            showDivider = false,
        )

        Spacer(modifier = Modifier.height(1.dp))

        SwitchItem(
            modifier = Modifier,
            onCheckedChange = { value ->
                scope.launch { viewModel.setCompassVisible(value) }
                invokeChange()
            },
            title = stringResource(R.string.show_tfp_lines),
            checked = compassVisible,
            showDivider = false,
        )

        SwitchItem(
            modifier = Modifier,
            onCheckedChange = { value ->
                scope.launch { viewModel.setScaleBarVisible(value) }
                invokeChange()
            },
            title = stringResource(R.string.show_traffic_bar),
            checked = scaleBarVisible,
            showDivider = false,
        )

        SwitchItem(
            modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
            onCheckedChange = { value ->
                scope.launch { viewModel.setZoomControlsVisible(value) }
                invokeChange()
            },
            title = stringResource(R.string.show_legacy_traffic_bar),
            checked = zoomControlsVisible,
            showDivider = false,
        )

        // Extra bottom space so the last switch does not sit against the sheet edge.
        Spacer(modifier = Modifier.height(FMXTheme.dimensions.sizes.large))

    }
}
