/*
 * Decides whether to show the BriviNo sheet for the current country and renders it with font
 * scaling fixed at 1. The sheet shows when the collected country differs from lastValueRef, is not
 * a disabled border country, and is not 37. The effect then stores that country in lastValueRef.
 */
package app.main.ui

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings4.CountryBus
import kotlin.jvm.internal.Ref
import nl.talririx.fmx.activities.main.MainActivity

@Composable
fun BriviNoContent(activity: MainActivity, lastValueRef: Ref.IntRef) {
    val countryStateFlow = CountryBus.countryFlowRef.collectAsStateWithLifecycle()
    // Disabled borders map to their countryId and enabled ones to -1, so contains() below matches
    // only disabled countries.
    val list = activity.viewModel.briviNoSettings.ids.collectAsStateWithLifecycle(initialValue = emptyList()).value.map { border ->
        if (border.disabled) border.countryId else -1
    }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // This is recomputed only when the country changes. It reads lastValueRef before the
    // LaunchedEffect, which runs after composition, overwrites it with the same value.
    val visibilityState = remember(countryStateFlow.value) {
        mutableStateOf(countryStateFlow.value != lastValueRef.element && !list.contains(countryStateFlow.value) && countryStateFlow.value != 37)
    }

    LaunchedEffect(countryStateFlow.value) {
        SelectedIndexUpdater(lastValueRef, countryStateFlow).update()
    }

    // Keeps the device density but forces fontScale to 1.0, so the sheet's text ignores the system
    // font size.
    CompositionLocalProvider(
        LocalDensity provides Density(LocalDensity.current.density, 1.0f)
    ) {
        BottomSheetAnimatedContent(sheetState, visibilityState, lastValueRef, activity, coroutineScope)
    }
}
