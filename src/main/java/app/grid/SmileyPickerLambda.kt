/*
 * Holds composable content bodies as one function object that takes a value, a Composer and change
 * flags; index picks the body, and first and second carry the values it captured. Index 0 renders
 * one smiley option with a cached click callback. Any other index reads fuel-selection state and
 * renders the fuel-select bottom sheet, with its callbacks cached per map fragment. Both bodies
 * wrap their work in optional trace events and return Unit.
 */
package app.grid

import androidx.compose.material3.qm_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import fuelselect.FuelSelectViews
import fuelstate.FuelSelectState
import map.MapFragment
import maplisteners.MapFragmentAction
import sheets.SheetConfig
import sheets.SheetStates
import smiley.ScreenState

/**
 * Composable lambda bodies kept in one class; [index] selects which body runs.
 */
class SmileyPickerLambda(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only 0 has its own branch and every other index falls into the fuel-select body, so a
        // new body needs its own branch before else.
        when (index) {
            0 -> {
                val onOptionClicked = first as (ScreenState) -> Unit
                val option = second as ScreenState
                val composer = o1 as Composer
                val dirty = o2 as Int
                // When shouldExecute reports that nothing changed, the body is not re-run and
                // skipToGroupEnd keeps the previous output in place.
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1892645055,
                            dirty,
                            -1,
                            "nl.talririx.fmx.fragments.dashboard.composables.smiley.picker.SmileyPickerCard.<anonymous> (SmileyPickerCard.kt:41)",
                        )
                    }
                    // The click lambda is rebuilt only when the callback or the option changed, or
                    // when nothing was remembered yet (Composer.Empty); otherwise the cached
                    // lambda is reused, so the option view gets a stable callback.
                    val invalid = composer.changed(onOptionClicked) or composer.changed(option)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onOptionClicked(option) }
                        composer.updateRememberedValue(onClick)
                    }
                    SmileyOptionViews.optionContent(null, onClick as () -> Unit, option, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val mapFragment = first as MapFragment
                val state = second as State<*>
                val composer = o1 as Composer
                val dirty = o2 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1912583922,
                        dirty,
                        -1,
                        "nl.talririx.fmx.fragments.map.MapFragment.setupFuelSelectBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapFragment.kt:731)",
                    )
                }
                val sheetState = SheetStates.rememberSheetState(SheetConfig.DEFAULT, composer)
                // Reading state.value here ties this body to that state, so a new FuelSelectState
                // recomposes it; the cast fails if the state holds any other type.
                val value = state.value as FuelSelectState
                // changedInstance compares the fragment by identity, so both callbacks are
                // recreated for a new fragment instance and reused across recompositions with the
                // same one.
                val changedInstance = composer.changedInstance(mapFragment)
                var onItemSelected = composer.rememberedValue()
                if (changedInstance || onItemSelected === Composer.Empty) {
                    onItemSelected = MapFragmentAction(mapFragment, 1)
                    composer.updateRememberedValue(onItemSelected)
                }
                val changedInstance1 = composer.changedInstance(mapFragment)
                var onSheetEvent = composer.rememberedValue()
                if (changedInstance1 || onSheetEvent === Composer.Empty) {
                    onSheetEvent = qm_2(mapFragment, 4)
                    composer.updateRememberedValue(onSheetEvent)
                }
                // Passes the two cached callbacks, the current fuel state and the sheet state to
                // the sheet; the bare Modifier adds no layout modifiers.
                FuelSelectViews.bottomSheet(
                    Modifier,
                    onItemSelected as Function1<*, *>,
                    onSheetEvent as Function1<*, *>,
                    value,
                    sheetState,
                    composer,
                    32774,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
