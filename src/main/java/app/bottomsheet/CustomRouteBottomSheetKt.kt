/*
 * Wraps screen content in a modal bottom sheet that lists route providers and drives the sheet
 * from the view model's state flow. CustomRouteBottomSheet collects that flow and starts an effect
 * when the status becomes Ready or Loading. It also writes Loading back whenever the sheet is
 * about to hide. CustomRouteBottomSheetContent reads the same flow to mark the selected provider
 * and hands changes to RouteProviderSelector. Both composables therefore share one view model
 * instance and its single status value.
 */
@file:JvmName("CustomRouteBottomSheetKt")

package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui2.FMXMultiToggleDefaultColumn
import theme2.LocalFmxColors
import nl.talririx.fmcore.data.enums.RouteProvider
import theme3.FMXTheme
import app.ui.compose3.ThemeUtils

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomRouteBottomSheet(
    modifier: Modifier?,
    customRouteBottomSheetViewModel: CustomRouteBottomSheetViewModel,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val state by customRouteBottomSheetViewModel.state.collectAsState()
    // The sheet starts Hidden. confirmValueChange approves every transition, but a move to Hidden
    // first replaces the status with a copy set to Loading. The lambda is remembered per view
    // model, so each recomposition passes the same instance.
    val sheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange =
                remember(customRouteBottomSheetViewModel) {
                    { value: ModalBottomSheetValue -> if (value == ModalBottomSheetValue.Hidden) customRouteBottomSheetViewModel.mutableState.value = customRouteBottomSheetViewModel.mutableState.value.copy(state = CustomRouteBottomSheetViewModel.RouteState.Loading); true }
                }
        )
    // Each branch is its own call site, so a switch between Ready and Loading disposes one effect
    // and launches the other. The key true keeps an effect from restarting while its branch stays
    // composed. Idle launches nothing.
    when(state.state){
        is CustomRouteBottomSheetViewModel.RouteState.Ready ->{
            LaunchedEffect(true){
                CustomRouteSheetCoroutine(scope, sheetState)()
            }
        }
        is CustomRouteBottomSheetViewModel.RouteState.Loading ->{
            LaunchedEffect(true){
                CustomRouteSheetEffect(scope, sheetState)()
            }
        }
        else ->{}
    }
    val bottomSheetStateTransition = ModalBottomSheetDefaults.Elevation
    // The sheet's background and content colors are transparent, so the rounded, colored Column of
    // the content forms the visible sheet. The scrim uses the theme overlay at 60 percent opacity.
    ModalBottomSheetLayout(
        sheetContent = { CustomRouteBottomSheetContent(Modifier, customRouteBottomSheetViewModel) },
        modifier = Modifier,
        sheetState = sheetState,
        sheetElevation = bottomSheetStateTransition,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = LocalFmxColors.current.overlay.base.copy(alpha = 0.6f),
        content = { content() }
    )
}

@Composable
fun CustomRouteBottomSheetContent(
    modifier: Modifier,
    customRouteBottomSheetViewModel: CustomRouteBottomSheetViewModel
) {
    val state by customRouteBottomSheetViewModel.state.collectAsState()
    // The clip comes before the background, so the secondary background gets the 10 dp top
    // corners. The padding comes last, so the background also covers the padded area.
    Column(
        modifier
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .verticalScroll(rememberScrollState())
            .background(FMXTheme.colors.main.background.secondary)
            .padding(
                horizontal = ThemeUtils.getSpacing(),
                vertical = FMXTheme.dimensions.spacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // selected is the stored provider's readableName, the same kind of string as these three
        // items.
        FMXMultiToggleDefaultColumn(
            items =
                listOf(
                    RouteProvider.BE_MOBILE.readableName,
                    RouteProvider.BE_MOBILE_ACCEPTANCE.readableName,
                    RouteProvider.BE_MOBILE_STAGING.readableName
                ),
            selected = state.selectedOption,
            onSelectionChanged = RouteProviderSelector(customRouteBottomSheetViewModel)
        )
    }
}
