/*
 * Composable content of the sheet body. It builds a modifier that calls CountryVisibleAction the
 * first time the content becomes visible and adds a content description. It then renders
 * BorderCrossingBottomSheetContent for the current country and UI state, wiring in the
 * UpsertCountryReference and HideSheetReference callbacks. Each callback is cached, so
 * recompositions reuse it until one of its inputs changes.
 */
package app.brivino

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.semantics
import border.state.BorderCrossingUiState
import com.composables.core.ModalBottomSheetState
import app.sheet.o_2
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmx.models.data.country.Country
import sheetcontent.BorderCrossingBottomSheetContent

class SheetBodyContent(
    private val viewModel: BriviNoViewModel,
    private val countryIndex: State<Int>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val sheetOffset: Long,
    private val uiState: State<BorderCrossingUiState>
) : (o_2, Composer, Int) -> Unit {
    override fun invoke(
        p1: o_2,
        p2: Composer,
        p3: Int
    ) {
        // Under mask 0x11, a value of 16 means the inputs are known unchanged and no forced run
        // was requested, so only that case skips.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            // Keyed on the State object, not its value: the action reads countryIndex.value only
            // when called, so a new index needs no new action.
            val countryAction = p2.cache(p2.changedInstance(viewModel) or p2.changed(countryIndex)) {
                CountryVisibleAction(viewModel, countryIndex)
            }
            val first = Modifier.onFirstVisible(callback = countryAction)
            val semanticsSetter = p2.cache(false) { SheetSemanticsSetter() }
            val semanticsModifier = first.semantics(properties = semanticsSetter)
            val country = Country.index(countryIndex.value)
            val state = uiState.value
            // Rebuilt only when a different view model instance is supplied.
            val buyAction = p2.cache(p2.changedInstance(viewModel)) {
                UpsertCountryReference(viewModel)
            }
            // Rebuilt if either the scope or the sheet state instance changes.
            val dismissAction = p2.cache(p2.changedInstance(scope) or p2.changedInstance(sheetState)) {
                HideSheetReference(scope, sheetState)
            }
            BorderCrossingBottomSheetContent(
                semanticsModifier,
                country,
                state,
                buyAction,
                dismissAction,
                sheetOffset,
                p2,
                0,
                0
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
