/*
 * Holds untyped arguments and a view model so that either of two sheet bodies can be drawn. Called
 * in a column scope, it draws the auto-start activation sheet; called in an animated visibility
 * scope, it draws elbeNiaSelectLayout. The scope type alone picks the body, and each overload
 * casts the fields to the types it needs.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import elbenia.ElbeNiaViewModel
import composables.settings.sound.elbeNiaSelectLayout
import purchase.PurchaseViewModel

class SheetContent(
    val first: Any,
    val second: Any,
    val viewModel: ViewModel,
    val kind: Int
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // first and second must be no-argument lambdas and viewModel must be an
        // ActivateAutoStartBottomSheetViewModel; any other type throws ClassCastException during
        // composition.
        val action: () -> Unit = first as () -> Unit
        val action2: () -> Unit = second as () -> Unit
        val viewModel1: ActivateAutoStartBottomSheetViewModel = viewModel as ActivateAutoStartBottomSheetViewModel
        // action goes straight to the content, while action2 is used only as the argument to
        // activateAutoStart when the activate callback fires.
        ActivateAutoStartBottomSheetContent(Modifier, action, { viewModel1.activateAutoStart(action2) })
    }

    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // This overload expects a ElbeNiaUiState, a ElbeNiaViewModel and a PurchaseViewModel,
        // in that order; purchases go through the PurchaseViewModel passed with each action.
        val state: ElbeNiaViewModel.ElbeNiaUiState = first as ElbeNiaViewModel.ElbeNiaUiState
        val viewModel1: ElbeNiaViewModel = second as ElbeNiaViewModel
        val viewModel2: PurchaseViewModel = viewModel as PurchaseViewModel
        // The collections to download and the purchased collections are copied into lists, and
        // each action from the layout is forwarded to onAction together with the purchase view
        // model.
        elbeNiaSelectLayout(modifier = Modifier, selectedElbeNia = state.selectedNavigationElbeNia, elbeNiaToDownload = state.soundPacksToDownload.toList(), originalPurchasedSoundPacks = state.purchasedSoundPacks.toList(), actions = { action -> viewModel1.onAction(action, viewModel2) })
    }
}
