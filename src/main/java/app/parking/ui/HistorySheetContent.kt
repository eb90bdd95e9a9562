package app.parking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

class HistorySheetContent(val navController: NavHostController) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        // The sheet's column holds only the autocomplete item, bound to this nav controller.
        invokeComposable(composer) {
            AutocompleteItemComposable(navController)
        }
    }
}
